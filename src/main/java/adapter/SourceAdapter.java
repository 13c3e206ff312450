/*
 * Source rows react both to clicks, sent to an ActionClickListener with kind 1, and to the gamepad
 * SELECT button, sent to a ClickDispatcher with kind 1.
 */
package adapter;

import android.view.View;

import app.clicklisteners.ActionClickListener;
import app.clicklisteners.ClickDispatcher;
import bean.DataSourceConfig;

public class SourceAdapter extends TextAdapter<DataSourceConfig> {

    public final Object listener;

    public SourceAdapter(Object listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(View view, DataSourceConfig item, int position) {
        view.setOnClickListener(new ActionClickListener(this, item, 1));
        ClickDispatcher select = new ClickDispatcher(this, item, 1);
        view.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-up of SELECT is taken and consumed, so one press fires once; other keys
            // return false and keep their normal handling.
            if (keyCode != android.view.KeyEvent.KEYCODE_BUTTON_SELECT || event.getAction() != android.view.KeyEvent.ACTION_UP) return false;
            select.onClick(v);
            return true;
        });
    }
}
