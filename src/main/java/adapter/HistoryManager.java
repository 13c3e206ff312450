/*
 * Shows watch history as title rows with the video name and site key; clicks go to an
 * ActionClickListener and long presses to a MenuLongClick, both with kind 2.
 */
package adapter;

import android.view.View;

import app.clicklisteners.ActionClickListener;
import app.tv.ui.VodItemBinding;
import app.ui.handler.MenuLongClick;
import bean.History;

public class HistoryManager extends TitleAdapter<History> {

    public HistoryManager(Object listener) {
        super(listener);
    }

    @Override
    protected void bind(View view, History item, int position) {
        VodItemBinding.set(view, item.getVodName(), "", item.getSiteKey(), deleteMode);
        view.setOnClickListener(new ActionClickListener(this, item, 2));
        view.setOnLongClickListener(new MenuLongClick(this, 2));
    }
}
