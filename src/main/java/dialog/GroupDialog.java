package dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.lvdoui6.android.tv.lvdou.bean.AdmGroup;
import com.lvdoui6.android.tv.lvdou.bean.AdmUser;
import com.ystv.tv.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import adapter.GroupAdapter;
import api.LoginRequest;
import app.ui.ApiUrl;
import app.ui.UserSession;
import util.QrCodeUtil;
import util.ToastUtil;

/**
 * The VIP groups: a group within the balance is bought, a dearer one goes to the pay flow, group 1
 * opens the card dialog (all through app.clicklisteners.ActionClickListener 4).
 */
public final class GroupDialog {

    public final Activity activity;
    public final GroupAdapter adapter = new GroupAdapter(this);
    public BigDecimal balance = BigDecimal.ZERO;
    private AlertDialog dialog;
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
        dialog = new AlertDialog.Builder(activity).setView(root).show();
        refreshUser();
        new LoginRequest().groups(new e_2() {
            @Override
            public void n1(String body) {
                AdmGroup group = AdmGroup.objectFromData(body);
                if (group != null) adapter.setItems(group.getData());
            }

            @Override
            public void s(String message) {
                ToastUtil.show(message);
            }
        });
    }

    /** The groups a card can be bought for (all but group 1, the card dialog itself). */
    public List<AdmGroup.DataBean> cardGroups() {
        List<AdmGroup.DataBean> list = new ArrayList<>();
        for (AdmGroup.DataBean item : adapter.items) if (item.getId() != 1) list.add(item);
        return list;
    }

    /** Shows the cached balance, then re-reads the user from the backend. */
    public void refreshUser() {
        AdmUser.DataBean.UserinfoBean info = UserSession.getCurrentUserInfo();
        balance = info == null ? BigDecimal.ZERO : new BigDecimal(info.getMoney());
        if (text != null) text.setText("余额: ¥" + balance.toPlainString());
        if (!UserSession.isLoggedIn()) return;
        new LoginRequest().userInfo(new e_2() {
            @Override
            public void n1(String body) {
                AdmUser user = AdmUser.objectFromData(body);
                if (user == null || user.getCode() != 1) return;
                UserSession.saveUser(user);
                balance = new BigDecimal(user.getData().getUserinfo().getMoney());
                if (text != null) text.setText("余额: ¥" + balance.toPlainString());
            }
        });
    }

    public void buyGroup(int id) {
        new LoginRequest().buyGroup(id, new e_2() {
            @Override
            public void n1(String body) {
                ToastUtil.show(LoginRequest.msg(body));
                refreshUser();
            }

            @Override
            public void s(String message) {
                ToastUtil.show(message);
            }
        });
    }

    /** The pay method is chosen: the QR code of the group's pay page shows with the amount. */
    public void pay(AdmGroup.DataBean group, String method) {
        String url = ApiUrl.get("uploads/tvbox/web/pay.html") + "?id=" + group.getId() + "&method=" + method + "&token=" + UserSession.getUserToken();
        if (qrCode == null) return;
        qrCode.setVisibility(View.VISIBLE);
        qrCode.setImageBitmap(QrCodeUtil.create(url, 300, 1));
        text.setText(("wechat".equals(method) ? "微信" : "支付宝") + "扫码支付 ¥" + group.getPrice());
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
