/*
 * Editor-action listener shared by the search screen and the update dialog, with mode deciding the
 * type of target. On action id 6, which is EditorInfo.IME_ACTION_DONE, mode 0 runs the activity's
 * search and any other mode clicks the dialog's confirm button.
 */
package app.ui.handler;

import android.view.KeyEvent;
import android.widget.TextView;

import com.lvdoui6.android.tv.ui.activity.SearchActivity;

import dialog.UpdateDialog;

/**
 * 编辑框完成动作监听器
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final int mode;

    public final Object target;

    public SearchEditorActionListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (mode) {
            case 0:
                SearchActivity activity = (SearchActivity) target;
                // Any other action id does nothing in this branch.
                if (actionId == 6) {
                    activity.search();
                }
                break;
            default:
                UpdateDialog dialog = (UpdateDialog) target;
                if (actionId == 6) {
                    dialog.binding.confirm.performClick();
                }
                break;
        }
        // Returns true for every action id, so the event is always consumed, even when nothing
        // ran.
        return true;
    }
}
