/* Stand-in for the support library's ResourcesCompat (b.i.c.b.h_2): a() gives a res/font resource's Typeface. */
package b.i.c.b;

import android.content.Context;
import android.graphics.Typeface;

public class h_2 {
    public static Typeface a(Context context, int fontRes) {
        // Needs API 26, unlike the library's compat loading.
        return context.getResources().getFont(fontRes);
    }
}
