/*
 * Static helpers that share one Random: quote text preparation, pixel and size conversions, and
 * random local drawables by name, which every image fallback uses.
 */
package app.ralnelor.goodmorning.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import gm.quotes.app.model.Quote;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ViewUtils {
    /**
     * Handed to ViewFragment.initBackgroundImage, which does not read it.
     */
    public static final List<String> fontList = new ArrayList<>();
    public static final Random random = new Random();

    /**
     * The text to show is the quote itself, trimmed when asked.
     */
    public static void prepareQuote(Quote quote, boolean trim) {
        // trim drops leading and trailing whitespace, so "  Hello " becomes "Hello".
        quote.finalQuoteText = trim ? quote.quote.trim() : quote.quote;
    }

    public static float pxToDp(float px, Context context) {
        // 300 pixels at density 3 is 100 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * 2.5 sp a step on a screen 360 dp wide, scaled by the screen's width: 9 gives 22.5 and 8 gives
     * 20 there.
     */
    public static float textSizeForLength(int step, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // A screen 1080 pixels wide at density 2.5 is 432 dp wide, so step 9 gives 9 × 2.5 × 432 /
        // 360 = 27.
        return step * 2.5f * (metrics.widthPixels / metrics.density) / 360f;
    }

    /**
     * A random whole number from "from" to "to", both included.
     */
    public static int randomNumber(int from, int to) {
        // nextInt needs a positive bound, so to must be at least from; (1, 1) always gives 1.
        return from + random.nextInt(to - from + 1);
    }

    /**
     * Loads the drawable named prefix plus a random number from 1 to last, e.g. "b7".
     */
    public static void loadLocalImage(String prefix, int last, ImageView imageView, Context context) {
        String name = prefix + randomNumber(1, last);
        // getIdentifier returns 0 when no drawable has that name, so prefix and last must match
        // the drawables bundled with the app.
        int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        d.b.a.b_2 request = d.b.a.e_2.f(context).c(resId);
        request.z = d.b.a.q.f.e_2.b;
        request.i(imageView);
    }
}
