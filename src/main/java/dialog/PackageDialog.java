/*
 * Lets the user pick one package from a JSON list and buy it, with the given balance shown as the
 * title. The constructor parses the packages and builds the row labels. show() creates and stores
 * the dialog, and buy(), run by the confirm button, sends the chosen package id and closes the
 * dialog once the request succeeds.
 */
package dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lvdoui6.android.tv.lvdou.bean.AdmGroup;
import com.ystv.tv.R;

import java.util.ArrayList;
import java.util.List;

import api.ApiCallback;
import api.LoginRequest;
import util.ToastUtil;

public final class PackageDialog {

    public final Activity activity;
    public final String money;
    public final List<AdmGroup.DataBean> packages = new ArrayList<>();
    public final TextListAdapter adapter;
    private AlertDialog dialog;

    public PackageDialog(Activity activity, String money, String packageJson) {
        this.activity = activity;
        this.money = money;
        AdmGroup group = AdmGroup.objectFromData(packageJson);
        // JSON that fails to parse leaves the list empty, so no row shows and buy() returns at
        // once.
        if (group != null) packages.addAll(group.getData());
        List<String> names = new ArrayList<>();
        // A row joins name, price and intro with two spaces, e.g. "Month  ¥30  30 days".
        for (AdmGroup.DataBean item : packages) names.add(item.getName() + "  ¥" + item.getPrice() + "  " + item.getIntro());
        adapter = new TextListAdapter(names, 0, this::select);
    }

    private void select(int position) {
        adapter.selected = position;
        // Only the highlight moves; nothing is bought until confirm is pressed.
        adapter.notifyDataSetChanged();
    }

    public void show() {
        View root = activity.getLayoutInflater().inflate(R.layout.dialog_choose, null, false);
        ((TextView) root.findViewById(R.id.title)).setText("余额: ¥" + money);
        RecyclerView recycler = root.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        TextView confirm = root.findViewById(R.id.confirm);
        confirm.setText(R.string.package_buy);
        confirm.setVisibility(View.VISIBLE);
        confirm.setOnClickListener(v -> buy());
        dialog = new AlertDialog.Builder(activity).setView(root).show();
    }

    public void buy() {
        // Returns when nothing valid is selected, e.g. selected 0 while packages is empty.
        if (adapter.selected < 0 || adapter.selected >= packages.size()) return;
        new LoginRequest().buyPackage(packages.get(adapter.selected).getId(), new ApiCallback() {
            @Override
            public void onSuccess(String body) {
                ToastUtil.show(LoginRequest.msg(body));
                // Closes the dialog that show() stored.
                dialog.dismiss();
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(message);
            }
        });
    }
}
