/*
 * Builds the sign-in dialog: account and password fields, a show/hide toggle on the password
 * layout, and login and register buttons. The buttons hand this dialog to the shared click
 * listeners with codes 10 and 11. login() sends an account through LoginRequest, with a
 * LoginCallback that closes the dialog on success.
 */
package dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import api.LoginRequest;
import app.ui.listener.ActionClickListener;
import app.ui.listener.DialogClickListener;

import com.google.android.material.textfield.PasswordToggleHolder;
import com.lvdoui6.android.tv.ui.activity.UserActivity;
import com.ystv.tv.R;

public final class LoginDialog {

    public final Activity activity;
    public final Binding binding = new Binding();
    public final AlertDialog dialog;

    public static final class Binding {
        public EditText userText;
        public EditText passText;
    }

    public LoginDialog(Activity activity) {
        this.activity = activity;
        View root = activity.getLayoutInflater().inflate(R.layout.dialog_login, null, false);
        binding.userText = root.findViewById(R.id.userText);
        binding.passText = root.findViewById(R.id.passText);
        new PasswordToggleHolder(root.findViewById(R.id.passLayout));
        root.findViewById(R.id.login).setOnClickListener(new ActionClickListener(this, 10));
        root.findViewById(R.id.register).setOnClickListener(new DialogClickListener(this, 11));
        dialog = new AlertDialog.Builder(activity).setView(root).create();
        // Every dismissal, by login or otherwise, makes a UserActivity refresh; other activities
        // get nothing.
        dialog.setOnDismissListener(d -> {
            if (activity instanceof UserActivity) ((UserActivity) activity).refresh();
        });
    }

    public void show() {
        dialog.show();
    }

    public void login(String account) {
        // Only the account string is passed on; passText is not read in this method.
        new LoginRequest().send(account, new LoginCallback(this));
    }
}
