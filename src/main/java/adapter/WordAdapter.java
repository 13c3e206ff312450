/*
 * Shows words as text rows; clicking one runs the search activity's search with that word.
 */
package adapter;

import android.view.View;

import com.lvdoui6.android.tv.ui.activity.SearchActivity;

public class WordAdapter extends TextAdapter<String> {

    public final SearchActivity activity;

    public WordAdapter(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void bind(View view, String item, int position) {
        view.setOnClickListener(v -> activity.search(item));
    }
}
