/* Stand-in for the ads service's initializer: no network; initialization completes at once. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, d.d.b.b.a.x.c_2 listener) {
        // Runs before initialize returns; the library calls back once setup finishes.
        listener.a(new d.d.b.b.a.x.b_2());
    }
}
