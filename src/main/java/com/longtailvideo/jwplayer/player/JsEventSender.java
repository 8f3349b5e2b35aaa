/*
 * Declares one method per player event forwarded to the JavaScript side. Each method takes the
 * provider id first, followed by event data such as positions, JSON track lists or an active
 * index. JsEventSenderImpl turns each call into a player bridge call with an event-name string and
 * arguments written as JavaScript source text.
 */
package com.longtailvideo.jwplayer.player;

import com.jwplayer.pub.api.errors.ExceptionKey;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import org.json.JSONArray;

/**
 * A facade object which shields the player from the details of passing events to the
 * JavaScript container.
 */
@SuppressWarnings("unused")
public interface JsEventSender {

    void sendItemLoaded(String providerId);

    void sendPlayAttempt(String providerId);

    void sendVisualQuality(String providerId, boolean auto, QualityLevel level, String reason);

    void sendSeeking(String providerId);

    void sendSeeked(String providerId, double position);

    void sendVolume(String providerId, float volume);

    void sendStartTimers(String providerId);

    void sendStopTimers(String providerId);

    void sendCastingChanged(String providerId, boolean state);

    void sendAudioTracks(String providerId, JSONArray audioTracksMeta, int activeTrack);

    /**
     * Takes no active index; JsEventSenderImpl sends 0 in its place.
     */
    void sendQualityLevels(String providerId, JSONArray qualityMeta);

    void sendSubtitlesTracks(String providerId, JSONArray subtitlesMeta, int activeSubtitle);

    void sendWarning(String providerId, String message);

    void sendViewable(String providerId, String message);

    /**
     * In JsEventSenderImpl the key's name and storeException are sent as quoted strings, while
     * errorCode is sent as a bare number.
     */
    void sendError(String providerId, ExceptionKey key, int errorCode, int storeException);

    void sendMetadata(String providerId, String metadata);

    void sendQualityChanged(String providerId, JSONArray qualityMeta, int activeQuality);

    void sendSeekableRangeChanged(String providerId, double start, double end);

    void sendState(String providerId, PlaybackState state);

    void sendPlaybackRateChanged(String providerId, float playbackRate);
}
