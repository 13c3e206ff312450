package f9;

/** Owner of a filter item list; listPresenter is the i9.ListPresenter showing it. */
public class DetailPresenter {

    public Object listPresenter;
}
