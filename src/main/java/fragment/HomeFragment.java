/*
 * Builds the leanback home screen as stacked ListRows in one VerticalGridView. The order is a
 * function row, an optional history row, recommended video rows and finally the settings row.
 * refreshHistory adds or removes the history row based on the stored History list. refresh
 * rebuilds the config tabs, loads the source and fetches the first page of videos on a worker
 * thread, then posts setVods back to the main thread. Clicks on cards, functions and settings
 * arrive through the presenter callbacks and open the matching screen.
 */
package fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.VerticalGridView;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.lvdou.bean.Adm;
import com.lvdoui6.android.tv.ui.activity.SettingCustomActivity;
import com.lvdoui6.android.tv.ui.activity.SettingDanmuActivity;
import com.lvdoui6.android.tv.ui.activity.SettingNavActivity;
import com.lvdoui6.android.tv.ui.activity.SettingPlayerActivity;
import com.lvdoui6.android.tv.ui.activity.VideoActivity;
import com.ystv.tv.R;

import java.util.ArrayList;
import java.util.List;

import api.ApiCallback;
import app.ui.CheckedItemClickListener;
import app.ui.HomeNavigator;
import app.ui.SiteConfigProvider;
import bean.FuncItem;
import bean.History;
import bean.SettingItem;
import bean.Vod;
import card.VodCardPresenter;
import card.VodListPresenter;
import card.VodRowPresenter;
import model.Site;
import presenter.FuncPresenter;
import presenter.HistoryPresenter;
import presenter.SettingPresenter;
import source.SourceManager;
import viewmodel.SiteViewModel;

public class HomeFragment extends Fragment implements VodCardPresenter.OnClickListener, SettingPresenter.OnClickListener {

    public final Binding binding = new Binding();
    public ArrayObjectAdapter rowsAdapter;
    public ArrayObjectAdapter historyAdapter;
    public HistoryPresenter historyPresenter;
    /**
     * Kept as a field so the same row can be removed and later reinserted.
     */
    private ListRow historyRow;
    /**
     * Rows added by the last setVods call, remembered so the next call can remove them.
     */
    private final List<ListRow> vodRows = new ArrayList<>();

    public static final class Binding {
        public View recycler;
        public LinearLayout config;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        binding.recycler = root.findViewById(R.id.recycler);
        binding.config = root.findViewById(R.id.config);
        rowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        ArrayObjectAdapter func = new ArrayObjectAdapter(new FuncPresenter(this));
        // Each pair holds the type passed to HomeNavigator and the label shown.
        String[][] funcs = {{"search", "搜索"}, {"live", "直播"}, {"history", "历史"}, {"keep", "收藏"}, {"push", "推送"}, {"user", "我的"}, {"service", "客服"}};
        for (String[] item : funcs) func.add(new FuncItem(item[0], item[1]));
        rowsAdapter.add(new ListRow(new HeaderItem("功能"), func));
        historyPresenter = new HistoryPresenter(this);
        historyAdapter = new ArrayObjectAdapter(historyPresenter);
        historyRow = new ListRow(new HeaderItem("历史记录"), historyAdapter);
        ArrayObjectAdapter settings = new ArrayObjectAdapter(new SettingPresenter(this));
        settings.add(new SettingItem(SettingNavActivity.class, "配置"));
        settings.add(new SettingItem(SettingPlayerActivity.class, "播放"));
        settings.add(new SettingItem(SettingCustomActivity.class, "自定义"));
        settings.add(new SettingItem(SettingDanmuActivity.class, "弹幕"));
        rowsAdapter.add(new ListRow(new HeaderItem("设置"), settings));
        ((VerticalGridView) binding.recycler).setAdapter(new ItemBridgeAdapter(rowsAdapter));
        // Must come after the adapter setup above, because it may insert the history row at index
        // 1, behind the function row.
        refreshHistory();
        return root;
    }

    public Activity getHostActivity() {
        return requireActivity();
    }

    public int getHistoryIndex() {
        // Returns -1 when the history row is not currently in the adapter.
        return rowsAdapter.indexOf(historyRow);
    }

    public void refreshHistory() {
        List<History> items = History.getAll();
        // The row's content is replaced before its placement is decided.
        historyAdapter.clear();
        historyAdapter.addAll(0, items);
        if (items.isEmpty()) {
            if (getHistoryIndex() >= 0) rowsAdapter.remove(historyRow);
        } else if (getHistoryIndex() < 0) {
            // Index 1 puts history directly after the function row.
            rowsAdapter.add(1, historyRow);
        }
    }

    public void refresh() {
        List<Adm.DataBean.HomeConfigBean> items = SiteConfigProvider.get().getData().getHomeConfig();
        // Old tabs are removed so repeated refreshes do not duplicate them.
        binding.config.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView card = (TextView) getLayoutInflater().inflate(R.layout.item_home_tab, binding.config, false);
            card.setText(items.get(i).getName());
            // Each listener gets the whole list and its own index.
            card.setOnClickListener(new CheckedItemClickListener(getHostActivity(), items, i));
            binding.config.addView(card);
        }
        SourceManager.load(new ApiCallback() {
            @Override
            public void onSuccess() {
                Site site = SourceManager.getSite("");
                // The page request runs through App.execute, off the main thread, and App.post
                // brings the list back for the adapter changes. A failure is only printed and
                // leaves the current rows as they were.
                if (site != null) App.execute(() -> {
                    try {
                        List<? extends Vod> list = SiteViewModel.call(site, "pg=1").getList();
                        App.post(() -> setVods(list));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    public void setVods(List<? extends Vod> list) {
        // Removing the previous rows first keeps repeated calls from stacking them; an empty list
        // simply leaves no video rows.
        for (ListRow row : vodRows) rowsAdapter.remove(row);
        vodRows.clear();
        Presenter[] presenters = {new VodCardPresenter(this), new VodRowPresenter(this), new VodListPresenter(this)};
        // The list is cut into slices of ten. The first slice uses cards, the second uses rows and
        // every later one uses the list presenter. For example, 25 items give items 0-9 as cards,
        // 10-19 as rows and 20-24 as a list.
        for (int i = 0; i < list.size(); i += 10) {
            ArrayObjectAdapter row = new ArrayObjectAdapter(presenters[Math.min(i / 10, 2)]);
            row.addAll(0, list.subList(i, Math.min(i + 10, list.size())));
            vodRows.add(new ListRow(new HeaderItem("推荐"), row));
            // Inserting at size-1 places each new row just before the settings row, keeping the
            // slices in order.
            rowsAdapter.add(rowsAdapter.size() - 1, vodRows.get(vodRows.size() - 1));
        }
    }

    public void onFuncClick(FuncItem item) {
        HomeNavigator.open(getHostActivity(), item.type, "");
    }

    @Override
    public void onItemClick(Vod item) {
        VideoActivity.start(getHostActivity(), item.getSiteKey(), item.getVodId(), item.getVodName(), item.getVodPic());
    }

    @Override
    public void onSettingClick(SettingItem item) {
        // item.screen is the activity class to open.
        startActivity(new Intent(getHostActivity(), item.screen));
    }
}
