/* Stand-in for the ads service's banner view: no network and no ad; a() takes the request and shows
   nothing. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(d.d.b.b.a.f_2 request) {
    }
}
