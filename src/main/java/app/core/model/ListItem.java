/*
 * A plain holder that ApiHelper.readItems builds from the id and name of each data element; both
 * fields are public.
 */
package app.core.model;

/**
 * One entry of a list the server sends, such as a package or a downline user.
 */
public class ListItem {
    public String id;
    public String name;

    public ListItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
