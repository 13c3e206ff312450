/*
 * Shows the VIP group chooser: groups loaded from the backend, the user's balance, and a QR code
 * for paying. show() must run before refreshUser, buyGroup or pay, because it inflates the layout
 * and sets the text and qrCode views those methods write to. The balance is read from UserSession,
 * refreshed from the server for a logged-in user, and kept in balance. A purchase goes through
 * LoginRequest and then redraws the balance. A QR payment builds a page URL that carries the group
 * id, the method and the session token.
 */
package dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lvdoui6.android.tv.lvdou.bean.AdmGroup;
import com.lvdoui6.android.tv.lvdou.bean.AdmUser;
import com.ystv.tv.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import adapter.GroupAdapter;
import api.ApiCallback;
import api.LoginRequest;
import app.ui.ApiUrl;
import app.ui.UserSession;
import util.QrCodeUtil;
import util.ToastUtil;

public final class GroupDialog {

    public final Activity activity;
    public final GroupAdapter adapter = new GroupAdapter(this);
    /**
     * Starts at zero and is replaced on every showBalance call, so it matches the last balance
     * drawn.
     */
    public BigDecimal balance = BigDecimal.ZERO;
    private TextView text;
    private ImageView qrCode;

    public GroupDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        View root = activity.getLayoutInflater().inflate(R.layout.dialog_choose, null, false);
        ((TextView) root.findViewById(R.id.title)).setText(R.string.user_vip);
        RecyclerView recycler = root.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        text = root.findViewById(R.id.text);
        qrCode = root.findViewById(R.id.qrCode);
        new AlertDialog.Builder(activity).setView(root).show();
        // The stored balance is drawn as soon as the views exist, before the group list has
        // arrived.
        refreshUser();
        new LoginRequest().groups(new ApiCallback() {
            @Override
            public void onSuccess(String body) {
                AdmGroup group = AdmGroup.objectFromData(body);
                // A reply that fails to parse leaves the list as it was.
                if (group != null) adapter.setItems(group.getData());
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(message);
            }
        });
    }

    public List<AdmGroup.DataBean> cardGroups() {
        List<AdmGroup.DataBean> list = new ArrayList<>();
        // Group id 1 is left out and every other group is kept. adapter.items is read, so the
        // result stays empty until the groups request has answered.
        for (AdmGroup.DataBean item : adapter.items) if (item.getId() != 1) list.add(item);
        return list;
    }

    public void refreshUser() {
        showBalance();
        // The stored balance is drawn at once. Only for a logged-in user is it drawn again, after
        // the user info request answers.
        if (UserSession.isLoggedIn()) new LoginRequest().userInfo(new ApiCallback() {
            @Override
            public void onSuccess(String body) {
                AdmUser user = AdmUser.objectFromData(body);
                // A reply is saved only when it parses and its code is 1. Otherwise the stored
                // user stays and the same balance is drawn again.
                if (user != null && user.getCode() == 1) UserSession.saveUser(user);
                showBalance();
            }
        });
    }

    private void showBalance() {
        AdmUser.DataBean.UserinfoBean info = UserSession.getCurrentUserInfo();
        // With no user info the balance is zero; otherwise the money value becomes a BigDecimal.
        // toPlainString prints it without exponent notation.
        balance = info == null ? BigDecimal.ZERO : new BigDecimal(info.getMoney());
        text.setText("余额: ¥" + balance.toPlainString());
    }

    public void buyGroup(int id) {
        new LoginRequest().buyGroup(id, new ApiCallback() {
            @Override
            public void onSuccess(String body) {
                ToastUtil.show(LoginRequest.msg(body));
                // After a purchase reply, the balance is read again so the spent amount shows.
                refreshUser();
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(message);
            }
        });
    }

    public void pay(AdmGroup.DataBean group, String method) {
        // The pay page URL carries three query values, e.g.
        // ...pay.html?id=2&method=wechat&token=..., built from the group id, the method string and
        // the session token.
        String url = ApiUrl.get("uploads/tvbox/web/pay.html") + "?id=" + group.getId() + "&method=" + method + "&token=" + UserSession.getUserToken();
        qrCode.setVisibility(View.VISIBLE);
        qrCode.setImageBitmap(QrCodeUtil.create(url, 300, 1));
        // Only the exact string "wechat" gets the WeChat label; any other method, including null,
        // is labelled Alipay.
        text.setText(("wechat".equals(method) ? "微信" : "支付宝") + "扫码支付 ¥" + group.getPrice());
    }
}
