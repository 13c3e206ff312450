/*
 * Holds the video control bar root, its speed text and its horizontal grid of actions, all found
 * once by id; ActivityPlayBinding picks this binding for any layout that is neither live nor cast.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;

import com.ystv.tv.R;

import androidx.viewbinding.ViewBinding;

public final class VideoControlBinding implements ViewBinding {

    public final View root;
    public final TextView speedText;
    public final HorizontalGridView actions;

    public VideoControlBinding(View root) {
        this.root = root;
        speedText = root.findViewById(R.id.speed_text);
        actions = root.findViewById(R.id.actions);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
