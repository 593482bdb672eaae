/*
 * Keeps the chosen colour only in the three sliders' positions; getColor combines them, and every
 * slider move repaints the background, so the preview always matches what getColor returns.
 */
package app.ralnelor.goodmorning.quoteview;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Red, green and blue sliders for a custom colour, which fills the picker's background.
 */
public class ColorPicker extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    public interface OnColorSelectedListener {
        /**
         * A colour resource id (positive) or an opaque ARGB colour.
         */
        void onColorSelected(Integer color);
    }

    public final SeekBar[] channels = new SeekBar[3];

    public ColorPicker(Context context, int color) {
        super(context);
        setOrientation(VERTICAL);
        // The starting colour's alpha is dropped: 0x80336699 starts the sliders at 51, 102 and
        // 153.
        int[] values = {Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < channels.length; i++) {
            channels[i] = new SeekBar(context);
            // A range of 0 to 255 matches one colour channel, so progress maps straight onto it.
            channels[i].setMax(255);
            channels[i].setProgress(values[i]);
            // The listener is set after setProgress, so no callback runs while later sliders are
            // still null; that is why the background is set once after the loop.
            channels[i].setOnSeekBarChangeListener(this);
            addView(channels[i]);
        }
        setBackgroundColor(getColor());
    }

    public int getColor() {
        // Color.rgb makes the result opaque, with alpha 255.
        return Color.rgb(channels[0].getProgress(), channels[1].getProgress(), channels[2].getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
