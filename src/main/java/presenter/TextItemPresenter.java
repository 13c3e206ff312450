/*
 * Base presenter whose holders are plain focusable TextViews, which subclasses fill in bind.
 * onUnbindViewHolder removes the click and long-click listeners, so a recycled view keeps no
 * reference to its previous item.
 */
package presenter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

/** Base of the screens' one-line item presenters: a focusable text view per item. */
public abstract class TextItemPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setFocusable(true);
        view.setClickable(true);
        // These values are raw pixels, not dp, so the padding looks smaller on denser screens.
        view.setPadding(16, 8, 16, 8);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        bind((TextView) holder.view, item);
    }

    protected abstract void bind(TextView view, Object item);

    @Override
    public void onUnbindViewHolder(ViewHolder holder) {
        holder.view.setOnClickListener(null);
        holder.view.setOnLongClickListener(null);
    }
}
