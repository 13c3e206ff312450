/*
 * Keeps the search keyword history as a JSON list in the "keyword" preference. The list is loaded
 * when the fragment is constructed and shown through a RecordAdapter. A click either searches
 * again through the host SearchActivity or, in deleting mode, removes that keyword. Every removal
 * or clear rewrites the preference and reports the new count to the adapter's listener.
 */
package fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.SearchActivity;

import java.util.List;

import adapter.RecordAdapter;
import prefs.Preferences;
import presenter.RecordPresenter;

public class RecordFragment extends Fragment {

    public final RecordAdapter adapter = new RecordAdapter(new RecordPresenter(this));

    public RecordFragment() {
        // Read in the constructor, before any view exists; a missing preference defaults to "[]".
        List<String> saved = App.instance.gson.fromJson(Preferences.getString("keyword", "[]"), new TypeToken<List<String>>() {}.getType());
        adapter.setItems(saved);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView view = new RecyclerView(inflater.getContext());
        view.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        view.setAdapter(adapter);
        return view;
    }

    public Context getDialogContext() {
        return getActivity();
    }

    public void setDeleting(boolean deleting) {
        adapter.deleting = deleting;
        // Rebinds every row so each one shows the new mode.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    public void onRecordClick(String keyword) {
        if (!adapter.deleting) {
            ((SearchActivity) getActivity()).search(keyword);
            return;
        }
        // Only the first matching keyword is removed.
        int index = adapter.items.indexOf(keyword);
        adapter.items.remove(index);
        adapter.notifyItemRemoved(index);
        // Leaves deleting mode once nothing is left to delete.
        if (adapter.items.isEmpty()) setDeleting(false);
        saved();
    }

    public void clear() {
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        setDeleting(false);
        saved();
    }

    private void saved() {
        Preferences.put("keyword", App.instance.gson.toJson(adapter.items));
        if (adapter.listener != null) adapter.listener.onRecordCountChanged(adapter.getItemCount());
    }
}
