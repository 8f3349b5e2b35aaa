/*
 * Builds an IMA ads loader from the SDK factory for the given context, settings and display
 * container, then registers the supplied error and loaded listeners on it, so the caller receives
 * a loader that already reports both outcomes.
 */
package com.jwplayer.ads.factory;

import android.content.Context;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

public class AdsLoaderFactory {
    public static AdsLoader createAdsLoader(ImaSdkFactory imaSdkFactory, AdDisplayContainer adDisplayContainer, Context context, ImaSdkSettings settings, AdErrorEvent.AdErrorListener adErrorListener, AdsLoader.AdsLoadedListener adsLoadedListener) {
        final AdsLoader adsLoader = imaSdkFactory.createAdsLoader(context, settings, adDisplayContainer);
        adsLoader.addAdErrorListener(adErrorListener);
        adsLoader.addAdsLoadedListener(adsLoadedListener);
        return adsLoader;
    }
}
