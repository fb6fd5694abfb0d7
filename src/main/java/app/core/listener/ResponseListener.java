/*
 * ApiHelper calls this exactly once for each serverRequest.
 */
package app.core.listener;

/**
 * Receives the answer of a server request on the main thread: a tag that names the outcome and
 * the server's message or data.
 */
public interface ResponseListener {
    void onResponse(String tag, String response);
}
