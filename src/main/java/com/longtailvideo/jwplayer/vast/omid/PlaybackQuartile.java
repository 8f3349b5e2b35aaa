/*
 * Progress buckets returned by quartileOf, from UNKNOWN through THIRD.
 */
package com.longtailvideo.jwplayer.vast.omid;

public enum PlaybackQuartile {
    UNKNOWN,
    START,
    FIRST,
    SECOND,
    THIRD
}
