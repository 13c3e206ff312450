// Stand-in for an engine item whose callback is told either the item (d) or that it finished (a).
package s4;

public final class i_2 {

    public interface d_2 {
        void d(i_2 item);

        void a();
    }

    public interface e_2 {
        void a(d_2 callback, i_2 item);
    }
}
