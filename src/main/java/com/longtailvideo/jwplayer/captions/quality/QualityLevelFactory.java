/*
 * Builds QualityLevel values through the library's builder, each helper setting a different subset
 * of fields: label only, size and bitrate, a track index or a playlist position. Any field a
 * helper leaves out keeps whatever default the builder gives it. Only the sized-and-labeled
 * variant is public, and the sized variant delegates to it.
 */
package com.longtailvideo.jwplayer.captions.quality;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;

public final class QualityLevelFactory {

    /**
     * A level that carries only the "Auto" label, with no width, height or bitrate set.
     */
    private static QualityLevel createAutoLevel() {
        return new QualityLevel.Builder()
                .label("Auto")
                .build();
    }

    private static QualityLevel createLabeledLevel(String label) {
        return new QualityLevel.Builder()
                .label(label)
                .build();
    }

    private static QualityLevel createSizedLevel(int width, int height, int bitrate) {
        // Passes a null label, so the result has only width, height and bitrate.
        return createLabeledSizedLevel(width, height, bitrate, null);
    }

    public static QualityLevel createLabeledSizedLevel(int width, int height, int bitrate, String label) {
        return new QualityLevel.Builder()
                .width(width)
                .height(height)
                .bitrate(bitrate)
                .label(label)
                .build();
    }

    /**
     * Unlike the positioned variants, this ties the level to a track index rather than a playlist
     * position.
     */
    private static QualityLevel createTrackLevel(int width, int height, int bitrate, String label, int trackIndex) {
        return new QualityLevel.Builder()
                .width(width)
                .height(height)
                .bitrate(bitrate)
                .label(label)
                .trackIndex(trackIndex)
                .build();
    }

    private static QualityLevel createPositionedLevel(int width, int height, int bitrate, int playlistPosition) {
        return new QualityLevel.Builder()
                .width(width)
                .height(height)
                .bitrate(bitrate)
                .playlistPosition(playlistPosition)
                .build();
    }

    /**
     * Same fields as createPositionedLevel plus a label; the builder calls are order-independent.
     */
    private static QualityLevel createPositionedLabeledLevel(int width, int height, int bitrate, int playlistPosition, String label) {
        return new QualityLevel.Builder()
                .width(width)
                .height(height)
                .bitrate(bitrate)
                .label(label)
                .playlistPosition(playlistPosition)
                .build();
    }
}
