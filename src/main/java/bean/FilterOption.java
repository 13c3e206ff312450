/*
 * A filter option with multi-select and single-select flags; notifyChanged calls the optional
 * observer Runnable so a view can refresh.
 */
package bean;

public class FilterOption {

    public final String name;
    public final String value;
    public boolean multiSelect;
    public boolean singleSelect;
    public Runnable observer;

    public FilterOption(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public boolean isSingleSelect() {
        return singleSelect;
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public void notifyChanged() {
        if (observer != null) observer.run();
    }

    @Override
    public String toString() {
        return name;
    }
}
