package tasks;

import androidx.recyclerview.widget.RecyclerView;

import dialog.ListSelectDialog;

/** Posted on the list dialog's recycler: scrolls to the selected row. */
public final class SelectTask implements Runnable {

    public final ListSelectDialog dialog;
    public final int mode;

    public SelectTask(ListSelectDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    /**
     * Scrolls without animation to the adapter's selected index, so the list opens on the chosen
     * row.
     */
    @Override
    public void run() {
        ((RecyclerView) dialog.binding.recycler).scrollToPosition(dialog.adapter.selected);
    }
}
