/*
 * A contract for reading which player controller entry is active and for registering listeners
 * told when it changes.
 */
package com.jwplayer.providertracking;

import com.longtailvideo.jwplayer.playback.session.PlayerControllerEntry;

public interface ProviderSelector {

    PlayerControllerEntry getActiveProvider();

    void addListener(final ProviderListener listener);

    void removeListener(final ProviderListener listener);

    interface ProviderListener {

        void onActiveProviderChanged(final PlayerControllerEntry activeProvider);
    }

}
