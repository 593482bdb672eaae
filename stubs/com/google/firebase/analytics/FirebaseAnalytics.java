/* Stand-in for the analytics service: no server; screens and events are written to the log under the
   tag FirebaseAnalytics. */
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    static final String TAG = "FirebaseAnalytics";
    public final Measurement b = new Measurement();

    public static FirebaseAnalytics getInstance(Context context) {
        // A new instance each call; the library returns one shared instance.
        return new FirebaseAnalytics();
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClass) {
        Log.i(TAG, "screen " + screenName + " (" + screenClass + ")");
    }

    public static class Measurement {
        public void e(String origin, String name, Bundle params, boolean a, boolean b, Long timestamp) {
            Log.i(TAG, "event " + name + " " + params);
        }
    }
}
