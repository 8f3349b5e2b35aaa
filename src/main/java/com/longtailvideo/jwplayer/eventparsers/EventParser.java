package com.longtailvideo.jwplayer.eventparsers;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.Event;
import com.longtailvideo.jwplayer.web.bridge.eventtypes.DispatchableEventType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates the correctly typed {@link Event} given an event type and a JSON packet
 */
public abstract class EventParser<T extends Enum<T> & DispatchableEventType> {

    /**
     * The player attached to every event this parser builds; it stays null until setPlayer is
     * called, and events made before then carry null.
     */
    protected JWPlayer player;

    public final JWPlayer getPlayer() {
        return player;
    }

    public final void setPlayer(JWPlayer player) {
        this.player = player;
    }

    /**
     * Use the raw JSON from the bridge to return the corresponding event for the given event type
     * @param eventType The type of the event to create
     * @param json The raw JSON packet from the event bridge
     */
    public abstract Event createEvent(T eventType, JSONObject json) throws JSONException;
}
