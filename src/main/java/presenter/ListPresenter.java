/*
 * Builds a TextAdapter over FilterItems for a DetailPresenter. Each row shows the item's text,
 * activated while the item is selected. A click runs ItemClickListener and a long press runs
 * CheckedItemClickListener, both given the row's position and item.
 */
package presenter;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import adapter.TextAdapter;
import app.ui.CheckedItemClickListener;
import app.ui.ItemClickListener;
import bean.FilterItem;

public class ListPresenter {

    public final TextAdapter<FilterItem> adapter;

    public ListPresenter(DetailPresenter detail, List<FilterItem> items) {
        adapter = new TextAdapter<FilterItem>() {
            @Override
            protected void bind(View view, FilterItem item, int position) {
                TextView text = (TextView) view;
                // A checked item whose toString is "A" shows "✓ A"; an unchecked one shows just
                // "A".
                text.setText((item.isChecked() ? "\u2713 " : "") + item);
                text.setActivated(item.isSelected());
                text.setOnClickListener(new ItemClickListener(detail, position, item));
                text.setOnLongClickListener(v -> {
                    // The listener is run once on the spot instead of being registered, and
                    // returning true keeps the click from firing as well.
                    new CheckedItemClickListener(detail, position, item).onClick(v);
                    return true;
                });
            }
        };
        adapter.setItems(items);
    }
}
