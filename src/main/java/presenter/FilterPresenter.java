/*
 * Binds FilterValue items into views inflated from FilterItemBinding rather than the plain text
 * rows of TextItemPresenter. Each row shows the value's name, is activated while the value is
 * selected, and sends clicks to an ActionClickListener of kind 8. key is fixed at construction,
 * while listener can be replaced at any time.
 */
package presenter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import app.clicklisteners.ActionClickListener;
import app.tv.ui.FilterItemBinding;
import bean.FilterValue;

public class FilterPresenter extends Presenter {

    public final String key;
    public OnClickListener listener;

    public FilterPresenter(String key) {
        this.key = key;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(FilterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent).getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        FilterValue value = (FilterValue) item;
        ((android.widget.TextView) holder.view).setText(value.getName());
        holder.view.setActivated(value.selected);
        holder.view.setOnClickListener(new ActionClickListener(this, value, 8));
    }

    /**
     * Nothing is cleared here, so the click listener stays on the view until the next bind
     * replaces it.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder holder) {
    }

    public interface OnClickListener {
    }
}
