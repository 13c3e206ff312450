/*
 * Builds a Material dialog listing the select_startup strings, with the stored "startup" index
 * marked as selected; the dialog is created but shown elsewhere. A click stores the row position
 * as the new index.
 */
package dialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lvdoui6.android.tv.ui.activity.SettingCustomActivity;
import com.ystv.tv.R;

import java.util.Arrays;

import prefs.Preferences;

/** The start page list: choosing a row stores "startup", updates the screen's label and closes. */
public final class ListSelectDialog implements TextListAdapter.OnItemClick {

    public final SettingCustomActivity activity;
    public final Binding binding;
    public final TextListAdapter adapter;
    public final AlertDialog dialog;

    public ListSelectDialog(SettingCustomActivity activity) {
        this.activity = activity;
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_list, null, false);
        binding = new Binding(root);
        // The stored value is a row index into select_startup, with default 0, the first row. The
        // fixed-size list is enough because no row is ever removed.
        adapter = new TextListAdapter(Arrays.asList(activity.getResources().getStringArray(R.array.select_startup)), Preferences.getInt("startup", 0), this);
        dialog = new MaterialAlertDialogBuilder(activity).setView(root).create();
    }

    @Override
    public void onItemClick(int position) {
        Preferences.put("startup", position);
        // The label shows the chosen row's text, e.g. position 1 shows the array's second string.
        activity.binding.startupText.setText(adapter.items.get(position));
        dialog.dismiss();
    }

    public static final class Binding {
        public final View recycler;

        Binding(View root) {
            recycler = root.findViewById(R.id.recycler);
        }
    }
}
