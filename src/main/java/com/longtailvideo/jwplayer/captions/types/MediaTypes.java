/*
 * Maps between stream type codes and short type names, and guesses a MIME type from a URI's last
 * path segment. typeFromName lower-cases its input with a fixed locale, so matching ignores case
 * and the device language, and falls back to TYPE_OTHER for anything unrecognised. nameFromType
 * turns a code back into a short name. The two are not exact inverses: TYPE_DASH gives "mpd",
 * which maps back to TYPE_DASH, but TYPE_UNKNOWN gives "other", which maps to TYPE_OTHER.
 */
package com.longtailvideo.jwplayer.captions.types;

import android.net.Uri;

import java.util.Locale;

/**
 * Enumerates the various types of media files.
 */
public final class MediaTypes {
    public static final int TYPE_ISM = 0;

    public static final int TYPE_DASH = 1;

    public static final int TYPE_HLS = 2;

    public static final int TYPE_OTHER = 3;

    /**
     * Negative so it cannot collide with the codes 0 to 3.
     */
    public static final int TYPE_UNKNOWN = -1;

    public static final String EXT_M3U8 = "m3u8";

    public static final String EXT_MPD = "mpd";

    public static final String EXT_DASH = "dash";

    public static final String EXT_ISM = "ism";

    public static final String EXT_MP4 = "mp4";

    public static final String EXT_WEBM = "webm";

    public static final String EXT_M4A = "m4a";

    public static final String EXT_MPA = "mpa";

    public static final String EXT_MP3 = "mp3";

    public static final String MIME_VIDEO_MP4 = "video/mp4";

    public static final String MIME_AUDIO_M4A = "audio/m4a";

    public static final String MIME_AUDIO_MPEG = "audio/mpeg";

    public static final String MIME_AUDIO_MP3 = "audio/mp3";

    public static final String MIME_VIDEO_WEBM = "video/webm";

    public static final String MIME_DASH = "application/dash+xml";

    public static final String MIME_SMOOTH_STREAMING = "application/vnd.ms-sstr+xml";

    public static final String MIME_HLS = "application/x-mpegURL";

    public static final String UNKNOWN = "UNKNOWN";

    private static String nameFromType(int type) {
        switch (type) {
            case TYPE_DASH:
                return EXT_MPD;
            case TYPE_HLS:
                return "hls";
            case TYPE_ISM:
                return EXT_ISM;
            case TYPE_OTHER:
                return "other";
            default:
                return "other";
        }
    }

    public static int typeFromName(String mediaType) {
        // A null mediaType throws NullPointerException here. After lower-casing,
        // "application/x-mpegURL" arrives as the lower-case literal below, which MIME_HLS, with
        // its capitals, would never match.
        mediaType = mediaType.toLowerCase(Locale.US);
        switch (mediaType) {
            case EXT_DASH:
            case EXT_MPD:
            // Already all lower case, so the constant matches the lowered input directly.
            case MIME_DASH:
                return TYPE_DASH;
            case "hls":
            case "application/x-mpegurl":
                return TYPE_HLS;
            case EXT_ISM:
                return TYPE_ISM;
            default:
                return TYPE_OTHER;
        }
    }

    /**
     * Derives the mime type based on the passed in Uri's file extension.
     */
    public static String mimeTypeFromUri(Uri url) {
        String file = url.getLastPathSegment();
        // A URI with no path segments yields null here and so maps to UNKNOWN.
        if (file == null) return UNKNOWN;
        // Each test is a substring match tried in this order, so the first extension found
        // anywhere in the name wins: "video.mpd.mp4" gives MIME_DASH, and "clip.m4a" passes every
        // earlier test and gives MIME_AUDIO_M4A.
        if (file.toLowerCase(Locale.US).contains(EXT_MPD)) {
            return MIME_DASH;
        } else if (file.toLowerCase(Locale.US).contains(EXT_M3U8)) {
            return MIME_HLS;
        } else if (file.toLowerCase(Locale.US).contains(EXT_ISM)) {
            return MIME_SMOOTH_STREAMING;
        } else if (file.toLowerCase(Locale.US).contains(EXT_WEBM)) {
            return MIME_VIDEO_WEBM;
        } else if (file.toLowerCase(Locale.US).contains(EXT_MP4)) {
            return MIME_VIDEO_MP4;
        } else if (file.toLowerCase(Locale.US).contains(EXT_M4A)) {
            return MIME_AUDIO_M4A;
        } else if (file.toLowerCase(Locale.US).contains(EXT_MPA)) {
            return MIME_AUDIO_MPEG;
        } else if (file.toLowerCase(Locale.US).contains(EXT_MP3)) {
            return MIME_AUDIO_MP3;
        }

        return UNKNOWN;
    }
}
