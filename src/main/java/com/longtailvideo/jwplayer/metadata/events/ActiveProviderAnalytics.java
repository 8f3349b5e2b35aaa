/*
 * Keeps one AnalyticsListener attached to whichever PlayerControllerEntry the ProviderSelector
 * reports as active. The constructor registers for provider changes. setAnalyticsListener stores
 * the listener and applies it at once to the current provider. Each change detaches the listener
 * from the previous entry's analytics delegate before attaching it to the new one. release undoes
 * the registration and drops every reference.
 */
package com.longtailvideo.jwplayer.metadata.events;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.jwplayer.providertracking.ProviderSelector;
import com.longtailvideo.jwplayer.playback.session.PlayerControllerEntry;

public final class ActiveProviderAnalytics implements ProviderSelector.ProviderListener {

    public ProviderSelector activeProviderTracker;

    public PlayerControllerEntry activeProvider;

    public AnalyticsListener analyticsListener;

    public ActiveProviderAnalytics(ProviderSelector activeProviderTracker) {
        this.activeProviderTracker = activeProviderTracker;
        this.activeProviderTracker.addListener(this);
    }

    private void setAnalyticsListener(AnalyticsListener analyticsListener) {
        this.analyticsListener = analyticsListener;
        // Pushing the current provider through the change callback means a listener set after the
        // provider became active still reaches it, without waiting for the next change.
        onActiveProviderChanged(this.activeProviderTracker.getActiveProvider());
    }

    @Override // com.jwplayer.providertracking.ProviderSelector.ProviderListener
    public final void onActiveProviderChanged(PlayerControllerEntry newProvider) {
        // The previous provider is detached first so that two analytics delegates never feed the
        // same listener at once.
        clearProviderListener();
        this.activeProvider = newProvider;
        newProvider.getAnalyticsDelegate().setAnalyticsListener(this.analyticsListener);
    }

    public final void clearProviderListener() {
        PlayerControllerEntry playerControllerEntry = this.activeProvider;
        if (playerControllerEntry != null) {
            playerControllerEntry.getAnalyticsDelegate().setAnalyticsListener((AnalyticsListener) null);
        }
    }

    /**
     * After release, activeProviderTracker is null, so the instance cannot be used again.
     */
    private void release() {
        clearProviderListener();
        this.activeProviderTracker.removeListener(this);
        this.activeProviderTracker = null;
        this.activeProvider = null;
        this.analyticsListener = null;
    }
}
