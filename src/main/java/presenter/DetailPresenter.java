package presenter;

/** Owner of a filter item list; listPresenter is the presenter.ListPresenter showing it. */
public class DetailPresenter {

    /**
     * Declared as Object, so readers must cast it.
     */
    public Object listPresenter;
}
