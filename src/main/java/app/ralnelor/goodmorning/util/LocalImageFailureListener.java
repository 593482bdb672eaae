/*
 * Each failure draws a new random number, so repeated failures on the same view may show different
 * backgrounds; the exception itself only goes into a message.
 */
package app.ralnelor.goodmorning.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * When the storage image is missing, a local background b1 to b26 is shown instead.
 */
public class LocalImageFailureListener implements d.d.b.b.m.d_2 {
    public final ImageView imageView;
    public final Context context;

    public LocalImageFailureListener(ImageView imageView, Context context) {
        this.imageView = imageView;
        this.context = context;
    }

    @Override
    public void d(Exception e) {
        h.a.a_2.d_5.a("img url not available, Load local resource " + e);
        ViewUtils.loadLocalImage("b", 26, imageView, context);
    }
}
