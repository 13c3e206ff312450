/*
 * Vod card presenter that keeps ActionClickListener for clicks but creates it with 6 instead of
 * the parent's 5.
 */
package card;

import android.view.View;

import app.clicklisteners.ActionClickListener;

public class VodRowPresenter extends VodCardPresenter {

    public VodRowPresenter(VodCardPresenter.OnClickListener listener) {
        super(listener);
    }

    @Override
    protected View.OnClickListener listener(Object item) {
        return new ActionClickListener(this, item, 6);
    }
}
