package adapter;

import android.view.View;

import app.clicklisteners.ActionClickListener;
import app.ui.handler.MenuLongClick;
import bean.History;

public class HistoryManager extends TextAdapter<History> {

    public final Object listener;
    public boolean deleteMode;

    public HistoryManager(Object listener) {
        this.listener = listener;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    protected void bind(View view, History item, int position) {
        view.setOnClickListener(new ActionClickListener(this, item, 2));
        view.setOnLongClickListener(new MenuLongClick(this, 2));
    }
}
