// Stand-in for Room's MultiInstanceInvalidationClient: tables invalidated in another instance reach the local observers.
package androidx.room;

import java.util.Set;

public class d_2 {
    public final c_2 b;

    public d_2(c_2 tracker) {
        this.b = tracker;
    }

    /** Its remote observer, which forwards to other instances and so is skipped locally. */
    public static class a extends c_2.c_3 {

        @Override
        public void onInvalidated(Set<String> tables) {
        }
    }
}
