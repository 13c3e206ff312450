/*
 * Holds one listener object of any type and binds no views itself.
 */
package presenter;

public class RecordPresenter {

    public final Object listener;

    public RecordPresenter(Object listener) {
        this.listener = listener;
    }
}
