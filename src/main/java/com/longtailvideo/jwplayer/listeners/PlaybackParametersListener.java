package com.longtailvideo.jwplayer.listeners;

import androidx.media3.common.PlaybackParameters;

/**
 * Listener interface to receive notifications of playback parameter changes.
 */
public interface PlaybackParametersListener {

  /**
   * Called when {@link PlaybackParameters playback parameters} are changed.
   *
   * @param playbackParameters The playback parameters.
   */
 void onPlaybackParametersChanged(PlaybackParameters playbackParameters);
}
