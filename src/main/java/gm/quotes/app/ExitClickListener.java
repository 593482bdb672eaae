package gm.quotes.app;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import app.ralnelor.goodmorning.MainActivity;

public class ExitClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Widened to ComponentActivity only to reach r; this listener does not cancel the dialog.
        ComponentActivity componentActivity = activity;
        componentActivity.r.a();
    }
}
