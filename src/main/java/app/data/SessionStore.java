package app.data;

/**
 * AppConstants holds fields of this type; nothing on the Add User screen uses them.
 */
public class SessionStore {
}
