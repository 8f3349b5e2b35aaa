package com.longtailvideo.jwplayer.webbridge;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jwplayer.pub.api.events.listeners.ExternalLinkHandler;

import java.net.URISyntaxException;

/**
 * Implements the ExternalLinkHandler interface by creating a new intent that starts an activity to
 * handle on Android.
 */
public final class ExternalLinkIntentHandler implements ExternalLinkHandler {
    private Context context;

    /**
     *
     * @param context The application context (used to start activities)
     */

    public ExternalLinkIntentHandler(Context context) {
        this.context = context;
    }

    /**
     * Starts an activity to handle the specified linkUri. Any uri scheme handled by Android can
     * be handled, including custom schemes.
     *
     * @param linkUri An Android-recognized URI describing a link to an external content
     */
    @Override
    public final void openWindow(String linkUri) {

        try {
            // Parsing with flags 0 accepts plain URIs and intent: URIs alike; a malformed string
            // throws URISyntaxException and nothing is started.
            Intent browserIntent = Intent.parseUri(linkUri, 0);
            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing the component and selector leaves resolution to the BROWSABLE category, so
            // a parsed intent: URI cannot name a specific activity directly.
            browserIntent.setComponent(null);
            browserIntent.setSelector(null);
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Only URISyntaxException is caught; a failure to resolve or start an activity
            // propagates to the caller.
            context.startActivity(browserIntent);

        } catch (URISyntaxException e) {
            Log.e("JWPlayerSDK", "Invalid URI: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
