package com.draberix.stol_mobile;

import android.provider.Settings;

/**
 * The app as Robolectric hosts it for the start command and the job tests (robolectric.properties),
 * on a device with an ANDROID_ID as every device has one; Robolectric's Settings.Secure has none.
 */
public class DeviceStolApp extends StolApp {
    @Override
    public void onCreate() {
        // Written before super.onCreate(), so the app's own onCreate can already read a device ID.
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b7c9e1a3d4086");
        super.onCreate();
    }
}
