/* Stand-in for the logging library (h.a.a_2): each call hands its message on to android.util.Log. */
package h.a;

import android.util.Log;

public class a_2 {
    public static final b_2 d_5 = new b_2();

    public static class b_2 {
        /**
         * Always logs under this fixed tag; the real library logs only through planted trees.
         */
        static final String TAG = "GoodMorning";

        /** Formats only when arguments are given, so a message with a '%' and no arguments stays as it is. */
        static String text(String message, Object... args) {
            return args.length == 0 || message == null ? String.valueOf(message) : String.format(message, args);
        }

        public void a(String message, Object... args) {
            Log.d(TAG, text(message, args));
        }

        /** Called as c(message, exception): the exception is logged with its stack trace. */
        public void c(String message, Object... args) {
            Throwable t = args.length > 0 && args[0] instanceof Throwable ? (Throwable) args[0] : null;
            Log.e(TAG, t == null ? text(message, args) : String.valueOf(message), t);
        }

        public void d(Throwable t) {
            Log.e(TAG, String.valueOf(t), t);
        }

        public void f(String message, Object... args) {
            Log.i(TAG, text(message, args));
        }
    }
}
