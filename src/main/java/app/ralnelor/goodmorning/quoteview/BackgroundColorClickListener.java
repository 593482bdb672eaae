/*
 * Opens the quote screen's colour picker with the argument true; TextColorClickListener opens it
 * with false.
 */
package app.ralnelor.goodmorning.quoteview;

import android.view.View;

public class BackgroundColorClickListener implements View.OnClickListener {
    public final ViewFragment fragment;

    public BackgroundColorClickListener(ViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openColorPicker(true);
    }
}
