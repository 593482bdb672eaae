/*
 * Forwards each call unchanged to ViewUtils.
 */
package app.ralnelor.goodmorning.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * The image helpers under the names that CategoryAdapter and CreateFragment use; ViewUtils does the
 * work.
 */
public class ImageUtil {
    public static void loadLocalImage(String prefix, int last, ImageView imageView, Context context) {
        ViewUtils.loadLocalImage(prefix, last, imageView, context);
    }

    /**
     * Both bounds are included, so from must not exceed to: (1, 5) gives 1 to 5.
     */
    public static int getRandomHMImage(int from, int to) {
        return ViewUtils.randomNumber(from, to);
    }
}
