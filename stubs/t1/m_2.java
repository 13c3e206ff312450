// Stand-in for the media engine's ListenerSet (same as common.ListenerRegistry) and its Event.
package t1;

import common.ListenerRegistry;

public class m_2 extends ListenerRegistry {

    public interface a_2 extends ListenerRegistry.Event {
    }

    public m_2() {
        super(null);
    }
}
