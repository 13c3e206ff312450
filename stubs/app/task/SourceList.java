// Stand-in for the media engine's MediaSourceList: its analytics session and the forwarding listener of its sources.
package app.task;

import source.Session;

public class SourceList {
    public Session session;

    public static final class PlayerHolder {
        public final SourceList outer;

        public PlayerHolder(SourceList outer) {
            this.outer = outer;
        }
    }
}
