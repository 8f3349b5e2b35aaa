/*
 * Describes one downloadable track for the public option lists: a display label, a bitrate string
 * and a media type, plus the Media3 TrackGroup and the track's index within it. MediaDownloader
 * reads the package-private group and index to build a TrackSelectionOverride, so an option only
 * makes sense for the helper whose tracks produced it. toString leaves out the group and index.
 */
package com.longtailvideo.jwplayer.download.media;

import androidx.media3.common.TrackGroup;

import com.jwplayer.pub.api.offline.MediaDownloadOption;
import com.jwplayer.pub.api.offline.MediaDownloadType;

public final class TrackOption implements MediaDownloadOption {
    private final String label;
    private final String bitrate;
    private final MediaDownloadType type;
    final TrackGroup trackGroup;
    final int trackIndex;

    public TrackOption(String label, String bitrate, MediaDownloadType type, TrackGroup trackGroup, int exoTrackIndex) {
        this.label = label;
        this.bitrate = bitrate;
        this.type = type;
        this.trackGroup = trackGroup;
        this.trackIndex = exoTrackIndex;
    }

    public String getLabel() {
        return this.label;
    }

    public String getBitrate() {
        return this.bitrate;
    }

    public MediaDownloadType getType() {
        return this.type;
    }

    private int getTrackIndex() {
        return this.trackIndex;
    }

    private TrackGroup getTrackGroup() {
        return this.trackGroup;
    }

    public final String toString() {
        return "MediaDownloadOption{label='" + this.label + "', bitrate='" + this.bitrate + "', type=" + this.type + "}";
    }
}
