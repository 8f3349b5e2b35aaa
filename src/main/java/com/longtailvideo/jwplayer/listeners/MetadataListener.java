package com.longtailvideo.jwplayer.listeners;

import androidx.media3.common.Metadata;

/**
 * A listener for metadata output.
 */
public interface MetadataListener {
    /**
     * Called when metadata is emitted.
     *
     * @param metadata The metadata.
     */
    void onMetadata(Metadata metadata);
}
