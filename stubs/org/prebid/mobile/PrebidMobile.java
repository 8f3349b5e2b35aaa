// Stand-in for Prebid Mobile's PrebidMobile (not served): there is no Prebid server, so
// initializeSdk reports FAILED to its listener (on the main thread); the settings do nothing.
package org.prebid.mobile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.prebid.mobile.api.data.InitializationStatus;
import org.prebid.mobile.rendering.listeners.SdkInitializationListener;

public class PrebidMobile {

    public static void setPrebidServerAccountId(String accountId) {
    }

    public static void initializeSdk(Context context, String serverUrl, SdkInitializationListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(InitializationStatus.FAILED));
        }
    }

    public static void setShareGeoLocation(boolean share) {
    }
}
