/*
 * Leanback presenter base that builds a focusable white-text TextView card and leaves the text and
 * click handling to subclasses. onBindViewHolder calls bind and then attaches listener(item).
 * onUnbindViewHolder removes the listener so a recycled view keeps no click for its old item.
 */
package card;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.ystv.tv.R;

public abstract class CardPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setFocusable(true);
        // Padding values are raw pixels, not dp.
        view.setPadding(24, 16, 24, 16);
        view.setTextColor(Color.WHITE);
        view.setBackgroundResource(R.drawable.shape_home_item);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        bind(holder.view, item);
        holder.view.setOnClickListener(listener(item));
    }

    /** Shows the item's text; a title presenter fills its item view instead. */
    protected void bind(View view, Object item) {
        ((TextView) view).setText(text(item));
    }

    @Override
    public void onUnbindViewHolder(ViewHolder holder) {
        // Without this, a recycled card would still hold the listener and item from its last bind.
        holder.view.setOnClickListener(null);
    }

    protected abstract CharSequence text(Object item);

    protected abstract View.OnClickListener listener(Object item);
}
