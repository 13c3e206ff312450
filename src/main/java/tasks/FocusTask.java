package tasks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dialog.ItemSelectDialog;

/**
 * Posted on an item dialog's recycler: focuses the first row.
 */
public final class FocusTask implements Runnable {

    public final ItemSelectDialog dialog;
    public final int mode;

    public FocusTask(ItemSelectDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void run() {
        RecyclerView recycler = (RecyclerView) dialog.binding.recycler;
        View row = recycler.getLayoutManager() == null ? null : recycler.getLayoutManager().findViewByPosition(0);
        if (row != null) row.requestFocus();
    }
}
