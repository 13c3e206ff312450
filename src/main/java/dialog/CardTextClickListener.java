/*
 * A click on a card's text moves focus to the card at the same index and then clicks that card, so
 * the card's own listener runs.
 */
package dialog;

import android.view.View;

public final class CardTextClickListener implements View.OnClickListener {

    public final CardDialog dialog;
    public final int index;

    public CardTextClickListener(CardDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        dialog.cards[index].requestFocus();
        dialog.cards[index].performClick();
    }
}
