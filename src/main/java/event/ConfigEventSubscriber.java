package event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * EventBus subscriber for one config request: takes the next ConfigEvent, unregisters itself and
 * hands it to onConfigSuccess or onConfigFailure.
 */
public abstract class ConfigEventSubscriber {

    public abstract void onConfigSuccess(ConfigEvent<String> event);

    public abstract void onConfigFailure(ConfigEvent<String> event);

    @Subscribe
    @SuppressWarnings("unchecked")
    public void onConfigEvent(ConfigEvent event) {
        // Unregistering first means only one event is handled, even if a handler posts another
        // ConfigEvent.
        EventBus.getDefault().unregister(this);
        // The cast is unchecked: any ConfigEvent is treated as carrying a String.
        if (event.success) onConfigSuccess((ConfigEvent<String>) event);
        else onConfigFailure((ConfigEvent<String>) event);
    }
}
