package com.longtailvideo.jwplayer.eventparsers;

import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.Event;
import com.longtailvideo.jwplayer.web.bridge.eventtypes.CastEventType;

import org.json.JSONException;
import org.json.JSONObject;

public final class CastEventParser extends EventParser<CastEventType> {

    private static final String AVAILABLE_KEY = "available";
    private static final String ACTIVE_KEY = "active";
    private static final String DEVICE_NAME_KEY = "deviceName";

    /**
     * Use the raw JSON from the bridge to return the corresponding event for the given event type
     *
     * @param eventType The type of the event to create
     * @param json      The raw JSON packet from the event bridge
     */
    @Override
    public Event createEvent(CastEventType eventType, JSONObject json) throws JSONException {
        // Only CAST is handled; other cast event types return null.
        switch (eventType) {
            case CAST:
                return createCastEvent(json);
            default:
                return null;
        }
    }

    private CastEvent createCastEvent(JSONObject json) throws JSONException {
        // Each missing field takes a neutral default: not available, not active, and an empty
        // device name.
        boolean availability = json.optBoolean(AVAILABLE_KEY, false);
        boolean active = json.optBoolean(ACTIVE_KEY, false);
        String deviceName = json.optString(DEVICE_NAME_KEY, "");
        return new CastEvent(getPlayer(), availability, active, deviceName);
    }
}
