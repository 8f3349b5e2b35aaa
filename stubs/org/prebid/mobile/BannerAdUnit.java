// Stand-in for Prebid Mobile's BannerAdUnit (not served): a banner config id with its sizes; see AdUnit.
package org.prebid.mobile;

public class BannerAdUnit extends AdUnit {

    /**
     * The id and sizes are ignored here, unlike Prebid, which sends them with its bid request.
     */
    public BannerAdUnit(String configId, int width, int height) {
    }

    public void addAdditionalSize(int width, int height) {
    }
}
