/*
 * Reports whether the device has a connected active network, reached through the static Companion
 * instance; having no active network at all counts as unavailable.
 */
package app.core.constants;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public boolean isNetworkAvailable(Context context) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }
    }
}
