/*
 * Shows keyword records as rows. A click passes the keyword to the presenter's RecordFragment, and
 * a long press gives the presenter, not this adapter, to a MenuLongClick with kind 4.
 */
package adapter;

import android.view.View;

import fragment.RecordFragment;
import app.ui.handler.MenuLongClick;
import presenter.RecordPresenter;

public class RecordAdapter extends TextAdapter<String> {

    public final RecordPresenter presenter;
    public OnCountListener listener;
    public boolean deleting;

    public RecordAdapter(RecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void bind(View view, String item, int position) {
        // presenter.listener must be a RecordFragment by the time a row is clicked, or the cast
        // throws.
        view.setOnClickListener(v -> ((RecordFragment) presenter.listener).onRecordClick(item));
        view.setOnLongClickListener(new MenuLongClick(presenter, 4));
    }

    public interface OnCountListener {
        void onRecordCountChanged(int count);
    }
}
