/*
 * Holds the string names that the event-type enums pass to their constructors, one public constant
 * per event. Several values repeat: PIP_OPEN shares "open" with OPEN, PIP_CLOSE shares "close"
 * with CLOSE, and RELATED_PLAY shares "play" with PLAY. A name string alone therefore does not
 * tell the PipEventType, RelatedEvent and PlaybackEventType constants apart; only the enum
 * constant does. Because these are compile-time constants, classes that use them embed the literal
 * value, so changing one here takes effect in those classes only after they are recompiled too.
 */
package com.longtailvideo.jwplayer.event.types;

public final class EventNames {
    public static final String WARNING = "warning";
    public static final String PLAYBACK_RATE_CHANGED = "playbackRateChanged";
    public static final String VIEWABLE = "viewable";
    public static final String FULLSCREEN = "fullscreen";
    public static final String CAST = "cast";
    public static final String LEVELS = "levels";
    public static final String LEVELS_CHANGED = "levelsChanged";
    public static final String VISUAL_QUALITY = "visualQuality";
    public static final String SEEK = "seek";
    public static final String SEEKED = "seeked";
    public static final String TIME = "time";
    public static final String OPEN = "open";
    public static final String CLOSE = "close";
    public static final String PLAY = "play";
    /**
     * Same value as OPEN; PipEventType.OPEN uses this field while RelatedEvent.OPEN uses OPEN, so
     * the two enums produce identical names.
     */
    public static final String PIP_OPEN = "open";
    public static final String PIP_CLOSE = "close";
    public static final String AD_BREAK_START = "adBreakStart";
    public static final String AD_BREAK_END = "adBreakEnd";
    public static final String AD_BREAK_IGNORED = "adBreakIgnored";
    public static final String AD_CLICK = "adClick";
    public static final String AD_COMPANIONS = "adCompanions";
    public static final String AD_COMPLETE = "adComplete";
    public static final String AD_ERROR = "adError";
    public static final String AD_WARNING = "adWarning";
    public static final String AD_IMPRESSION = "adImpression";
    public static final String AD_LOADED = "adLoaded";
    public static final String AUDIO_TRACKS = "audioTracks";
    /**
     * String comparison is case-sensitive, so a receiver must match "adLoadedXML" exactly as it is
     * spelled here.
     */
    public static final String AD_LOADED_XML = "adLoadedXML";
    public static final String AD_META = "adMeta";
    public static final String AD_PAUSE = "adPause";
    public static final String AD_PLAY = "adPlay";
    public static final String AD_REQUEST = "adRequest";
    public static final String AD_SCHEDULE = "adSchedule";
    public static final String AD_SKIPPED = "adSkipped";
    public static final String AD_STARTED = "adStarted";
    public static final String AD_TIME = "adTime";
    /**
     * AdvertisingEventType uses this field together with BEFORE_COMPLETE; PlaybackEventType does
     * not use it.
     */
    public static final String BEFORE_PLAY = "beforePlay";
    public static final String BEFORE_COMPLETE = "beforeComplete";
    public static final String AD_VIEWABLE_IMPRESSION = "adViewableImpression";
    public static final String AUDIO_TRACK_CHANGED = "audioTrackChanged";
    public static final String CAPTIONS_LIST = "captionsList";
    public static final String CAPTIONS_CHANGED = "captionsChanged";
    public static final String CAPTION_TEXT = "captionText";
    public static final String META = "meta";
    public static final String METADATA_CUE_PARSED = "metadataCueParsed";
    public static final String MUTE = "mute";
    public static final String VOLUME = "volume";
    public static final String SETUP = "setup";
    public static final String READY = "ready";
    public static final String SETUP_ERROR = "setupError";
    public static final String BUFFER_CHANGE = "bufferChange";
    public static final String CONTROLS = "controls";
    public static final String DISPLAY_CLICK = "displayClick";
    public static final String CONTROLBAR_VISIBILITY = "controlbarVisibility";
    public static final String PLAYLIST = "playlist";
    public static final String PLAYLIST_ITEM = "playlistItem";
    public static final String PLAYLIST_COMPLETE = "playlistComplete";
    /**
     * Same "play" value as PLAY; RelatedEvent.PLAY uses this field, and PlaybackEventType.PLAY
     * uses PLAY.
     */
    public static final String RELATED_PLAY = "play";
    public static final String PAUSE = "pause";
    public static final String BUFFER = "buffer";
    public static final String IDLE = "idle";
    public static final String COMPLETE = "complete";
    public static final String FIRST_FRAME = "firstFrame";
    public static final String ERROR = "error";
}
