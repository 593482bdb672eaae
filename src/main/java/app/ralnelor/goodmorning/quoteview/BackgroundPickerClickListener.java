/*
 * Builds a new BackgroundPicker on each tap and sets the held fragment as its listener, so that
 * fragment must implement OnImageSelectedListener or the cast fails.
 */
package app.ralnelor.goodmorning.quoteview;

import android.view.View;

/**
 * Opens the background picker for either screen, which takes its choice.
 */
public class BackgroundPickerClickListener implements View.OnClickListener {
    public final b.m.b.m fragment;

    public BackgroundPickerClickListener(b.m.b.m fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BackgroundPicker backgroundPicker = new BackgroundPicker();
        backgroundPicker.listener = (BackgroundPicker.OnImageSelectedListener) fragment;
        backgroundPicker.S0(fragment.w(), backgroundPicker.L);
    }
}
