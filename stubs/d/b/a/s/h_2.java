/* Stand-in for the image loader's thread check (d.b.a.s.h_2): a() throws off the main thread. */
package d.b.a.s;

import android.os.Looper;

public class h_2 {
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
