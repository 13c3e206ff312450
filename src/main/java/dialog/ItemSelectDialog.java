/*
 * Loads the keywords stored as a JSON string array under "keyword" into a TextListAdapter and
 * wraps the list layout in a Material dialog, which is created here but not shown. Each removal is
 * saved back at once.
 */
package dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lvdoui6.android.tv.App;
import com.ystv.tv.R;

import java.util.ArrayList;
import java.util.Arrays;

import prefs.Preferences;

/** The stored search keywords: choosing one removes it; the dialog closes when none is left. */
public final class ItemSelectDialog implements TextListAdapter.OnItemClick {

    public final Binding binding;
    public final TextListAdapter adapter;
    public final AlertDialog dialog;

    public ItemSelectDialog(Activity activity) {
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_list, null, false);
        binding = new Binding(root);
        // A missing preference falls back to "[]", an empty list. Copying into an ArrayList makes
        // the list removable, which the fixed-size Arrays.asList result is not.
        adapter = new TextListAdapter(new ArrayList<>(Arrays.asList(App.instance.gson.fromJson(Preferences.getString("keyword", "[]"), String[].class))), 0, this);
        dialog = new MaterialAlertDialogBuilder(activity).setView(root).create();
    }

    @Override
    public void onItemClick(int position) {
        adapter.items.remove(position);
        // The one removed row is announced after the list has changed, so the adapter's count
        // already matches.
        adapter.notifyItemRemoved(position);
        // The shortened list is written back immediately, so removals survive even if the dialog
        // is closed some other way.
        Preferences.put("keyword", App.instance.gson.toJson(adapter.items));
        if (adapter.items.isEmpty()) dialog.dismiss();
    }

    public static final class Binding {
        public final View recycler;

        Binding(View root) {
            recycler = root.findViewById(R.id.recycler);
        }
    }
}
