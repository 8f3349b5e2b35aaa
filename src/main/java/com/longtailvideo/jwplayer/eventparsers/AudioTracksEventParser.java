/*
 * Turns JSON packets from the event bridge into audio-track events: either the whole track list
 * with the selected index, or only a newly selected index. createEvent switches on the event type
 * and hands the packet to one of two private builders. Each builder reads its fields with defaults
 * and attaches the player that was set on the base parser. Any other event type yields null.
 */
package com.longtailvideo.jwplayer.eventparsers;

import com.jwplayer.api.json.helpers.AudioTrackJsonHelper;
import com.jwplayer.pub.api.events.AudioTrackChangedEvent;
import com.jwplayer.pub.api.events.AudioTracksEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.longtailvideo.jwplayer.web.bridge.eventtypes.AudioEventType;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AudioTracksEventParser extends EventParser<AudioEventType> {

    /**
     * One helper instance is shared by every instance of this parser and converts the tracks array
     * into AudioTrack objects.
     */
    private static final AudioTrackJsonHelper TRACK_LIST_HELPER = new AudioTrackJsonHelper();

    private static final String TRACKS_KEY        = "tracks";
    private static final String CURRENT_TRACK_KEY = "currentTrack";

    /**
     * Use the raw JSON from the bridge to return the corresponding event for the given event type
     *
     * @param eventType The type of the event to create
     * @param json      The raw JSON packet from the event bridge
     */
    @Override
    public Event createEvent(AudioEventType eventType, JSONObject json) throws JSONException {
        switch (eventType) {
            case AUDIO_TRACKS:
                return createTracksEvent(json);
            case AUDIO_TRACK_CHANGED:
                return createTrackChangedEvent(json);
            default:
                return null;
        }
    }

    private AudioTracksEvent createTracksEvent(JSONObject json) throws JSONException {
        // If the key is missing or its value is not an array, optJSONArray gives null, and that
        // null is passed to the helper unchanged.
        JSONArray jTracks = json.optJSONArray(TRACKS_KEY);
        List<AudioTrack> tracks = TRACK_LIST_HELPER.listFromJson(jTracks);
        // A packet with no currentTrack, such as {"tracks":[...]}, gives -1 here, while the
        // changed event below defaults to 0 instead.
        int track = json.optInt(CURRENT_TRACK_KEY, -1);
        return new AudioTracksEvent(getPlayer(), tracks, track);
    }

    private AudioTrackChangedEvent createTrackChangedEvent(JSONObject json) throws JSONException {
        // A missing currentTrack falls back to 0, which is the first track, not the -1 used for
        // the list event.
        int track = json.optInt(CURRENT_TRACK_KEY, 0);
        return new AudioTrackChangedEvent(getPlayer(), track);
    }

}
