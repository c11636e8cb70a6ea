// Stand-in for the crash report service: recorded exceptions go to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Logs the throwable with its stack trace as an error. */
    public void recordException(Throwable throwable) {
        Log.e("Crashlytics", "recorded exception", throwable);
    }
}
