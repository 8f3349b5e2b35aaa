/*
 * Event name strings that PlayerEventType uses as its dispatch names.
 */
package com.jwplayer.events.internal;

public final class EventNames {
    public static final String SEEK_RANGE = "seekRange";
    public static final String PLAYLIST_ITEM_TRANSITION = "playlistItemTransition";
}
