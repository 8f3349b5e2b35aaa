package com.longtailvideo.jwplayer.webbridge;

import com.jwplayer.pub.api.media.markers.CueMarker;

import java.util.List;

/**
 * Interface definitions for player callbacks from the web layer.
 */
public final class WebCallbacks {

    /**
     * Notifies when cues have been received.
     */
    public interface CueListener {
        /**
         * @param cueMarkers List of {@link CueMarker}s found in media
         */
        void onCuesReceived(List<CueMarker> cueMarkers);
    }

    /**
     * Notifies implementing instances when Buffering State is reached
     */
    public interface BufferingListener {

        /**
         * Triggered when the player reports a buffering state.
         */
        void onBufferingState();
    }
}
