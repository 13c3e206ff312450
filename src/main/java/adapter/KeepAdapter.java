/*
 * Shows kept videos as title rows whose clicks and long presses carry kind 3.
 */
package adapter;

import android.view.View;

import app.clicklisteners.ActionClickListener;
import app.tv.ui.VodItemBinding;
import app.ui.handler.MenuLongClick;
import bean.Keep;

public class KeepAdapter extends TitleAdapter<Keep> {

    public KeepAdapter(Object listener) {
        super(listener);
    }

    @Override
    protected void bind(View view, Keep item, int position) {
        // The site shown is the key's part before the first "|": "site1|42" gives "site1", and a
        // key without "|" is shown whole.
        VodItemBinding.set(view, item.getVodName(), "", item.getKey().split("\\|")[0], deleteMode);
        view.setOnClickListener(new ActionClickListener(this, item, 3));
        view.setOnLongClickListener(new MenuLongClick(this, 3));
    }
}
