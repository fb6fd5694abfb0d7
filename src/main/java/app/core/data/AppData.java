/*
 * packageList and dseList are replaced by the request classes on their main-thread replies; all
 * three lists start null.
 */
package app.core.data;

import java.util.List;

import app.core.model.ListItem;
import app.core.model.UserRole;

/**
 * Lists held in memory for the screens: they last as long as the process.
 */
public class AppData {
    public static List<UserRole> roleList;
    public static List<ListItem> packageList;
    public static List<ListItem> dseList;
}
