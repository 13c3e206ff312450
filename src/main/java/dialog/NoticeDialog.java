/*
 * Lists the site notices from SiteConfigProvider as title-and-time rows and shows the selected
 * notice's content under the list. The constructor only sets up the adapter. show() inflates the
 * layout and sets content, so select() must not run before show().
 */
package dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lvdoui6.android.tv.lvdou.bean.Adm;
import com.lvdoui6.android.tv.ui.activity.HomeActivity;
import com.ystv.tv.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.SiteConfigProvider;

public final class NoticeDialog {

    public final Activity activity;
    public final TextListAdapter adapter;
    /**
     * Read once when the object is built, so later config changes do not reach this dialog.
     */
    private final List<Adm.DataBean.NoticeBean> notices = SiteConfigProvider.get().getData().getNotice();
    private TextView content;

    public NoticeDialog(Activity activity) {
        this.activity = activity;
        List<String> titles = new ArrayList<>();
        // Each row is the title and creation time joined by two spaces.
        for (Adm.DataBean.NoticeBean notice : notices) titles.add(notice.getTitle() + "  " + notice.getCreatetime());
        adapter = new TextListAdapter(titles, 0, this::select);
    }

    private void select(int position) {
        adapter.selected = position;
        adapter.notifyDataSetChanged();
        // A position out of range, such as -1 or any index into an empty notice list, clears the
        // text instead of throwing.
        content.setText(position >= 0 && position < notices.size() ? notices.get(position).getContent() : "");
    }

    public void show() {
        View root = activity.getLayoutInflater().inflate(R.layout.dialog_choose, null, false);
        RecyclerView recycler = root.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        content = root.findViewById(R.id.text);
        // Shows the first notice, or on a later show the last one clicked.
        select(adapter.selected);
        new AlertDialog.Builder(activity).setView(root).show();
        // Only a HomeActivity is told that the notices were read.
        if (activity instanceof HomeActivity) ((HomeActivity) activity).onNoticeRead();
    }
}
