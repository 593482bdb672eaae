/* Stand-in for the tasks library's executors (d.d.b.b.m.j): a runs each listener on the main thread. */
package d.d.b.b.m;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class j {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
