/*
 * Supplies the player's interface text by looking up the jwplayer string resources through the
 * Context given at construction. Each getter maps to one resource and returns whatever the Context
 * resolves for it. The language tag is the exception: it comes from the JVM default Locale rather
 * than from the Context, so it need not match the locale the Context uses for resources.
 */
package com.longtailvideo.jwplayer.utils.localization;

import android.content.Context;

import com.longtailvideo.jwplayer.common.R;

import java.util.Locale;

public final class AndroidLocalizedStrings implements LocalizedStrings {
    /**
     * Every getter except getLanguageTag resolves through this Context, so the text follows that
     * Context's resource configuration at the moment of the call.
     */
    private final Context context;

    public AndroidLocalizedStrings(Context context) {
        this.context = context;
    }

    @Override
    public final String getNextUp() {
        // No result is cached. Each call performs a fresh lookup, so a configuration change shows
        // up on the next call.
        return context.getString(R.string.jwplayer_next_up);
    }

    @Override
    public final String getNextUpCountdown() {
        return context.getString(R.string.jwplayer_next_up_countdown);
    }

    @Override
    public final String getAdCountdown() {
        return context.getString(R.string.jwplayer_ad_countdown);
    }

    @Override
    public final String getAuto() {
        return context.getString(R.string.jwplayer_auto);
    }

    @Override
    public final String getOff() {
        return context.getString(R.string.jwplayer_off);
    }

    @Override
    public final String getUnknownCc() {
        return context.getString(R.string.jwplayer_unknown_cc);
    }

    @Override
    public final String getUnknownAudioTrack() {
        return context.getString(R.string.jwplayer_unknown_audiotrack);
    }

    @Override
    public final String getElapsed() {
        return context.getString(R.string.jwplayer_elapsed);
    }

    @Override
    public final String getRemaining() {
        return context.getString(R.string.jwplayer_remaining);
    }

    @Override
    public final String getHour() {
        // Singular and plural forms for hours, minutes and seconds are separate resources, and
        // nothing in this class chooses between them.
        return context.getString(R.string.jwplayer_hour);
    }

    @Override
    public final String getHours() {
        return context.getString(R.string.jwplayer_hours);
    }

    @Override
    public final String getMinute() {
        return context.getString(R.string.jwplayer_minute);
    }

    @Override
    public final String getMinutes() {
        return context.getString(R.string.jwplayer_minutes);
    }

    @Override
    public final String getSecond() {
        return context.getString(R.string.jwplayer_second);
    }

    @Override
    public final String getSeconds() {
        return context.getString(R.string.jwplayer_seconds);
    }

    @Override
    public final String getLanguageTag() {
        // Gives a hyphenated BCP 47 tag such as "en-US" for the default Locale, read at call time.
        // It is independent of the Context.
        return Locale.getDefault().toLanguageTag();
    }

    @Override
    public final String getAdXOfY() {
        // Returned as stored in the resource; no formatting arguments are applied here, and the
        // same holds for every other getter.
        return context.getString(R.string.jwplayer_advertising_ad_x_of_y);
    }

    @Override
    public final String getAdRemainingTime() {
        return context.getString(R.string.jwplayer_advertising_remaining_time);
    }

    @Override
    public final String getAdLoadingAd() {
        return context.getString(R.string.jwplayer_advertising_loading_ad);
    }

    @Override
    public final String getAdDefault() {
        return context.getString(R.string.jwplayer_advertising_ad_default);
    }

    @Override
    public final String getAdSkipMessage() {
        return context.getString(R.string.jwplayer_advertising_skip_message);
    }

    @Override
    public final String getAdSkipText() {
        return context.getString(R.string.jwplayer_advertising_skip_text);
    }

    @Override
    public final String getLiveBroadcast() {
        return context.getString(R.string.jwplayer_live_broadcast);
    }

    @Override
    public final String getPlaylist() {
        return context.getString(R.string.jwplayer_playlist);
    }

    @Override
    public final String getRecommendations() {
        return context.getString(R.string.jwplayer_recommendations);
    }

    @Override
    public final String getJustWatched() {
        return context.getString(R.string.jwplayer_just_watched);
    }
}
