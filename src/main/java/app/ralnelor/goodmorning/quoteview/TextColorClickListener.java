/*
 * Sends a quote screen to its own colour picker with false. Any other fragment is treated as a
 * CreateFragment, which becomes the dialog's listener and seeds the sliders from its text's
 * current colour.
 */
package app.ralnelor.goodmorning.quoteview;

import android.view.View;

/**
 * Opens the colour picker for the text of either screen.
 */
public class TextColorClickListener implements View.OnClickListener {
    public final b.m.b.m fragment;

    public TextColorClickListener(b.m.b.m fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment instanceof ViewFragment) {
            ((ViewFragment) fragment).openColorPicker(false);
            return;
        }
        // A fragment of neither type fails this cast.
        CreateFragment createFragment = (CreateFragment) fragment;
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
        colorPickerDialog.listener = createFragment;
        colorPickerDialog.color = createFragment.textView.getCurrentTextColor();
        colorPickerDialog.S0(fragment.w(), colorPickerDialog.L);
    }
}
