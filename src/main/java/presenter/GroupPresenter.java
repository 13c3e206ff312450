/*
 * Shows each LiveGroup as a text row with its name, and sends clicks through a ClickDispatcher
 * built with this presenter, the group and kind 6.
 */
package presenter;

import android.widget.TextView;

import app.clicklisteners.ClickDispatcher;
import bean.LiveGroup;

public class GroupPresenter extends TextItemPresenter {

    public final Object listener;

    public GroupPresenter(Object listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(TextView view, Object item) {
        LiveGroup group = (LiveGroup) item;
        view.setText(group.getName());
        view.setOnClickListener(new ClickDispatcher(this, group, 6));
    }
}
