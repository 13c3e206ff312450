/*
 * Shows a list of Option rows in a dialog that SourceDialog.list builds and displays at once. The
 * adapter is given this dialog, through which it can reach the stored Callback and its
 * onOptionClick.
 */
package dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import adapter.OptionAdapter;
import model.Option;

public class OptionDialog {

    public final Callback callback;
    public final AlertDialog dialog;

    public OptionDialog(Activity activity, List<Option> options, Callback callback) {
        this.callback = callback;
        OptionAdapter adapter = new OptionAdapter(this);
        adapter.setItems(options);
        dialog = SourceDialog.list(activity, adapter);
    }

    public interface Callback {
        void onOptionClick(Option option);
    }
}
