package tasks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dialog.ListSelectDialog;

/**
 * Posted on a list dialog's recycler: scrolls to the selected row and focuses it.
 */
public final class SelectTask implements Runnable {

    public final ListSelectDialog dialog;
    public final int mode;

    public SelectTask(ListSelectDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void run() {
        RecyclerView recycler = (RecyclerView) dialog.binding.recycler;
        int position = dialog.adapter.selected;
        recycler.scrollToPosition(position);
        View row = recycler.getLayoutManager() == null ? null : recycler.getLayoutManager().findViewByPosition(position);
        if (row != null) row.requestFocus();
    }
}
