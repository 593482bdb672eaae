/*
 * Shows a row of preset swatches above a ColorPicker seeded from color. Tapping a swatch reports
 * its resource id and closes at once; the Custom button reports the sliders' colour. listener and
 * color must be set before the dialog is shown, as TextColorClickListener does.
 */
package app.ralnelor.goodmorning.quoteview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import app.ralnelor.goodmorning.R;

/**
 * Preset colours, each handed on as its colour resource, and a custom colour that starts from color
 * and is handed on as an ARGB colour.
 */
public class ColorPickerDialog extends DialogFragment {

    public interface Listener extends ColorPicker.OnColorSelectedListener {
    }

    /**
     * Resource ids are positive, while an opaque colour from Custom, such as 0xFFFF0000, is
     * negative as an int (-65536).
     */
    public static final int[] PRESETS = {R.color.goldenText, R.color.presetWhite, R.color.presetBlack,
            R.color.presetRed, R.color.presetBlue};

    public ColorPicker.OnColorSelectedListener listener;
    public int color;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        LinearLayout presets = new LinearLayout(context);
        for (int preset : PRESETS) {
            View swatch = new View(context);
            swatch.setBackgroundResource(preset);
            swatch.setOnClickListener(v -> {
                listener.onColorSelected(preset);
                dismiss();
            });
            // Width 0 with weight 1 splits the row equally among the five swatches, each 120
            // pixels high.
            presets.addView(swatch, new LinearLayout.LayoutParams(0, 120, 1));
        }
        ColorPicker picker = new ColorPicker(context, color);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(presets);
        content.addView(picker);
        return new AlertDialog.Builder(context).setTitle("Colour").setView(content)
                .setPositiveButton("Custom", (dialog, which) -> listener.onColorSelected(picker.getColor()))
                .create();
    }
}
