package dialog;

import com.bumptech.glide.e_2;

import util.ToastUtil;

/**
 * Reply of the login dialog's sign-in (LoginRequest.send saved the session already): closes the
 * dialog on success, shows the backend's message on failure.
 */
public final class LoginCallback extends e_2 {

    public final LoginDialog dialog;

    public LoginCallback(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void n1(String body) {
        ToastUtil.show("登录成功");
        dialog.dialog.dismiss();
    }

    @Override
    public void s(String message) {
        ToastUtil.show(message);
    }
}
