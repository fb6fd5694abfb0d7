/*
 * One instance, created on the first call, is shared by all callers; the context argument is
 * unused. The data array goes through readItems, so one malformed element turns the whole answer
 * into ERROR and leaves dseList untouched.
 */
package app.core.requests;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.core.data.AppData;
import app.core.model.ListItem;
import app.data.ApiHelper;

/**
 * Fetches the downline users of the asked role into AppData.dseList and answers "DOWNUSER", or
 * "DOWNUSER_NO" with the list left as it was when the server lists none.
 */
public class DownlineUsersRequest extends ApiHelper {
    private static DownlineUsersRequest instance;

    public static synchronized DownlineUsersRequest getInstance(Context context) {
        if (instance == null) {
            instance = new DownlineUsersRequest();
        }
        return instance;
    }

    @Override
    protected String onSuccess(JSONObject reply) throws JSONException {
        List<ListItem> users = readItems(reply);
        if (users.isEmpty()) {
            return "DOWNUSER_NO";
        }
        // The whole reference is replaced, so a list that a caller already holds is not changed.
        AppData.dseList = users;
        return "DOWNUSER";
    }
}
