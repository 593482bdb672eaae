/* Stand-in for cloud storage (d.d.d.g0.b_2): a local folder, named by the system property
   goodmorning.storage.dir (default stubs/storage), stands for the bucket. */
package d.d.d.g0;

import java.io.File;

public class b_2 {
    public static b_2 a() {
        // A new object each call, where the real one is shared.
        return new b_2();
    }

    /** The root reference. */
    public f_2 c() {
        return new f_2(new File(System.getProperty("goodmorning.storage.dir", "stubs/storage")));
    }
}
