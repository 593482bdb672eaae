/*
 * Dialog button handler that keeps its MainActivity so that any click can call a on the activity's
 * r field.
 */
package gm.quotes.app;

import android.content.DialogInterface;

import app.ralnelor.goodmorning.MainActivity;

public class ExitClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This listener does not cancel the dialog.
        activity.r.a();
    }
}
