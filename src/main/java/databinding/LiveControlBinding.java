package databinding;

import android.view.View;
import android.widget.TextView;

import com.ystv.tv.R;

import v4.ViewBinding;

/** The live screen's control bar. */
public final class LiveControlBinding implements ViewBinding {

    public final View root;
    public final TextView speedText;
    public final TextView playerText;

    public LiveControlBinding(View root) {
        this.root = root;
        speedText = root.findViewById(R.id.speed_text);
        playerText = root.findViewById(R.id.player_text);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
