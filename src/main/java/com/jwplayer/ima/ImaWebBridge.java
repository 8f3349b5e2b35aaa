/*
 * Lets the web player drive native IMA ads through a JavaScript interface added to its WebView.
 * JavaScript-bridge calls arrive on a background thread, so each entry point except setCues posts
 * its work to the UI handler. init builds the SDK settings, an ImaAdPlayer and an
 * ImaAdsController. The request, pause, mute, skip and discard calls act only once that controller
 * exists. Ad errors go to the event tracker and then unblock content by running a script in the
 * web player, and destroy tears down the controller and the ad player.
 */
package com.jwplayer.ima;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.api.configuration.ads.ima.ImaSdkSettings2;
import com.jwplayer.api.json.helpers.AdBreakJsonHelper;
import com.jwplayer.api.json.helpers.ImaSdkSettingsJsonHelper;
import com.jwplayer.ads.factory.AdsLoaderFactory;
import com.jwplayer.ads.factory.AdsManagerFactory;
import com.jwplayer.ads.factory.PlaybackControllerFactory;
import com.jwplayer.ads.factory.StreamLoaderFactory;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.media.utils.SurfaceManager;
import com.jwplayer.providertracking.UrlResolver;
import com.jwplayer.pub.api.configuration.ads.ima.AdvertisingWithImaConfig;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.markers.CueMarker;
import com.longtailvideo.jwplayer.ads.AdEventHandler;
import com.longtailvideo.jwplayer.ads.AdManagerHolder;
import com.longtailvideo.jwplayer.captions.markers.AdMarkerFactory;
import com.longtailvideo.jwplayer.player.JsExecutor;
import com.longtailvideo.jwplayer.player.PlayerApi;
import com.longtailvideo.jwplayer.player.PlayerEventHandler;
import com.longtailvideo.jwplayer.player.PlayerStateTracker;
import com.longtailvideo.jwplayer.player.ScriptExecutor;
import com.longtailvideo.jwplayer.player.WebPlayerApi;
import com.longtailvideo.jwplayer.events.dispatch.AdEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.ViewableEventDispatcher;
import com.longtailvideo.jwplayer.core.events.types.AdvertisingEventType;
import com.longtailvideo.jwplayer.core.events.types.ViewabilityEvent;
import com.longtailvideo.jwplayer.playback.session.PlayerControllerGroup;
import com.longtailvideo.jwplayer.player.MediaPlayerController;
import com.longtailvideo.jwplayer.player.PlayerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;

public class ImaWebBridge {

  /**
   * Name under which the page's scripts see this object.
   */
  private static final String JS_INTERFACE_NAME = "ImaNativePlugin";
  private final Context context;
  private final LifecycleEventDispatcher lifecycleDispatcher;
  private final PlayerContentProgressProvider contentProgressProvider;

  private final ViewGroup adUiContainer;
  private final WebPlayerApi webPlayer;

  private final PlayerApi playerStateHandler;
  private final Handler uiHandler;
  private final AdWebViewHolder visibilityController;

  private final AdBreakJsonHelper adBreakJsonHelper;
  private final ImaSdkSettingsJsonHelper settingsJsonHelper;

  private final EventDispatcher<AdvertisingEventType> advertisingDispatcher;
  private final EventDispatcher<ViewabilityEvent> viewabilityDispatcher;

  private final AdsManagerFactory imaControllerFactory;

  private final PlaybackControllerFactory imaVideoPlayerFactory;

  private final ImaSdkFactory imaSdkFactory;
  private final MediaPlayerController mediaPlayerController;
  final JsExecutor jsExecutor;
  private AdEventHandler adsEventHandler;
  private SurfaceManager surfaceManager;

  /**
   * The ad player and controller below stay null until init runs and are nulled again by destroy.
   */
  private ImaAdPlayer adPlayer;
  ImaSdkSettings imaSdkSettings;
  private ImaAdsController adsManager;
  /**
   * Null until requestAdBreaks succeeds; destroy does not clear it.
   */
  private ImaEventTracker imaEventTracker;
  private AdErrorEvent.AdErrorListener adErrorListener;

  public ImaWebBridge(
      Context context,
      LifecycleEventDispatcher lifecycleEventDispatcher,
      WebView webView,
      Handler uiThreadHandler,
      ScriptExecutor jsExecutor,
      ViewGroup adUiContainer,
      PlayerContentProgressProvider imaContentProgressProvider,
      AdWebViewHolder imaVisibilityController,
      PlayerImpl mediaPlayerController,
      PlayerEventHandler webPlayer,
      PlayerStateTracker playerStateHandler,
      ViewableEventDispatcher internalViewabilityEventDispatcher,
      AdEventDispatcher internalAdvertisingEventDispatcher,
      ImaSdkSettingsJsonHelper imaSdkSettingsJsonHelper,
      AdBreakJsonHelper adBreakJsonHelper,
      AdsManagerFactory imaControllerFactory,
      PlaybackControllerFactory imaVideoPlayerFactory,
      ImaSdkFactory imaSdkFactory,
      PlayerControllerGroup surfaceManager,
      AdManagerHolder adsEventHandler) {
    this.context = context;
    this.lifecycleDispatcher = lifecycleEventDispatcher;
    this.uiHandler = uiThreadHandler;
    this.jsExecutor = jsExecutor;
    this.adUiContainer = adUiContainer;
    this.contentProgressProvider = imaContentProgressProvider;
    this.visibilityController = imaVisibilityController;

    this.mediaPlayerController = mediaPlayerController;
    this.webPlayer = webPlayer;
    this.playerStateHandler = playerStateHandler;
    this.viewabilityDispatcher = internalViewabilityEventDispatcher;
    this.advertisingDispatcher = internalAdvertisingEventDispatcher;
    this.settingsJsonHelper = imaSdkSettingsJsonHelper;
    this.adBreakJsonHelper = adBreakJsonHelper;
    this.imaControllerFactory = imaControllerFactory;

    this.imaVideoPlayerFactory = imaVideoPlayerFactory;

    this.imaSdkFactory = imaSdkFactory;
    this.surfaceManager = surfaceManager;
    this.adsEventHandler = adsEventHandler;

    // addJavascriptInterface has to run on the UI thread, and the object shows up in JavaScript
    // only for pages loaded after registration.
    uiThreadHandler.post(() -> webView.addJavascriptInterface(this, JS_INTERFACE_NAME));

    // After logging and tracking, content is unblocked so the web player can carry on once an ad
    // fails.
    adErrorListener =
        new AdErrorEvent.AdErrorListener() {
          @Override
          public void onAdError(AdErrorEvent adErrorEvent) {
            Log.e("IMADBG", "Ad Error: " + adErrorEvent.getError().getMessage());
            if (imaEventTracker != null) {
              imaEventTracker.onAdError(adErrorEvent);
            }
            unblockContent();
          }
        };
  }

  @JavascriptInterface
  public void init(String imaSdkSettingsJson, String licenseToken) {
    // The license token is handed to EntitlementChecker2 when the controller is built.
    uiHandler.post(() -> initSdk(imaSdkSettingsJson, licenseToken));
  }

  @JavascriptInterface
  public void requestAds(String adBreakJsonArr, boolean playWhenReady) {
    // adBreakJsonArr is a JSON array of ad breaks, parsed on the UI thread; a parse failure is
    // only printed.
    uiHandler.post(() -> requestAdBreaks(adBreakJsonArr, playWhenReady));
  }

  @JavascriptInterface
  public void requestVmap(String vmapUrl) {
    uiHandler.post(() -> requestVmapAds(vmapUrl));
  }

  @JavascriptInterface
  public void playAd(String[] tags) {
    Objects.toString(tags);
    // Each string is treated as a standalone ad tag, not VMAP, and is requested with play-on-init
    // set to true.
    uiHandler.post(() -> requestTagAds(tags, false));
  }

  @JavascriptInterface
  public void pauseAd(boolean paused) {
    uiHandler.post(
        () -> {
          // Calls made before init or after destroy find adsManager null and are dropped; the same
          // holds for mute, skipAd and discardAdBreak.
          if (adsManager != null) {
            adsManager.pauseAd(paused);
          }
        });
  }

  @JavascriptInterface
  public void mute(boolean isMuted) {
    uiHandler.post(
        () -> {
          if (adsManager != null) {
            adsManager.mute(isMuted);
          }
        });
  }

  @JavascriptInterface
  public void skipAd() {
    uiHandler.post(
        () -> {
          if (adsManager != null) {
            adsManager.skipAd();
          }
        });
  }

  @JavascriptInterface
  public void discardAdBreak() {
    uiHandler.post(
        () -> {
          if (adsManager != null) {
            adsManager.discardAdBreak();
          }
        });
  }

  @JavascriptInterface
  public void setCues(float[] cues) {
    // Runs directly on the bridge thread. Each float offset is turned into its string form, for
    // example 10.0f → "10.0", before a marker is built.
    List<CueMarker> cueMarker = new ArrayList<>(cues.length);
    for (float cue : cues) {
      cueMarker.add(AdMarkerFactory.createAdMarker(String.valueOf(cue)));
    }
    webPlayer.setCues(cueMarker);
  }

  public final void unblockContent() {
    // The ad error listener calls this after every ad error.
    jsExecutor.execute("playerInstance.plugins.imaPluginSdk.unblockContent();");
  }

  @JavascriptInterface
  public void destroy() {
    // The controller is destroyed before the ad player. Both references are nulled so later bridge
    // calls are ignored until init builds new ones.
    uiHandler.post(() -> {
      if (adsManager != null){
        adsManager.destroy();
        adsManager = null;
      }
      if (null != adPlayer) {
        adPlayer.destroy();
        adPlayer = null;
      }
      });
  }

  private void blockContent() {
    jsExecutor.execute("playerInstance.plugins.imaPluginSdk.blockContent();");
  }

  private void initSdk(String imaSdkConfig, String licenseKey) {
    // Default settings with the device locale are used when the config is null, fails to parse, or
    // yields null. For example, the locale en_US becomes "en_us".
    ImaSdkSettings imaSdkSettings = null;
    if (imaSdkConfig != null) {
      try {
        ImaSdkSettings2 settings = settingsJsonHelper.parseJson(imaSdkConfig);
        imaSdkSettings = ImaSdkSettingsFactory.createSdkSettings(imaSdkFactory, settings);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    if (imaSdkSettings == null) {
      imaSdkSettings = imaSdkFactory.createImaSdkSettings();
      imaSdkSettings.setLanguage(
              context.getResources().getConfiguration().locale.toString().toLowerCase(Locale.US));
    }
    this.imaSdkSettings = imaSdkSettings;
    // Stays empty unless the player's advertising config is an AdvertisingWithImaConfig.
    List companionSlots = new ArrayList<>();
    if (this.playerStateHandler.getConfig().getAdvertisingConfig()
        instanceof AdvertisingWithImaConfig) {
      companionSlots =
          ((AdvertisingWithImaConfig) this.playerStateHandler.getConfig().getAdvertisingConfig())
              .getCompanionSlots();
    }

    UrlResolver urlUtil = new UrlResolver();

    ImaAdPlayer player =
        new ImaAdPlayer(
            lifecycleDispatcher,
            mediaPlayerController,
            webPlayer,
            playerStateHandler,
            surfaceManager,
            urlUtil
          );

    AdsLoaderFactory loaderFactory =
        new AdsLoaderFactory();

    // Covers a config that parsed but left the language null or empty.
    if (imaSdkSettings.getLanguage() == null || imaSdkSettings.getLanguage().isEmpty()) {
      imaSdkSettings.setLanguage(
              context.getResources().getConfiguration().locale.toString().toLowerCase(Locale.US));
    }
    // Builds the controller that owns ad loading and playback, wiring in the ad player, the error
    // listener and an entitlement checker for the license key.
    this.adsManager =
        new ImaAdsController(
            this,
            imaSdkFactory,
            contentProgressProvider,
            visibilityController,
            player,
            webPlayer,
            playerStateHandler,
            viewabilityDispatcher,
            advertisingDispatcher,
            EntitlementChecker2.getInstance(
                lifecycleDispatcher,
                uiHandler,
                new StreamLoaderFactory(),
                licenseKey),
                loaderFactory,
                adUiContainer,
                context,
                imaSdkSettings,
                companionSlots,
                adErrorListener,
                lifecycleDispatcher,
                uiHandler,
                adsEventHandler
            );
    this.adPlayer = player;
  }

  /**
   * Like requestTagAds, this drops the request while adsManager is null, so calling it before init
   * does nothing. The event tracker is captured only on this path, and the error listener relies on it.
   */
  private void requestAdBreaks(String adBreaks, boolean playOnInitialized) {
    if (adsManager == null) {
      return;
    }
    try {
      List<AdBreak> adBreakList = adBreakJsonHelper.listFromJson(adBreaks);
      adsManager.requestAds(adBreakList, false, playOnInitialized);
      this.imaEventTracker = adsManager.getImaEventTracker();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private void requestVmapAds(String adBreaks) {
    // The single VMAP URL becomes one tag ad break flagged as VMAP.
    requestTagAds(new String[] {adBreaks}, true);
  }

  private void requestTagAds(String[] adBreaks, boolean isVmap) {
    // Each tag becomes its own ad break with an empty offset, so two tags give two breaks of one
    // tag each. Unlike requestAdBreaks, this path does not update the event tracker.
    List<AdBreak> adBreaksList = new ArrayList<>(adBreaks.length);
    for (String tag: adBreaks) {
      String[] tagArray = {tag};
      AdBreak adBreak = new AdBreak.Builder().tag(tagArray).offset("").build();
      adBreaksList.add(adBreak);
    }
    if (adsManager != null) {
      adsManager.requestAds(adBreaksList, isVmap, true);
    }
  }

  /**
   * Same teardown as destroy, but it runs on the caller's thread instead of being posted.
   */
  private void destroyInternal() {
    if (adsManager != null){
      adsManager.destroy();
      adsManager = null;
    }
    if (null != adPlayer) {
      adPlayer.destroy();
      adPlayer = null;
    }
  }
}
