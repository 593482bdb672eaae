/*
 * Creates a Typeface from a path relative to the app's assets; Android throws a RuntimeException
 * when that asset is missing.
 */
package app.ralnelor.goodmorning.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {
    /**
     * A font from the app's assets, e.g. "fonts/Sanskrit.ttf".
     */
    public static Typeface load(String assetPath, Context context) {
        return Typeface.createFromAsset(context.getAssets(), assetPath);
    }
}
