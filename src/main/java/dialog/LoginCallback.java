package dialog;

import api.ApiCallback;
import util.ToastUtil;

/**
 * Reply of the login dialog's sign-in (LoginRequest.send saved the session already): closes the
 * dialog on success, shows the backend's message on failure.
 */
public final class LoginCallback extends ApiCallback {

    public final LoginDialog dialog;

    public LoginCallback(LoginDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Dismissing also runs LoginDialog's dismiss listener, which refreshes a UserActivity host.
     */
    @Override
    public void onSuccess(String body) {
        ToastUtil.show("登录成功");
        dialog.dialog.dismiss();
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(message);
    }
}
