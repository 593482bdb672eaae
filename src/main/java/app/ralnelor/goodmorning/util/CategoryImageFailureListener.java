/*
 * Falls back from a category's storage image to a random local drawable. d passes the exception
 * along in a message and loads igName followed by 1 to igLast; for example, "cat" and 4 give one
 * of cat1 to cat4. igLast must be at least 1.
 */
package app.ralnelor.goodmorning.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * When a category's storage image is missing, its local image igName plus 1 to igLast is shown.
 */
public class CategoryImageFailureListener implements d.d.b.b.m.d_2 {
    public final String igName;
    public final int igLast;
    public final ImageView imageView;
    public final Context context;

    public CategoryImageFailureListener(String igName, int igLast, ImageView imageView, Context context) {
        this.igName = igName;
        this.igLast = igLast;
        this.imageView = imageView;
        this.context = context;
    }

    @Override
    public void d(Exception e) {
        h.a.a_2.d_5.a("Category image not available, Load local resource " + e);
        ImageUtil.loadLocalImage(igName, igLast, imageView, context);
    }
}
