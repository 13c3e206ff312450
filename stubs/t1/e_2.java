// Stand-in for the media engine's Consumer.
package t1;

public interface e_2 {
    void accept(Object value);
}
