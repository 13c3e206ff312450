/*
 * A plain holder that groups a Players controller, a SubtitleDialog and a FileChooserConfig, all
 * public and unset here.
 */
package dialog;

import com.lvdoui6.android.tv.player.Players;
import com.obsez.android.lib.filechooser.FileChooserConfig;

public class SubtitleRequest {

    public Players controller;
    public SubtitleDialog dialog;
    public FileChooserConfig chooser;
}
