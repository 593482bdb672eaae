/* Stand-in for a cloud storage reference (d.d.d.g0.f_2): a file in the storage folder. */
package d.d.d.g0;

import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;

public class f_2 {
    public final File file;

    public f_2(File file) {
        this.file = file;
    }

    /** The child at a path. */
    public f_2 d(String path) {
        return new f_2(new File(file, path));
    }

    /** The download url: a file:// Uri when the file is there, else a failure. */
    public d.d.b.b.m.e0<Uri> g() {
        d.d.b.b.m.e0<Uri> task = new d.d.b.b.m.e0<>();
        // Done before returning; the real url arrives later from the network.
        return file.isFile() ? task.setResult(Uri.fromFile(file))
                : task.setException(new FileNotFoundException("Object does not exist: " + file));
    }
}
