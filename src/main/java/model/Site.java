package model;

/** One site of a source config: {"key","name","api","searchable"}; api answers ?wd= searches. */
public class Site {

    public String key;
    public String name;
    public String api;
    /**
     * Stays 1 when the config omits the field. Any nonzero value counts as searchable.
     */
    public int searchable = 1;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public boolean isSearchable() {
        return searchable != 0;
    }

    @Override
    public String toString() {
        return name;
    }
}
