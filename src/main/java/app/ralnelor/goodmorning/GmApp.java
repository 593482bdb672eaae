/*
 * Starts the mobile ads library once per process, when the application is created, with an
 * AppEventListener built on it, and reports whether the device's system settings mark it as a
 * test-lab device.
 */
package app.ralnelor.goodmorning;

import android.app.Application;
import android.provider.Settings;

import com.google.android.gms.ads.MobileAds;

import gm.quotes.app.AppEventListener;

public class GmApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new AppEventListener(this));
    }

    /**
     * Test-lab devices set "firebase.test.lab" to "true"; they are shown no ads.
     */
    public boolean isTestDevice() {
        return "true".equals(Settings.System.getString(getContentResolver(), "firebase.test.lab"));
    }
}
