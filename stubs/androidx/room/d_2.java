// Stand-in for Room's MultiInstanceInvalidationClient: tables invalidated in another instance reach the local observers.
package androidx.room;

public class d_2 {
    public final c_2 b;

    public d_2(c_2 tracker) {
        this.b = tracker;
    }
}
