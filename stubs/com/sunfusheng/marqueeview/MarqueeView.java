// Stand-in for the marquee library's view: shows one line of a list at a time, no scrolling animation.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends TextView {
    private final List<CharSequence> messages = new ArrayList<>();
    private int position;

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startWithList(List<? extends CharSequence> list) {
        messages.clear();
        messages.addAll(list);
        position = 0;
        setText(messages.isEmpty() ? "" : messages.get(0));
    }

    /** Moves to the next line, back to the first after the last. */
    public void showNext() {
        if (messages.isEmpty()) return;
        position = (position + 1) % messages.size();
        setText(messages.get(position));
    }

    public List<CharSequence> getMessages() {
        return messages;
    }

    public int getPosition() {
        return position;
    }
}
