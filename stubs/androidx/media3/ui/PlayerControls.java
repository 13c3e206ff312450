// Stand-in for the player view's controller toggle: a click on the player shows the controls, or hides them when shown.
package androidx.media3.ui;

import android.view.View;


import app.ui.listener.ActionClickListener;

public final class PlayerControls {
    public final b_2 controller;

    public PlayerControls(View playerView, b_2 controller) {
        this.controller = controller;
        playerView.setOnClickListener(new ActionClickListener(this, 2));
    }

    public void toggle() {
        if (controller.getVisibility() == View.VISIBLE && controller.layoutManager.uxState == 0) controller.layoutManager.hide();
        else controller.layoutManager.show();
    }
}
