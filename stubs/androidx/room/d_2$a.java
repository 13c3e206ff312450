// Stand-in for Room's remote observer of the multi-instance client (it forwards to other instances, so it is skipped locally).
package androidx.room;

import java.util.Set;

public class d_2$a extends c_2.c_3 {

    @Override
    public void onInvalidated(Set<String> tables) {
    }
}
