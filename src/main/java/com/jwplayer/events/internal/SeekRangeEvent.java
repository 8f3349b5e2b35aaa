/*
 * Event carrying a SeekRange together with the player it belongs to; the range is set once in the
 * constructor and read through the public final field.
 */
package com.jwplayer.events.internal;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.ui.models.SeekRange;

public final class SeekRangeEvent extends Event {

    public final SeekRange seekRange;

    public SeekRangeEvent(JWPlayer player, SeekRange seekRange) {
        super(player);
        this.seekRange = seekRange;
    }

    private SeekRange getSeekRange() {
        return seekRange;
    }
}
