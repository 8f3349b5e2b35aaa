/*
 * Implements ItemLabels by returning an empty string for both the name and the label.
 */
package com.longtailvideo.jwplayer.player;

public final class NullPlayerInfo implements ItemLabels {

    @Override
    public final String getName() {
        return "";
    }

    @Override
    public final String getLabel() {
        return "";
    }
}
