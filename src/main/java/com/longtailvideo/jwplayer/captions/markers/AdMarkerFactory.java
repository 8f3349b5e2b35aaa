/*
 * Builds cue markers for ad breaks at a start offset, each with the fixed "Advertisement" label,
 * the kind "ads" and no second value.
 */
package com.longtailvideo.jwplayer.captions.markers;

import com.jwplayer.pub.api.media.markers.CueMarker;

public final class AdMarkerFactory {

    private static final String AD_LABEL = "Advertisement";

    public static CueMarker createAdMarker(String startOffset) {
        return new CueMarker(startOffset, null, AD_LABEL, "ads");
    }

    /**
     * Same marker as createAdMarker, with the integer offset first turned into its decimal string.
     */
    private static CueMarker createAdMarkerAt(int startOffset) {
        return new CueMarker(String.valueOf(startOffset), null, AD_LABEL, "ads");
    }
}
