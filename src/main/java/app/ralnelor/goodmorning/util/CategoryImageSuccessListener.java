/*
 * Links the two steps of a category image. c takes the storage result and loads its string form
 * into imageView with this object set on the request. a hands a failed load to
 * CategoryImageFailureListener with the same name, range and view, so both failure points end in
 * the same local fallback.
 */
package app.ralnelor.goodmorning.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a category's storage image into its cell; if that load fails, the local image is shown.
 */
public class CategoryImageSuccessListener implements d.d.b.b.m.e_2, d.b.a.q.c_2 {
    public final Context context;
    public final String igName;
    public final int igLast;
    public final ImageView imageView;

    public CategoryImageSuccessListener(Context context, String igName, int igLast, ImageView imageView) {
        this.context = context;
        this.igName = igName;
        this.igLast = igLast;
        this.imageView = imageView;
    }

    @Override
    public void c(Object uri) {
        d.b.a.b_2 request = d.b.a.e_2.f(context).d(uri.toString());
        request.v = this;
        request.z = d.b.a.q.f.e_2.b;
        request.i(imageView);
    }

    @Override
    public boolean a(Exception e, Object model, d.b.a.q.g.a_2 target, boolean isFirstResource) {
        new CategoryImageFailureListener(igName, igLast, imageView, context).d(e);
        return true;
    }

    @Override
    public boolean b(Object resource, Object model, d.b.a.q.g.a_2 target, boolean isFromMemoryCache,
            boolean isFirstResource) {
        return false;
    }
}
