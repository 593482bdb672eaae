/*
 * Dialog button handler that cancels the dialog whichever button is pressed, ignoring the
 * MainActivity it is built with.
 */
package gm.quotes.app;

import android.content.DialogInterface;

import app.ralnelor.goodmorning.MainActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
