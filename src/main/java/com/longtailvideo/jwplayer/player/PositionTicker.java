/*
 * Contract for a position reporter that can start, stop or report once.
 */
package com.longtailvideo.jwplayer.player;

public interface PositionTicker {
    void stopTimer();

    void startTimer();

    void tick();
}
