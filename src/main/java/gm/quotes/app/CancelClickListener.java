/*
 * Dialog button handler that cancels the dialog on any click; the MainActivity passed in is not
 * kept.
 */
package gm.quotes.app;

import android.content.DialogInterface;

import app.ralnelor.goodmorning.MainActivity;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(MainActivity mainActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
