// Stand-in for Prebid Mobile's InterstitialAdUnit (not served): an interstitial config id; see AdUnit.
package org.prebid.mobile;

public class InterstitialAdUnit extends AdUnit {

    /**
     * The config id is ignored here, unlike Prebid, which sends it with its bid request.
     */
    public InterstitialAdUnit(String configId) {
    }
}
