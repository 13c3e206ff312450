/*
 * Shows entries by name in plain text rows; a click hands this adapter, the entry and kind 3 to a
 * ClickDispatcher.
 */
package adapter;

import android.view.View;

import app.clicklisteners.ClickDispatcher;
import bean.Entry;

public class EntryAdapter extends TextAdapter<Entry> {

    public final Object listener;

    public EntryAdapter(Object listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(View view, Entry item, int position) {
        ((android.widget.TextView) view).setText(item.getName());
        view.setOnClickListener(new ClickDispatcher(this, item, 3));
    }
}
