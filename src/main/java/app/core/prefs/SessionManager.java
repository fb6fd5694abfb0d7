/*
 * Opens one private preferences file, named by PREFS_NAME, for each instance, and each getter
 * reads one KEY_ constant. The code that writes the session and the tests use these same
 * constants, so renaming a key orphans the values already stored under it.
 */
package app.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the logged-in user's values that the login stored in SharedPreferences. Every value is
 * text, and an unset one reads as "".
 */
public class SessionManager {
    public static final String PREFS_NAME = "session";
    public static final String KEY_USER_ROLE = "userRole";
    public static final String KEY_API_TOKEN = "apiToken";
    /**
     * The can-add flags are stored as the strings "true" or "false", not as booleans; a non-string
     * value under any of these keys makes getString throw ClassCastException.
     */
    public static final String KEY_CAN_ADD_SDEALER = "canAddSDealer";
    public static final String KEY_CAN_ADD_MDEALER = "canAddMDealer";
    public static final String KEY_CAN_ADD_DEALER = "canAddDealer";
    public static final String KEY_CAN_ADD_VENDOR = "canAddVendor";
    /**
     * Package ids are plain text as well: an absent id reads as "", and a stored word such as
     * "null" comes back as that text, not as null.
     */
    public static final String KEY_VENDOR_PACKAGE_ID = "vendorPackageId";
    public static final String KEY_DEALER_PACKAGE_ID = "dealerPackageId";
    public static final String KEY_MDEALER_PACKAGE_ID = "mDealerPackageId";

    public SharedPreferences preferences;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getUserRole() {
        return preferences.getString(KEY_USER_ROLE, "");
    }

    public String getApiToken() {
        return preferences.getString(KEY_API_TOKEN, "");
    }

    public String getCanAddSDealer() {
        return preferences.getString(KEY_CAN_ADD_SDEALER, "");
    }

    public String getCanAddMDealer() {
        return preferences.getString(KEY_CAN_ADD_MDEALER, "");
    }

    public String getCanAddDealer() {
        return preferences.getString(KEY_CAN_ADD_DEALER, "");
    }

    public String getCanAddVendor() {
        return preferences.getString(KEY_CAN_ADD_VENDOR, "");
    }

    public String getVendorPackageId() {
        return preferences.getString(KEY_VENDOR_PACKAGE_ID, "");
    }

    public String getDealerPackageId() {
        return preferences.getString(KEY_DEALER_PACKAGE_ID, "");
    }

    public String getMDealerPackageId() {
        return preferences.getString(KEY_MDEALER_PACKAGE_ID, "");
    }
}
