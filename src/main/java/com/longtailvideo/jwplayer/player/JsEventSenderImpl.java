/*
 * Turns player events into calls on the player bridge, passing an event name and arguments already
 * written as JavaScript source text. Strings go through quote, which escapes them and wraps them
 * in single quotes. Numbers and booleans go through String.valueOf or Boolean.toString and stay
 * unquoted, while JSON arrays and quality levels are sent as their JSON text. Events that carry a
 * JSON list plus an index share sendIndexedEvent. The quoted provider id is always the first
 * argument after the event name.
 */
package com.longtailvideo.jwplayer.player;

import com.jwplayer.api.json.helpers.QualityLevelJsonHelper;
import com.jwplayer.pub.api.errors.ExceptionKey;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import org.json.JSONArray;

/**
 * A facade object which shields the player from the details of passing events to the
 * JavaScript container.
 */
@SuppressWarnings("unused")
public final class JsEventSenderImpl implements JsEventSender {
    /**
     * Each event name is quoted and sent as the first bridge argument.
     */
    private static final String ITEM_LOADED = "itemLoaded";
    private static final String PLAY_ATTEMPT = "playAttempt";
    private static final String VISUAL_QUALITY = "visualQuality";
    private static final String SEEKING = "seeking";
    private static final String SEEKED = "seeked";
    private static final String VOLUME = "volume";
    private static final String START_TIMERS = "startTimers";
    private static final String STOP_TIMERS = "stopTimers";
    private static final String CASTING_CHANGED = "castingChanged";
    private static final String AUDIO_TRACKS = "audioTracks";
    private static final String QUALITY_LEVELS = "qualityLevels";
    private static final String SUBTITLES_TRACKS = "subtitlesTracks";
    private static final String METADATA = "metadata";
    private static final String WARNING = "warning";
    private static final String VIEWABLE = "viewable";
    private static final String ERROR = "error";
    private static final String QUALITY_CHANGED = "qualityChanged";
    private static final String SEEKABLE_RANGE_CHANGED = "seekableRangeChanged";
    private static final String STATE = "state";
    private static final String PLAYBACK_RATE_CHANGED = "playbackRateChanged";

    private final QualityLevelJsonHelper qualityLevelHelper = new QualityLevelJsonHelper();
    private final PlayerBridge playerBridge;

    public JsEventSenderImpl(PlayerScriptCommands playerProxy) {
        // The argument is stored as a PlayerBridge, the only interface this class calls on it.
        this.playerBridge = playerProxy;
    }

    @Override
    public void sendStartTimers(String providerId) {
        playerBridge.sendEventWithArg(quote(START_TIMERS), quote(providerId));
    }

    @Override
    public void sendStopTimers(String providerId) {
        playerBridge.sendEventWithArg(quote(STOP_TIMERS), quote(providerId));
    }

    @Override
    public void sendWarning(String providerId, String message) {
        playerBridge.sendEventWithTwoArgs(quote(WARNING), quote(providerId), quote(message));
    }

    @Override
    public void sendViewable(String providerId, String message) {
        playerBridge.sendEventWithTwoArgs(quote(VIEWABLE), quote(providerId), quote(message));
    }

    @Override
    public void sendError(String providerId, ExceptionKey key,
                          int errorCode, int storeException) {
        // errorCode is sent unquoted as a number, but storeException is turned into a string and
        // then quoted, so 5 arrives as '5'. The key must be non-null, since name() is called on
        // it.
        playerBridge.sendEventWithFourArgs(quote(ERROR),
                quote(providerId), quote(key.name()),
                String.valueOf(errorCode), quote(String.valueOf(storeException)));
    }

    @Override
    public void sendMetadata(String providerId, String metadata) {
        // metadata is passed through without quoting, so the caller must supply text that is
        // already valid JavaScript, such as a JSON object.
        playerBridge.sendEventWithTwoArgs(quote(METADATA), quote(providerId), metadata);
    }

    @Override
    public void sendQualityChanged(String providerId, JSONArray qualityMeta, int activeQuality) {
        sendIndexedEvent(QUALITY_CHANGED, providerId, qualityMeta, activeQuality);
    }

    @Override
    public void sendSeekableRangeChanged(String providerId, double start, double end) {
        playerBridge.sendEventWithThreeArgs(quote(SEEKABLE_RANGE_CHANGED),
                quote(providerId),
                String.valueOf(start), String.valueOf(end));
    }

    @Override
    public void sendState(String providerId, PlaybackState state) {
        // state.toString() gives the lowercase name, so PLAYING is sent as 'playing'.
        playerBridge.sendEventWithTwoArgs(quote(STATE), quote(providerId), quote(state.toString()));
    }

    @Override
    public void sendPlaybackRateChanged(String providerId, float playbackRate) {
        playerBridge.sendEventWithTwoArgs(quote(PLAYBACK_RATE_CHANGED), quote(providerId), String.valueOf(playbackRate));
    }

    @Override
    public void sendSeeking(String providerId) {
        playerBridge.sendEventWithArg(quote(SEEKING), quote(providerId));
    }

    @Override
    public void sendSeeked(String providerId, double position) {
        // A position of 12.5 is sent as the bare token 12.5.
        playerBridge.sendEventWithTwoArgs(quote(SEEKED), quote(providerId), String.valueOf(position));
    }

    @Override
    public void sendVolume(String providerId, float volume) {
        playerBridge.sendEventWithTwoArgs(quote(VOLUME), quote(providerId), String.valueOf(volume));
    }

    @Override
    public void sendItemLoaded(String providerId) {
        playerBridge.sendEventWithArg(quote(ITEM_LOADED), quote(providerId));
    }

    @Override
    public void sendPlayAttempt(String providerId) {
        playerBridge.sendEventWithArg(quote(PLAY_ATTEMPT), quote(providerId));
    }

    @Override
    public void sendVisualQuality(String providerId,
                                  boolean auto, QualityLevel level, String reason) {
        String mode = auto ? "auto" : "manual";
        // The level is converted to JSON text and sent unquoted, between the quoted mode and the
        // quoted reason.
        playerBridge.sendEventWithFourArgs(quote(VISUAL_QUALITY),
                quote(providerId),
                quote(mode),
                qualityLevelHelper.toJson(level).toString(),
                quote(reason));
    }

    @Override
    public void sendCastingChanged(String providerId, boolean state) {
        // Unlike the other senders, a null provider id drops this event instead of sending 'null'.
        if (providerId == null) return;

        playerBridge.sendEventWithTwoArgs(quote(CASTING_CHANGED),
                quote(providerId), Boolean.toString(state));
    }

    @Override
    public void sendAudioTracks(String providerId,
                                    JSONArray audioTracksMeta, int activeTrack) {
        sendIndexedEvent(AUDIO_TRACKS, providerId, audioTracksMeta, activeTrack);
    }

    @Override
    public void sendQualityLevels(String providerId, JSONArray qualityMeta) {
        // This event has no active index, so 0 fills the third argument slot.
        sendIndexedEvent(QUALITY_LEVELS, providerId, qualityMeta, 0);
    }

    @Override
    public void sendSubtitlesTracks(String providerId,
                                       JSONArray subtitlesMeta, int activeSubtitle) {
        sendIndexedEvent(SUBTITLES_TRACKS, providerId, subtitlesMeta, activeSubtitle);
    }

    private void sendIndexedEvent(String eventName, String providerId, JSONArray jsonArray,
                                  int value) {
        // The array's toString yields compact JSON text, which is valid as a JavaScript literal,
        // and a null array throws NullPointerException. For example, audio tracks with index 1
        // send 'audioTracks', the quoted id, the JSON array and 1.
        playerBridge.sendEventWithThreeArgs(
                quote(eventName),
                quote(providerId),
                jsonArray.toString(),
                String.valueOf(value));
    }

    // Wrap a string in single quotes for use in an evaluated statement, escaping characters
    // that would end the string literal.
    private static String quote(String value) {
        // Backslashes are doubled first so that the backslashes added for quotes and line breaks
        // are not doubled again; for example, it's becomes 'it\'s'. A null value is formatted as
        // the letters null, so the result is the string 'null', not JavaScript null.
        String escaped = value == null ? null : value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        return String.format("'%s'", escaped);
    }
}
