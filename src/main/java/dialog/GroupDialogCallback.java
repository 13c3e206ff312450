/*
 * Holds a GroupDialog reference and nothing else.
 */
package dialog;

public final class GroupDialogCallback {

    public final GroupDialog dialog;

    public GroupDialogCallback(GroupDialog dialog) {
        this.dialog = dialog;
    }
}
