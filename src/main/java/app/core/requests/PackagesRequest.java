/*
 * Unlike the downline request, an empty data array is stored as an empty list and still answered
 * "PK". A malformed array throws before the assignment, so the old list stays and the listener
 * gets ERROR.
 */
package app.core.requests;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.data.AppData;
import app.data.ApiHelper;

/**
 * Fetches the packages into AppData.packageList and answers "PK".
 */
public class PackagesRequest extends ApiHelper {
    private static PackagesRequest instance;

    public static synchronized PackagesRequest getInstance(Context context) {
        if (instance == null) {
            instance = new PackagesRequest();
        }
        return instance;
    }

    @Override
    protected String onSuccess(JSONObject reply) throws JSONException {
        AppData.packageList = readItems(reply);
        return "PK";
    }
}
