/*
 * Stand-in for Firebase Crashlytics, which no registry here serves: the app's crash reports and
 * log lines go to android.util.Log instead of a crash-reporting service.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    /**
     * Works without Firebase set up, unlike Crashlytics, whose getInstance then throws.
     */
    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "recorded exception", throwable);
    }
}
