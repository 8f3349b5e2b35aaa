/*
 * An event with no player attached, made by passing null to Event.
 */
package com.jwplayer.events.internal;

import com.jwplayer.pub.api.events.Event;

public final class EmptyEvent extends Event {
    public EmptyEvent() {
        super(null);
    }
}
