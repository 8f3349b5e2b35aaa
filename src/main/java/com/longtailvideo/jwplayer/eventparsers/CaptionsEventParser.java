package com.longtailvideo.jwplayer.eventparsers;

import com.jwplayer.api.json.helpers.CaptionJsonHelper;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.media.captions.Caption;
import com.longtailvideo.jwplayer.web.bridge.eventtypes.CaptionsEventType;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CaptionsEventParser extends EventParser<CaptionsEventType> {

    private static final String TRACK_KEY = "track";

    /**
     * Use the raw JSON from the bridge to return the corresponding event for the given event type
     *
     * @param eventType The type of the event to create
     * @param json      The raw JSON packet from the event bridge
     */
    @Override
    public Event createEvent(CaptionsEventType eventType, JSONObject json) throws JSONException {
        switch (eventType) {
            case CAPTIONS_LIST:
                return createCaptionsListEvent(json);
            case CAPTIONS_CHANGED:
                return createCaptionsChangedEvent(json);
            default:
                return null;
        }
    }

    private CaptionsListEvent createCaptionsListEvent(JSONObject json) throws JSONException {
        // A new helper is created on every list event, unlike the audio parser's shared static
        // one.
        CaptionJsonHelper trackListHelper = new CaptionJsonHelper();
        // The whole packet is handed to the helper as a string, not just one array, so the helper
        // reads its own keys from it.
        List<Caption> tracks = trackListHelper.listFromJson(json.toString());
        // A missing "track" becomes -1 in the list event but 0 in the changed event below, so the
        // two defaults differ.
        int track = json.optInt(TRACK_KEY, -1);
        return new CaptionsListEvent(getPlayer(), tracks, track);
    }

    private CaptionsChangedEvent createCaptionsChangedEvent(JSONObject json) throws JSONException {
        int track = json.optInt(TRACK_KEY, 0);
        return new CaptionsChangedEvent(getPlayer(), track);
    }

}
