package com.jwplayer.pub.api;

import androidx.media3.common.MediaItem;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.captions.MediaSourceHelper;

/**
 * Helper class to convert {@link com.jwplayer.pub.api.media.playlists.PlaylistItem}
 * to {@link androidx.media3.common.MediaItem}.
 */
public class ExoConverter {

  /**
   * @param playlistItem The JW Player PlaylistItem to be converted.
   * @return The ExoPlayer MediaItem.
   */
  public static MediaItem toMediaItem(final PlaylistItem playlistItem) {
    // All conversion work, including any caption handling, is done by MediaSourceHelper; this
    // class only exposes it.
    return MediaSourceHelper.toMediaItem(playlistItem);
  }
}
