/*
 * A filter entry with selected and checked flags; notifyChanged runs the attached observer if one
 * is set.
 */
package bean;

public class FilterItem {

    public final String name;
    public final String value;
    public boolean selected;
    public boolean checked;
    public Runnable observer;

    public FilterItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void notifyChanged() {
        if (observer != null) observer.run();
    }

    @Override
    public String toString() {
        return name;
    }
}
