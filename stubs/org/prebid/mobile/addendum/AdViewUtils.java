// Stand-in for Prebid Mobile's AdViewUtils (not served): the stand-in ad views hold no creative, so
// findPrebidCreativeSize always reports a failure.
package org.prebid.mobile.addendum;

import android.view.View;

public class AdViewUtils {

    public interface PbFindSizeListener {
        void success(int width, int height);

        void failure(PbFindSizeError error);
    }

    public static void findPrebidCreativeSize(View adView, PbFindSizeListener listener) {
        listener.failure(new PbFindSizeError("No Prebid creative in the ad view"));
    }
}
