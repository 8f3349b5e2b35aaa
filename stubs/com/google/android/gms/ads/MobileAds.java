// Stand-in for Google Mobile Ads' MobileAds (not served): initialize and the volume/request settings
// do nothing, and the ad inspector reports that it can't open. No network, no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public interface OnAdInspectorClosedListener {
        void onAdInspectorClosed(AdInspectorError error);
    }

    public static void initialize(Context context) {
    }

    public static void setAppVolume(float volume) {
    }

    public static void setAppMuted(boolean muted) {
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    }

    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        // Calls back at once, not when an inspector closes.
        listener.onAdInspectorClosed(new AdInspectorError(0, "The ad inspector is not available", "com.google.android.gms.ads"));
    }
}
