/* Stand-in for the image loader (d.b.a.e_2): f() gives a loader for a context, whose c() and d() start a
   request for a drawable resource or for a file:// or content:// url. */
package d.b.a;

import android.content.Context;

public class e_2 {
    public final Context context;

    public e_2(Context context) {
        this.context = context;
    }

    public static e_2 f(Context context) {
        // No lifecycle tie, unlike the library's per-context manager.
        return new e_2(context);
    }

    public b_2 c(int drawableRes) {
        return new b_2(context, drawableRes);
    }

    public b_2 d(String url) {
        return new b_2(context, url);
    }
}
