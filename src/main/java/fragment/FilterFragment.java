/*
 * Shows one site's category browser, built in code: a horizontal strip of types, a stack of filter
 * grids and a vertical list of videos. refresh loads the source, then asks the SiteViewModel for
 * the category content of the selected type with the current filters map. The reply arrives
 * through the LiveData observer in show. show replaces the videos, fills the type strip and builds
 * the filter grids from the first reply that has them. Selecting a type calls refresh again
 * through that FilterItem's observer.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.VideoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import adapter.TextAdapter;
import api.ApiCallback;
import bean.FilterValue;
import bean.VideoItem;
import presenter.DetailPresenter;
import helper.ShareHelper;
import presenter.ListPresenter;
import model.Result;
import model.Site;
import bean.FilterItem;
import presenter.FilterPresenter;
import source.SourceManager;
import util.ToastUtil;
import viewmodel.SiteViewModel;

public class FilterFragment extends Fragment {

    /**
     * Maps a filter key to its chosen value and is passed unchanged to every categoryContent
     * request.
     */
    public final Map<String, String> filters = new HashMap<>();
    public final DetailPresenter detail = new DetailPresenter();
    private final SiteViewModel model = new SiteViewModel();
    private final ListPresenter types = new ListPresenter(detail, new ArrayList<>());
    private final TextAdapter<VideoItem> videos = new TextAdapter<VideoItem>() {
        @Override
        protected void bind(View view, VideoItem item, int position) {
            ((TextView) view).setText(item.getName());
            view.setOnClickListener(v -> VideoActivity.start(getActivity(), item.getSiteKey(), item.getVodId(), item.getVodName(), item.getVodPic()));
        }
    };
    private LinearLayout rows;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Links the presenter back to the type list before the strip is attached.
        detail.listPresenter = types;
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(recycler(types.adapter, LinearLayoutManager.HORIZONTAL));
        rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        root.addView(rows);
        root.addView(recycler(videos, LinearLayoutManager.VERTICAL));
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so
        // show never touches rows of a dead view.
        model.result.observe(getViewLifecycleOwner(), this::show);
        refresh();
        return root;
    }

    private RecyclerView recycler(RecyclerView.Adapter<?> adapter, int orientation) {
        RecyclerView view = new RecyclerView(requireContext());
        view.setLayoutManager(new LinearLayoutManager(requireContext(), orientation, false));
        view.setAdapter(adapter);
        return view;
    }

    /**
     * Value of the first selected type. It is "" when none is selected, as on the first load
     * before any types exist.
     */
    private String typeId() {
        for (FilterItem item : types.adapter.items) if (item.isSelected()) return item.value;
        return "";
    }

    /**
     * Runs asynchronously; nothing is requested when SourceManager has no site for the "" key.
     */
    public void refresh() {
        SourceManager.load(new ApiCallback() {
            @Override
            public void onSuccess() {
                Site site = SourceManager.getSite("");
                if (site != null) model.categoryContent(site, typeId(), filters);
            }
        });
    }

    private void show(Result result) {
        if (result.getMsg() != null) ToastUtil.show(result.getMsg());
        videos.setItems(result.getList());
        // Types are taken only from the first reply that has any; later replies leave the strip
        // unchanged.
        if (types.adapter.items.isEmpty()) {
            for (Result.Type type : result.getTypes()) {
                FilterItem item = new FilterItem(type.type_name, type.type_id);
                item.observer = this::refresh;
                types.adapter.items.add(item);
            }
            types.adapter.notifyDataSetChanged();
        }
        // Grids are built at most once; later replies, even for another type, leave the existing
        // rows alone.
        if (result.filters == null || rows.getChildCount() > 0 || result.filters.entrySet().isEmpty()) return;
        // One grid per filter row of {type: [{"key","name","value":[{"n","v"}]}]}, made once.
        JsonElement type = result.filters.get(typeId());
        // Uses the current type's array, else the first entry of filters. For example, with
        // filters {"1":[..],"2":[..]} and no type selected, get("") is null and the rows of "1"
        // are built.
        for (JsonElement element : (type != null ? type : result.filters.entrySet().iterator().next().getValue()).getAsJsonArray()) {
            JsonObject row = element.getAsJsonObject();
            FilterPresenter presenter = new FilterPresenter(row.get("key").getAsString());
            ArrayObjectAdapter values = new ArrayObjectAdapter(presenter);
            // Each option is read as a FilterValue with the shared Gson.
            for (JsonElement value : row.getAsJsonArray("value")) values.add(App.instance.gson.fromJson(value, FilterValue.class));
            presenter.listener = new ShareHelper(this, values, 8);
            HorizontalGridView grid = new HorizontalGridView(requireContext());
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            grid.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            grid.setRowHeight(-2);
            grid.setAdapter(new ItemBridgeAdapter(values));
            rows.addView(grid);
        }
    }
}
