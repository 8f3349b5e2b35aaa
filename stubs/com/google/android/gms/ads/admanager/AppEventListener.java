// Stand-in for Google Mobile Ads' AppEventListener (not served): app events a creative sends; the
// stand-in shows no creative, so it is never called.
package com.google.android.gms.ads.admanager;

public interface AppEventListener {
    void onAppEvent(String name, String data);
}
