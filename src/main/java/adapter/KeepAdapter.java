package adapter;

import android.view.View;

import app.clicklisteners.ActionClickListener;
import app.ui.handler.MenuLongClick;
import bean.Keep;

public class KeepAdapter extends TextAdapter<Keep> {

    public final Object listener;
    public boolean deleteMode;

    public KeepAdapter(Object listener) {
        this.listener = listener;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    protected void bind(View view, Keep item, int position) {
        view.setOnClickListener(new ActionClickListener(this, item, 3));
        view.setOnLongClickListener(new MenuLongClick(this, 3));
    }
}
