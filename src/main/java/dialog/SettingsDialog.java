/*
 * Builds a dropdown PopupWindow by hand: a vertical layout with a clickable title above a
 * RecyclerView whose adapter is a SettingsViewModel made from the options. The model gets a
 * reference back to this dialog, and the Presenter is kept to handle a chosen option.
 */
package dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ystv.tv.R;

import java.util.List;

import app.ui.listener.ActionClickListener;
import viewmodel.SettingsViewModel;
import bean.FilterOption;

/** A popup listing options (rows of SettingsViewModel); its title is ActionClickListener 15. */
public final class SettingsDialog {

    public interface Presenter {
        void onOptionSelected(FilterOption option);
    }

    public final Presenter presenter;
    public final SettingsViewModel model;
    public final PopupWindow popup;
    public final TextView title;

    public SettingsDialog(Context context, CharSequence name, List<FilterOption> options, Presenter presenter) {
        this.presenter = presenter;
        model = new SettingsViewModel(options);
        // The back reference is set right after construction, so the model can reach this dialog's
        // presenter and popup.
        model.settingsDialog = this;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.drawable.shape_setting_dialog);
        title = new TextView(context);
        title.setText(name);
        // Focusable so the D-pad can land on the title and click it.
        title.setFocusable(true);
        title.setOnClickListener(new ActionClickListener(this, 15));
        root.addView(title);
        RecyclerView recycler = new RecyclerView(context);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(model);
        root.addView(recycler);
        // Wrap-content in both directions. The final true makes the popup focusable, so key events
        // go to its rows and not to the screen behind it.
        popup = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void show(View anchor) {
        // Opens directly below the anchor view.
        popup.showAsDropDown(anchor);
    }
}
