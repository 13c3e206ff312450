/*
 * Shows each LiveChannel as a text row with its name; a click goes to an ActionClickListener built
 * from this presenter, that channel and kind 7.
 */
package presenter;

import android.widget.TextView;

import app.clicklisteners.ActionClickListener;
import bean.LiveChannel;

public class ChannelPresenter extends TextItemPresenter {

    public final Object listener;

    public ChannelPresenter(Object listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(TextView view, Object item) {
        LiveChannel channel = (LiveChannel) item;
        view.setText(channel.getName());
        view.setOnClickListener(new ActionClickListener(this, channel, 7));
    }
}
