/*
 * Fades the view's whole text in from transparent, not letter by letter, whenever animateText is
 * called.
 */
package app.ralnelor.goodmorning.textutil;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text fades in over the set duration when animateText runs.
 */
public class TextViewAnim extends TextView {
    /**
     * Milliseconds; 0, the default, makes animateText show the text at once.
     */
    public int duration;

    public TextViewAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Reveals the text over the duration in milliseconds; a duration of 0 shows it at once.
     */
    public void animateText() {
        // Stops a fade still running from a previous call, so it can't keep changing alpha after
        // this call sets it.
        animate().cancel();
        if (duration == 0) {
            setAlpha(1f);
            return;
        }
        setAlpha(0f);
        animate().alpha(1f).setDuration(duration);
    }
}
