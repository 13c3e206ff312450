/*
 * Shows the data source configs of one type in a list dialog and passes the chosen config to the
 * Callback before closing. The static list() is shared with EntryDialog and OptionDialog; it
 * builds a RecyclerView-backed dialog and shows it at once.
 */
package dialog;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.SourceAdapter;
import bean.DataSourceConfig;

public class SourceDialog {

    public final Callback callback;
    public final AlertDialog dialog;
    public final SourceAdapter adapter = new SourceAdapter(this);

    public SourceDialog(Activity activity, Callback callback, int type) {
        this.callback = callback;
        // The adapter is built at field initialisation, before callback is set, and is filled here
        // with all configs of the given type.
        adapter.setItems(DataSourceConfig.getAll(type));
        dialog = list(activity, adapter);
    }

    public static AlertDialog list(Context context, RecyclerView.Adapter<?> adapter) {
        RecyclerView view = new RecyclerView(context);
        view.setLayoutManager(new LinearLayoutManager(context));
        view.setAdapter(adapter);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        // Shown before it is returned, so every caller gets a dialog that is already visible.
        dialog.show();
        return dialog;
    }

    public void onSourceClick(DataSourceConfig config) {
        // The callback runs before the dismiss, so it sees the config while the dialog is still
        // open.
        callback.setConfig(config);
        dialog.dismiss();
    }

    public interface Callback {
        void setConfig(DataSourceConfig config);
    }
}
