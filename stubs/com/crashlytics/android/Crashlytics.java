// Stand-in for com.crashlytics.android.Crashlytics (crash reporting kit, not served by any package
// registry here). Exceptions handed to it are written to the log; nothing leaves the device.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    /** Logs a caught exception that the app chose to report. */
    public static void logException(Throwable throwable) {
        Log.w(TAG, "reported exception", throwable);
    }

    public static class Builder {
        /**
         * Unlike the real builder, this has no core() setting.
         */
        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}
