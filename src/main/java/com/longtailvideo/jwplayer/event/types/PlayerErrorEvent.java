/*
 * Extends ErrorEvent with an integer error code, forwarding the player, message and request id to
 * the superclass and passing null as its third argument.
 */
package com.longtailvideo.jwplayer.event.types;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.ErrorEvent;

public final class PlayerErrorEvent extends ErrorEvent {
    public final int errorCode;

    public PlayerErrorEvent(JWPlayer player, String message, int errorCode, int requestId) {
        super(player, message, null, requestId);
        this.errorCode = errorCode;
    }

    private int getErrorCode() {
        return errorCode;
    }
}
