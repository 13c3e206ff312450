/*
 * Shows each Vod as its name followed by its site key in brackets, so name "Movie" with key "s1"
 * gives "Movie [s1]"; clicks go through a ClickDispatcher of kind 7.
 */
package presenter;

import android.widget.TextView;

import app.clicklisteners.ClickDispatcher;
import bean.Vod;

public class VodResultPresenter extends TextItemPresenter {

    public final Object listener;

    public VodResultPresenter(Object listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(TextView view, Object item) {
        Vod vod = (Vod) item;
        view.setText(vod.getVodName() + " [" + vod.getSiteKey() + "]");
        view.setOnClickListener(new ClickDispatcher(this, vod, 7));
    }
}
