package presenter;

import android.widget.TextView;

import app.clicklisteners.ActionClickListener;

/** Words of the video (name, actors); a click searches the other sites for one. */
public class TextPresenter extends TextItemPresenter {

    public final Object listener;

    public TextPresenter(Object listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(TextView view, Object item) {
        view.setText(item.toString());
        view.setOnClickListener(new ActionClickListener(this, item, 11));
    }
}
