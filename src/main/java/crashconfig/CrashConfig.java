package crashconfig;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import crash.CrashReporter;

/** The app's CustomActivityOnCrash config; the library reads the public event listener field. */
public class CrashConfig extends CaocConfig {

    /**
     * Null unless assigned; getEventListener returns this field as it is, null included.
     */
    public CrashReporter.EventListener eventListener;

    @Override
    public CustomActivityOnCrash.EventListener getEventListener() {
        return eventListener;
    }
}
