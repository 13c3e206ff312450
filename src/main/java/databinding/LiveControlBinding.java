/*
 * Holds the live control bar root and its speed text view, looked up once at construction.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import com.ystv.tv.R;

import androidx.viewbinding.ViewBinding;

public final class LiveControlBinding implements ViewBinding {

    public final View root;
    public final TextView speedText;

    public LiveControlBinding(View root) {
        this.root = root;
        speedText = root.findViewById(R.id.speed_text);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
