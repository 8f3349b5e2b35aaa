/*
 * Applies subtitle choices to whichever playback provider the selector reports as active. For
 * track changes, it also updates the cast controller while a cast session runs.
 */
package com.jwplayer.control;

import com.jwplayer.cast.CastController;
import com.jwplayer.providertracking.ProviderSelector;

import java.util.Locale;

public final class SubtitlesController {
    private final CastController nativeCastController;
    public final ProviderSelector providerTracker;

    public SubtitlesController(ProviderSelector activeProviderTracker, CastController nativeCastController) {
        this.providerTracker = activeProviderTracker;
        this.nativeCastController = nativeCastController;
    }

    public final void setSubtitlesTrack(int subtitleTrackIndex) {
        // The local provider is updated first; casting only adds the remote update, and a null
        // cast controller skips it.
        providerTracker.getActiveProvider().setSubtitlesTrack(subtitleTrackIndex);
        if (isCastingActive()) {
            nativeCastController.setSubtitlesTrack(subtitleTrackIndex);
        }
    }

    private void setSubtitlesLocale(final Locale locale) {
        providerTracker.getActiveProvider().setSubtitlesLocale(locale);
    }

    private void setSubtitlesLanguageTag(final String strLocale) {
        // forLanguageTag parses tags such as "en-US"; an ill-formed tag does not throw, and its
        // ill-formed subtags and everything after them are ignored.
        final Locale locale = Locale.forLanguageTag(strLocale);
        providerTracker.getActiveProvider().setSubtitlesLocale(locale);
    }

    private boolean isCastingActive() {
        return nativeCastController != null
                && nativeCastController.castSessionTracker.isCasting();
    }
}
