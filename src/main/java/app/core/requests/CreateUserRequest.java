/*
 * Reads nothing from the accepted reply beyond its status. getInstance ignores the context and
 * returns one shared instance, which the first call creates under the class lock.
 */
package app.core.requests;

import android.content.Context;

import org.json.JSONObject;

import app.data.ApiHelper;

/**
 * Creates a user and answers "SUCCESS" with the server's message.
 */
public class CreateUserRequest extends ApiHelper {
    private static CreateUserRequest instance;

    public static synchronized CreateUserRequest getInstance(Context context) {
        if (instance == null) {
            instance = new CreateUserRequest();
        }
        return instance;
    }

    @Override
    protected String onSuccess(JSONObject reply) {
        return SUCCESS;
    }
}
