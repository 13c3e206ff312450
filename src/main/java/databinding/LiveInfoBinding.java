/*
 * Holds the live info panel root with its title and status text views, looked up once at
 * construction; ActivityPlayBinding builds it only for the live layout.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import com.ystv.tv.R;

import androidx.viewbinding.ViewBinding;

public final class LiveInfoBinding implements ViewBinding {

    public final View root;
    public final TextView titleText;
    public final TextView statusView;

    public LiveInfoBinding(View root) {
        this.root = root;
        titleText = root.findViewById(R.id.title_text);
        statusView = root.findViewById(R.id.status_view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
