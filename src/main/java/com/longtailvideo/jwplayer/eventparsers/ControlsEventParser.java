package com.longtailvideo.jwplayer.eventparsers;

import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.events.DisplayClickEvent;
import com.jwplayer.pub.api.events.Event;
import com.longtailvideo.jwplayer.web.bridge.eventtypes.ControlsEventType;

import org.json.JSONException;
import org.json.JSONObject;

public final class ControlsEventParser extends EventParser<ControlsEventType> {
    private static final String CONTROLS_KEY = "controls";
    private static final String VISIBLE_KEY = "visible";

    /**
     * Use the raw JSON from the bridge to return the corresponding event for the given event type
     *
     * @param eventType The type of the event to create
     * @param json      The raw JSON packet from the event bridge
     */
    @Override
    public Event createEvent(ControlsEventType eventType, JSONObject json) throws JSONException {
        switch (eventType) {
            case CONTROLS:
                return createControlsEvent(json);
            case DISPLAY_CLICK:
                return createDisplayClickEvent();
            case CONTROLBAR_VISIBILITY:
                return createControlBarVisibilityEvent(json);
        }

        // Reached for any type not matched in the switch, which has no default branch, so unknown
        // control events yield null.
        return null;
    }

    private ControlsEvent createControlsEvent(JSONObject json) throws JSONException {
        // A missing "controls" flag reads as false.
        boolean controls = json.optBoolean(CONTROLS_KEY, false);
        return new ControlsEvent(getPlayer(), controls);
    }

    /**
     * Click events carry no payload, so the JSON is not passed in.
     */
    private DisplayClickEvent createDisplayClickEvent() throws JSONException {
        return new DisplayClickEvent(getPlayer());
    }

    private ControlBarVisibilityEvent createControlBarVisibilityEvent(JSONObject json) throws JSONException {
        // getBoolean throws JSONException when "visible" is absent or not a boolean, unlike the
        // opt calls elsewhere, so a bad packet fails here instead of taking a default.
        boolean visible = json.getBoolean(VISIBLE_KEY);
        return new ControlBarVisibilityEvent(getPlayer(), visible);
    }
}
