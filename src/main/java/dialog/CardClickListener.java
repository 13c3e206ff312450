/*
 * A click listener that selects one card of a CardDialog by a fixed index.
 */
package dialog;

import android.view.View;

public final class CardClickListener implements View.OnClickListener {

    public final CardDialog dialog;
    public final int index;

    public CardClickListener(CardDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        dialog.select(index);
    }
}
