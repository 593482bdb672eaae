/* Stand-in for the ads service's interstitial (d.d.b.b.a.z.a_2): no network and no ad; a() loads at once,
   and d() "shows" it by reporting it dismissed at once. */
package d.d.b.b.a.z;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;

public class a_2 {
    private FullScreenContentCallback callback;

    public static void a(Context context, String adUnitId, d.d.b.b.a.f_2 request, b_2 loadCallback) {
        loadCallback.b(new a_2());
    }

    public void b(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (callback != null) {
            // The shown callback never fires, and the activity is ignored.
            callback.onAdDismissedFullScreenContent();
        }
    }
}
