package com.longtailvideo.jwplayer.eventparsers;

import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.Event;
import com.longtailvideo.jwplayer.web.bridge.eventtypes.BufferEventType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only BUFFER_CHANGE is handled; any other buffer event type returns null.
 */
public final class BufferChangeEventParser extends EventParser<BufferEventType> {

    private static final String BUFFER_PERCENT_KEY = "bufferPercent";
    private static final String POSITION_KEY = "position";
    private static final String DURATION_KEY = "duration";

    /**
     * Use the raw JSON from the bridge to return the corresponding event for the given event type
     *
     * @param eventType The type of the event to create
     * @param json      The raw JSON packet from the event bridge
     */
    @Override
    public Event createEvent(BufferEventType eventType, JSONObject json) throws JSONException {
        switch (eventType) {
            case BUFFER_CHANGE:
                return createBufferChangeEvent(json);
            default:
                return null;
        }
    }

    private BufferChangeEvent createBufferChangeEvent(JSONObject json) throws JSONException {
        // Absent or non-numeric fields fall back to 0, so a sparse packet still yields an event
        // instead of throwing.
        int percent = json.optInt(BUFFER_PERCENT_KEY, 0);
        double position = json.optDouble(POSITION_KEY, 0);
        double duration = json.optDouble(DURATION_KEY, 0);
        // The player comes from setPlayer; if that was never called, the event is built with a
        // null player.
        return new BufferChangeEvent(getPlayer(), percent, position, duration);
    }
}
