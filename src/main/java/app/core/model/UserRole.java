/*
 * A plain holder pairing a role code with its label; the fields are public, so the getters add
 * nothing beyond reading them.
 */
package app.core.model;

/**
 * A role the logged-in user may create: its code as the server knows it and its display name.
 */
public class UserRole {
    public String code;
    public String name;

    public UserRole(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }
}
