// Stand-in for a source-package class whose nested callback interface the merged lambda class lists; no method of it is called.
package p2;

public final class b0_2 {

    public interface a_2 {
    }
}
