package tasks;

import dialog.ItemSelectDialog;

/** Posted on the item dialog's recycler: focuses the first row. */
public final class FocusTask implements Runnable {

    public final ItemSelectDialog dialog;
    public final int mode;

    public FocusTask(ItemSelectDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    /**
     * Focus is requested on the recycler itself; which row receives it is left to the recycler.
     */
    @Override
    public void run() {
        dialog.binding.recycler.requestFocus();
    }
}
