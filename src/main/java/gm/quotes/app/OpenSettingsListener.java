/*
 * Dialog button handler that cancels the dialog, sets settingsOpened on the activity and starts
 * the system app-details settings screen for this package, so the result returns to the activity
 * under request code 101.
 */
package gm.quotes.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.ralnelor.goodmorning.MainActivity;

public class OpenSettingsListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public OpenSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.settingsOpened = true;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        String pack = activity.getPackageName();
        // The package URI is what the app-details settings action uses to choose which app to
        // show.
        Uri uri = Uri.fromParts("package", pack, null);
        intent.setData(uri);
        activity.startActivityForResult(intent, 101);
    }
}
