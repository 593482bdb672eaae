/* Stand-in for androidx.activity.OnBackPressedDispatcher: a() runs the default back action, which
   finishes the activity, and never an overridden onBackPressed. */
package androidx.activity;

import android.app.Activity;

public class OnBackPressedDispatcher {
    private final Activity activity;

    public OnBackPressedDispatcher(Activity activity) {
        this.activity = activity;
    }

    /**
     * Always finishes; the library first runs any enabled back callbacks.
     */
    public void a() {
        activity.finish();
    }
}
