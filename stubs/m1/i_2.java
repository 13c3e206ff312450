// Stand-in for the lifecycle library's Observer (told each new value).
package m1;

public interface i_2 {
    void f(Object value);
}
