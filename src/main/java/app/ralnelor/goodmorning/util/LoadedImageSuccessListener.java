/*
 * Turns the result of a storage lookup into a load: c passes a message with the value to
 * h.a.a_2.d_5.a, then loads its string form into the held view.
 */
package app.ralnelor.goodmorning.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads the download url that a storage task gives into the view.
 */
public class LoadedImageSuccessListener implements d.d.b.b.m.e_2 {
    public final Context context;
    public final ImageView imageView;

    public LoadedImageSuccessListener(Context context, ImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public void c(Object uri) {
        h.a.a_2.d_5.a("Loading Image from url " + uri);
        d.b.a.b_2 request = d.b.a.e_2.f(context).d(uri.toString());
        request.z = d.b.a.q.f.e_2.b;
        request.i(imageView);
    }
}
