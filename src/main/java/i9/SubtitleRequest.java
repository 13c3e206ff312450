package i9;

import com.lvdoui6.android.tv.player.Players;

import ea.FileChooserConfig;

/** What a subtitle file chosen in the in-app chooser goes to, and what closes afterwards. */
public class SubtitleRequest {

    public Players controller;
    public SubtitleDialog dialog;
    public FileChooserConfig chooser;
}
