/* Stand-in for androidx.activity.ComponentActivity: a plain Activity whose back dispatcher r runs the
   default back action. */
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    public final OnBackPressedDispatcher r = new OnBackPressedDispatcher(this);
}
