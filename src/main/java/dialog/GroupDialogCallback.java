package dialog;

/**
 * The card dialog's callback from the group dialog: once it closes, the user's balance is re-read.
 */
public final class GroupDialogCallback implements CardDialog.Callback {

    public final GroupDialog dialog;

    public GroupDialogCallback(GroupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCardDialogClosed() {
        dialog.refreshUser();
    }
}
