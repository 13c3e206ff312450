// Stand-in for the media engine's Rating base class: the bundle key of the rating type.
package q1;

public abstract class f0_2 implements h_2 {
    public static final String a = "0";
}
