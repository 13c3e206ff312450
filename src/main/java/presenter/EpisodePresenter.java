/*
 * Shows each Episode as a text row with its name and selected state, and sends clicks through a
 * ClickDispatcher built with this presenter, the episode and kind 5.
 */
package presenter;

import android.widget.TextView;

import app.clicklisteners.ClickDispatcher;
import bean.Episode;

public class EpisodePresenter extends TextItemPresenter {

    public final Object listener;

    public EpisodePresenter(Object listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(TextView view, Object item) {
        Episode episode = (Episode) item;
        view.setText(episode.getName());
        // Set from the flag on every bind, so a recycled view never keeps another episode's
        // highlight.
        view.setSelected(episode.selected);
        view.setOnClickListener(new ClickDispatcher(this, episode, 5));
    }
}
