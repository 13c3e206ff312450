// Stand-in for the marquee library's view: shows the first line of the list, no scrolling.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

public class MarqueeView extends TextView {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startWithList(List<? extends CharSequence> list) {
        setText(list.isEmpty() ? "" : list.get(0));
    }

    /** The entry shown: always the first. */
    public int getPosition() {
        return 0;
    }
}
