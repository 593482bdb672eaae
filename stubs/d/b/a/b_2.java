/* Stand-in for the image loader's request builder (d.b.a.b_2): i() loads the model into an ImageView on
   the main thread, telling the listener v of failure or success; a listener that returns false on
   success lets the image be set. The view's tag holds the request until it is cleared. */
package d.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class b_2 {
    public final Context context;
    /** An Integer drawable resource or a String url. */
    public final Object model;
    public d.b.a.q.c_2 v;
    public d.b.a.q.f.e_2 z;

    public b_2(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public void i(ImageView view) {
        Object old = view.getTag();
        if (old instanceof d.b.a.q.b_2) {
            ((d.b.a.q.b_2) old).clear();
        }
        d.b.a.q.b_2 request = new d.b.a.q.b_2(this, view);
        view.setTag(request);
        // The load decodes on the main thread when run; the library decodes off it.
        new Handler(Looper.getMainLooper()).post(request);
    }

    public void load(ImageView view, d.b.a.q.b_2 target) {
        Drawable drawable;
        try {
            if (model instanceof Integer) {
                drawable = context.getDrawable((Integer) model);
            } else {
                Bitmap bitmap;
                // Only schemes the ContentResolver opens load here; http urls fail, though the
                // library fetches them.
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse((String) model))) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                if (bitmap == null) {
                    throw new IOException("Cannot decode " + model);
                }
                drawable = new BitmapDrawable(context.getResources(), bitmap);
            }
        } catch (Exception e) {
            if (v != null) {
                v.a(e, model, target, true);
            }
            return;
        }
        if (v == null || !v.b(drawable, model, target, false, true)) {
            view.setImageDrawable(drawable);
        }
    }
}
