// Stand-in for Prebid Mobile's AdUnit (not served): fetchDemand asks no server and answers NO_BIDS
// on the main thread, leaving the ad request as it is.
package org.prebid.mobile;

import android.os.Handler;
import android.os.Looper;

public abstract class AdUnit {
    public void fetchDemand(Object adObject, OnCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(ResultCode.NO_BIDS));
    }
}
