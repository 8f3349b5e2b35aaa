// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served): full-screen ad callbacks;
// the stand-in never shows a full-screen ad, so nothing calls them.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
