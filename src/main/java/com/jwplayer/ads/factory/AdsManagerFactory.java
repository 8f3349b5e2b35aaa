/*
 * Assembles an ImaAdsController by passing nearly all of its collaborators straight through to the
 * constructor. The one dependency built here is the entitlement handler, obtained from
 * EntitlementHandler.getInstance with the lifecycle dispatcher, the UI thread handler, a new
 * StreamLoaderFactory and the license token. The same lifecycle dispatcher and handler are then
 * passed to the controller as well, so the controller and the entitlement handler share them.
 */
package com.jwplayer.ads.factory;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.ima.AdWebViewHolder;
import com.jwplayer.ima.EntitlementHandler;
import com.jwplayer.ima.ImaAdPlayer;
import com.jwplayer.ima.ImaAdsController;
import com.jwplayer.ima.ImaWebBridge;
import com.jwplayer.ima.PlayerContentProgressProvider;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.configuration.ads.ima.ImaCompanionSlot;
import com.longtailvideo.jwplayer.ads.AdEventHandler;
import com.longtailvideo.jwplayer.player.PlayerApi;
import com.longtailvideo.jwplayer.player.WebPlayerApi;
import com.longtailvideo.jwplayer.events.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.webbridge.events.types.AdvertisingEventType;
import com.longtailvideo.jwplayer.webbridge.events.types.ViewabilityEvent;

import java.util.List;

public final class AdsManagerFactory {
    private static ImaAdsController createAdsManager(ImaWebBridge imaNativePlugin, ImaSdkFactory imaSdkFactory, PlayerContentProgressProvider imaContentProgressProvider, AdWebViewHolder imaVisibilityController, ImaAdPlayer imaVideoPlayer, WebPlayerApi webPlayer, PlayerApi playerStateHandler, EventDispatcher<ViewabilityEvent> internalViewabilityEventDispatcher, EventDispatcher<AdvertisingEventType> internalAdvertisingEventDispatcher, LifecycleEventDispatcher lifecycleEventDispatcher, Handler uiThreadHandler, String licenseToken, AdsLoaderFactory adsLoaderFactory, ViewGroup adsUiContainer, Context context, ImaSdkSettings sdkSettings, List<ImaCompanionSlot> imaCompanionSlots, AdErrorEvent.AdErrorListener adErrorListener, AdEventHandler adsEventHandler) {
        // Argument order must follow the ImaAdsController constructor; a new StreamLoaderFactory
        // is created on every call and goes only to getInstance, together with the license token.
        return new ImaAdsController(imaNativePlugin, imaSdkFactory, imaContentProgressProvider, imaVisibilityController, imaVideoPlayer, webPlayer, playerStateHandler, internalViewabilityEventDispatcher, internalAdvertisingEventDispatcher, EntitlementHandler.getInstance(lifecycleEventDispatcher, uiThreadHandler, new StreamLoaderFactory(), licenseToken), adsLoaderFactory, adsUiContainer, context, sdkSettings, imaCompanionSlots, adErrorListener, lifecycleEventDispatcher, uiThreadHandler, adsEventHandler);
    }
}
