// Stand-in for an engine class whose nested callback interface the merged lambda class lists; no method of it is called.
package b2;

public final class h0_2 {

    public interface e_2 {
    }
}
