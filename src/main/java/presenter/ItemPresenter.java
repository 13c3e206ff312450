/*
 * Shows each Entry as a text row with its name; a click calls listener.onItemSelected with the
 * entry that was captured when that row was bound.
 */
package presenter;

import android.widget.TextView;

import bean.Entry;

public class ItemPresenter extends TextItemPresenter {

    public interface OnClickListener {
        void onItemSelected(Entry entry);
    }

    public final OnClickListener listener;

    public ItemPresenter(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(TextView view, Object item) {
        Entry entry = (Entry) item;
        view.setText(entry.getName());
        view.setOnClickListener(v -> listener.onItemSelected(entry));
    }
}
