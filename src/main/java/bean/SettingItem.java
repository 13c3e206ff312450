package bean;

import android.app.Activity;

/**
 * A home settings tile: the settings screen it opens and its name.
 */
public class SettingItem {

    public final Class<? extends Activity> screen;
    public final String name;

    /**
     * Both values are stored as given; neither is checked for null.
     */
    public SettingItem(Class<? extends Activity> screen, String name) {
        this.screen = screen;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
