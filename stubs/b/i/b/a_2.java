/* Stand-in for the support library's ActivityCompat (b.i.b.a_2): c() asks for permissions. */
package b.i.b;

import android.app.Activity;

public class a_2 {
    public static void c(Activity activity, String[] permissions, int requestCode) {
        // No fallback below API 23, unlike the library.
        activity.requestPermissions(permissions, requestCode);
    }
}
