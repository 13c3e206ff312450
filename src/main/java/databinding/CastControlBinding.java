/*
 * Looks up the cast control bar's title, play, speed, player and scale text views under the given
 * root, once at construction; any id missing under the root leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import com.ystv.tv.R;

import androidx.viewbinding.ViewBinding;

public final class CastControlBinding implements ViewBinding {

    public final View root;
    public final TextView titleText;
    public final TextView play;
    public final TextView speedText;
    public final TextView playerText;
    public final TextView scaleText;

    /**
     * root must not be null, because every field is found through it.
     */
    public CastControlBinding(View root) {
        this.root = root;
        titleText = root.findViewById(R.id.title_text);
        play = root.findViewById(R.id.play);
        speedText = root.findViewById(R.id.speed_text);
        playerText = root.findViewById(R.id.player_text);
        scaleText = root.findViewById(R.id.scale_text);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
