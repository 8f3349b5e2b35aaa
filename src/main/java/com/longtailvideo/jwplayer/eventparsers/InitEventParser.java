/*
 * Turns a general player event delivered as JSON into a ReadyEvent or a SetupErrorEvent, chosen by
 * its GeneralEventType; any other type yields null. Missing fields fall back to defaults:
 * setupTime 0, message "" and code -1.
 */
package com.longtailvideo.jwplayer.eventparsers;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.longtailvideo.jwplayer.webbridge.events.types.GeneralEventType;

import org.json.JSONException;
import org.json.JSONObject;

public final class InitEventParser extends EventParser
{
    private static final String SETUP_TIME_KEY = "setupTime";
    private static final String MESSAGE_KEY = "message";
    private static final String CODE_KEY = "code";


    @Override
    public final Event createEvent(Enum eventType, JSONObject data) throws JSONException
    {
        // The cast throws ClassCastException if the enum passed in is not a GeneralEventType.
        return parseEventByType((GeneralEventType) eventType, data);
    }

    private Event parseEventByType(GeneralEventType eventType, JSONObject data) throws JSONException
    {
        switch (eventType) {
            case READY:
                return createReadyEvent(data);
            case SETUP_ERROR:
                return createSetupErrorEvent(data);
            default:
                // Callers get null for every general type other than READY and SETUP_ERROR.
                return null;
        }
    }

    private ReadyEvent createReadyEvent(JSONObject data) throws JSONException
    {
        // For example, {"setupTime": 412.5} gives 412.5, and a payload without the key gives 0.
        final double setupTime = data.optDouble(SETUP_TIME_KEY, 0);
        return new ReadyEvent(getPlayer(), setupTime);
    }

    private SetupErrorEvent createSetupErrorEvent(JSONObject data) throws JSONException
    {
        final String message = data.optString(MESSAGE_KEY, "");
        // For example, {"message": "x"} with no "code" key produces a SetupErrorEvent with message
        // "x" and code -1.
        final int code = data.optInt(CODE_KEY, -1);
        return new SetupErrorEvent(getPlayer(), message, code);
    }
}
