package bean;

/**
 * A home function tile: the screen type it opens (as HomeNavigator knows them) and its name.
 */
public class FuncItem {

    /**
     * Both fields are fixed at construction, and toString is not overridden.
     */
    public final String type;
    public final String name;

    public FuncItem(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
