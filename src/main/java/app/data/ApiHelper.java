/*
 * Each request runs in two halves. serverRequest encodes and posts the params on a new thread,
 * then hands the raw body to the main looper, where answer parses it. Only an accepted status
 * reaches the subclass's onSuccess, which may store lists through the shared readItems.
 */
package app.data;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.constants.AppConstants;
import app.core.listener.ResponseListener;
import app.core.model.ListItem;

/**
 * The HTTP and JSON work of the server requests. A request posts its params form-encoded off the
 * main thread; the reply is JSON with a status, a message and, for lists, data. On the main thread
 * the listener then gets "FAILED" with the message when the server refuses, the tag that
 * onSuccess gives when it accepts, the status itself for any other status, and "ERROR" when the
 * request fails or the reply can't be read.
 */
public abstract class ApiHelper {
    public static final String SUCCESS = "SUCCESS";
    /**
     * The key of the array that readItems walks; each element needs both the id key and the name
     * key.
     */
    public static final String dataKey = "data";

    /**
     * Reads an accepted reply on the main thread and returns the tag for the listener.
     */
    protected abstract String onSuccess(JSONObject reply) throws JSONException;

    public void serverRequest(final ResponseListener listener, final String url, final Map<String, String> params) {
        // The handler is bound to the main looper rather than to the calling thread, so the
        // listener runs on the main thread wherever serverRequest is called from.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body;
                try {
                    body = post(url, params);
                } catch (Exception e) {
                    body = null;
                }
                final String reply = body;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        answer(listener, reply);
                    }
                });
            }
        }).start();
    }

    private void answer(ResponseListener listener, String body) {
        String tag;
        String message;
        try {
            // A null body from a failed post cannot be parsed, so it falls into the catch below
            // and the listener gets ERROR.
            JSONObject reply = new JSONObject(body);
            // The status is required, so a reply without it becomes ERROR; optString makes a
            // missing message read as "".
            tag = reply.getString(AppConstants.statusKey);
            message = reply.optString(AppConstants.messageKey);
            // Only the exact text SUCCESS goes to onSuccess. Any other status, such as FAILED,
            // reaches the listener unchanged as the tag, and in every case the message sent is the
            // server's.
            if (tag.equals(SUCCESS)) {
                tag = onSuccess(reply);
            }
        } catch (Exception e) {
            // A JSONException thrown by onSuccess also lands here, so an accepted reply with a
            // malformed data array is reported as ERROR.
            tag = "ERROR";
            message = AppConstants.msgGenericError;
        }
        listener.onResponse(tag, message);
    }

    /**
     * Keeps the array order: [{id P1, name Silver}, {id P2, name Gold}] gives P1 then P2. An
     * element missing either key throws, so a partial list is never returned, and an empty array
     * gives an empty list.
     */
    protected static List<ListItem> readItems(JSONObject reply) throws JSONException {
        JSONArray data = reply.getJSONArray(dataKey);
        List<ListItem> items = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.getJSONObject(i);
            items.add(new ListItem(item.getString(AppConstants.idKey), item.getString(AppConstants.nameKey)));
        }
        return items;
    }

    private static String post(String url, Map<String, String> params) throws IOException {
        // Example: apiToken "a b" and role "Dealer" encode to apiToken=a+b&role=Dealer, in the
        // map's iteration order. A null key or value makes encode throw, which ends as ERROR.
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Allows 30 s to connect and 30 s for each read; going past either throws, and the
            // listener then gets ERROR.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            // getInputStream throws for an HTTP error status such as 404, so only the body of a
            // successful response is ever parsed.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
