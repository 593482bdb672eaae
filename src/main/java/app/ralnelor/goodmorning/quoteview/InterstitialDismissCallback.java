/*
 * Holds the fragment whose shareScreenshot runs when the full-screen ad is dismissed, the only
 * event this callback overrides.
 */
package app.ralnelor.goodmorning.quoteview;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Once the interstitial is dismissed, the share or back that showed it carries on.
 */
public class InterstitialDismissCallback extends FullScreenContentCallback {
    public final ViewFragment fragment;

    public InterstitialDismissCallback(ViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        fragment.shareScreenshot();
    }
}
