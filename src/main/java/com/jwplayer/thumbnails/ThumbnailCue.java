/*
 * Holds one thumbnail cue: a time span in seconds, an image URL and an optional sub-rectangle of
 * that image. The fields are package-private and ThumbnailManager reads them directly.
 */
package com.jwplayer.thumbnails;

public final class ThumbnailCue {
    double startTime;
    double endTime;
    /**
     * Null when the cue shows the whole image rather than a region of it.
     */
    ImageRect imageRect;
    String imageUrl;
    public ThumbnailCue(double startTime, double endTime, ImageRect imageRect, String imageUrl) {
        this.imageRect = imageRect;
        this.startTime = startTime;
        this.endTime = endTime;
        this.imageUrl = imageUrl;
    }

    private double getStartTime()
    {
        return this.startTime;
    }

    private double getEndTime() { return this.endTime; }

    private ImageRect getImageRect() { return this.imageRect; }

    private String getImageUrl() { return this.imageUrl; }
}
