package presenter;

/** Presents the keyword records of listener (a RecordFragment). */
public class RecordPresenter {

    public final Object listener;

    public RecordPresenter(Object listener) {
        this.listener = listener;
    }
}
