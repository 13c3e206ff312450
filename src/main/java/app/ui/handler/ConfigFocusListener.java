/*
 * Focus listener whose branch is fixed by the mode given at construction, with target cast to a
 * different type for each mode. Mode 0 shows the settings tip view only while the watched view
 * holds focus. Any other mode writes the presenter's current config into the cache as one
 * pipe-joined string.
 */
package app.ui.handler;

import android.view.View;
import android.widget.TextView;

import com.lvdoui6.android.tv.ui.activity.SettingNavActivity;

import cache.CacheUtil;
import presenter.ConfigPresenter;

public final class ConfigFocusListener implements View.OnFocusChangeListener {

    /**
     * 0 means target is a SettingNavActivity; any other value means it is a ConfigPresenter.
     */
    public final int mode;

    public final Object target;

    public ConfigFocusListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (mode) {
            case 0:
                ((TextView) ((SettingNavActivity) target).binding.tip).setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                break;
            default:
                ConfigPresenter presenter = (ConfigPresenter) target;
                // Saves only on gaining focus, with a non-null config and ApiCallback.getHomeDisplay() == 1.
                if (hasFocus && presenter.config != null && api.ApiCallback.getHomeDisplay() == 1) {
                    // Fields are joined in the order name, url, type, ext with "|" between them;
                    // e.g. name "A", url "u", type 1, ext "e" gives "A|u|1|e", and a null field
                    // becomes the text null.
                    CacheUtil.save(presenter.config.getName() + "|" + presenter.config.getUrl() + "|" + presenter.config.getType() + "|" + presenter.config.getExt());
                }
                break;
        }
    }
}
