/*
 * Builds and immediately shows a config dialog from the dialog_config layout. When an existing
 * DataSourceConfig is given, the name and URL fields are prefilled from it. Editor actions on the
 * URL field, the confirm button and the notice text are routed back to this instance through
 * listener objects tagged with kinds 1, 10 and 9.
 */
package dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import com.lvdoui6.android.tv.ui.activity.SettingNavActivity;

import com.ystv.tv.R;

import app.ui.handler.SearchEditorActionListener;
import app.ui.listener.ActionClickListener;
import app.ui.listener.DialogClickListener;
import bean.DataSourceConfig;
import g1.PermissionRequest;

public class UpdateDialog {

    public final PermissionRequest owner;
    public final Binding binding;
    public final SourceDialog.Callback callback;
    /**
     * True when an existing config is being edited, false when a new one is being added.
     */
    public final boolean edit;
    public final String original;
    public final int type;
    public final AlertDialog dialog;

    public UpdateDialog(SettingNavActivity activity, SourceDialog.Callback callback, int type, DataSourceConfig config) {
        this.owner = activity;
        this.callback = callback;
        this.type = type;
        this.edit = config != null;
        // A new config starts from an empty original URL.
        this.original = config == null ? "" : config.getUrl();
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_config, null);
        binding = new Binding(root);
        if (edit) {
            binding.nameText.setText(config.name);
            binding.urlText.setText(config.getUrl());
        }
        binding.urlText.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
        binding.confirm.setOnClickListener(new DialogClickListener(this, 10));
        binding.notice.setOnClickListener(new ActionClickListener(this, 9));
        // The dialog is shown from inside the constructor, so it must be built on the UI thread
        // with a live activity.
        dialog = new AlertDialog.Builder(activity).setView(root).create();
        dialog.show();
    }

    public static final class Binding {
        public final EditText nameText;
        public final EditText urlText;
        public final TextView notice;
        public final View confirm;

        /**
         * Each lookup yields null if the inflated layout lacks that id.
         */
        Binding(View root) {
            nameText = root.findViewById(R.id.name_text);
            urlText = root.findViewById(R.id.url_text);
            notice = root.findViewById(R.id.notice);
            confirm = root.findViewById(R.id.confirm);
        }
    }
}
