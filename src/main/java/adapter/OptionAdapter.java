/*
 * Option rows take their text from the option's String.valueOf in TextAdapter; a click reaches a
 * ClickDispatcher with this adapter, the option and kind 2.
 */
package adapter;

import android.view.View;

import app.clicklisteners.ClickDispatcher;
import model.Option;

public class OptionAdapter extends TextAdapter<Option> {

    public final Object listener;

    public OptionAdapter(Object listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(View view, Option item, int position) {
        view.setOnClickListener(new ClickDispatcher(this, item, 2));
    }
}
