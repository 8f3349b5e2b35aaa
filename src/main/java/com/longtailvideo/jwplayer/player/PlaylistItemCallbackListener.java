/*
 * Declares a reset callback and a nested three-way playlist-item decision.
 */
package com.longtailvideo.jwplayer.player;

public interface PlaylistItemCallbackListener{
    void onCallbackReset();
    interface PlaylistItemDecision {
        void continuePlayback();
        void skip();
        void modify();
    }
}
