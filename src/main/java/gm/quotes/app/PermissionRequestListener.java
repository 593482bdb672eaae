/*
 * Dialog button handler that cancels the dialog, then passes the activity, a one-element array
 * holding WRITE_EXTERNAL_STORAGE and request code 100 to b.i.b.a_2.c.
 */
package gm.quotes.app;

import android.Manifest;
import android.content.DialogInterface;

import app.ralnelor.goodmorning.MainActivity;

public class PermissionRequestListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public PermissionRequestListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        b.i.b.a_2.c(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
    }
}
