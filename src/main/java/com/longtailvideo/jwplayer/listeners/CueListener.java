package com.longtailvideo.jwplayer.listeners;

import androidx.media3.common.text.CueGroup;

/**
 * Listener interface to receive notifications of caption cues.
 */
public interface CueListener {
    /**
     * Called when caption cues are received for the current playback position.
     *
     * @param cues The cues.
     */
    void onCues(CueGroup cues);
}
