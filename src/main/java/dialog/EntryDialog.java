/*
 * Shows a list of Entry rows in a dialog that SourceDialog.list builds and displays at once. The
 * adapter is given this dialog, through which it can reach the stored Callback and its
 * onEntryClick.
 */
package dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import adapter.EntryAdapter;
import bean.Entry;

public class EntryDialog {

    public final Callback callback;
    public final AlertDialog dialog;

    public EntryDialog(Activity activity, List<Entry> entries, Callback callback) {
        this.callback = callback;
        EntryAdapter adapter = new EntryAdapter(this);
        adapter.setItems(entries);
        dialog = SourceDialog.list(activity, adapter);
    }

    public interface Callback {
        void onEntryClick(Entry entry);
    }
}
