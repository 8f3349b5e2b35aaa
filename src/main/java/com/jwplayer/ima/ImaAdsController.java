/*
 * Plays IMA SDK ads for a schedule of ad breaks and reports their events. requestAds fills a queue
 * of breaks and builds a new ImaEventTracker. playNextAdBreak takes the head break and copies its
 * tag URLs, and requestNextAdTag tries them one at a time, each with a new AdsLoader. When a
 * loader yields an AdsManager, onAdsManagerLoaded attaches listeners. An error moves on to the
 * next tag, ALL_ADS_COMPLETED moves on to the next break, and an empty queue unblocks content.
 * Activity pause and resume also pause and resume a playing ad, and a negative entitlement result
 * empties the queue.
 */
package com.jwplayer.ima;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.ads.factory.AdsLoaderFactory;
import com.jwplayer.util.AdTagCustomParams;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.OnDestroyObserver;
import com.jwplayer.lifecycle.OnPauseObserver;
import com.jwplayer.lifecycle.OnResumeObserver;
import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.PlayReason;
import com.jwplayer.pub.api.configuration.ads.ima.ImaCompanionSlot;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.AdPosition;
import com.longtailvideo.jwplayer.ads.AdEventHandler;
import com.longtailvideo.jwplayer.events.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.player.PlayerApi;
import com.longtailvideo.jwplayer.player.WebPlayerApi;
import com.longtailvideo.jwplayer.player.events.types.AdvertisingEventType;
import com.longtailvideo.jwplayer.player.events.types.ViewabilityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class ImaAdsController implements
        AdsLoader.AdsLoadedListener,
        EntitlementCheckListener,
        OnDestroyObserver,
        OnResumeObserver,
        OnPauseObserver {

    private static final String TAG = "g";

    private final AdEventHandler adsEventHandler;
    private final WebPlayerApi webPlayer;
    private final PlayerApi playerStateHandler;
    private final ImaAdPlayer imaVideoPlayer;
    private final AdWebViewHolder visibilityController;
    private final PlayerContentProgressProvider contentProgressProvider;
    private final ImaSdkFactory imaSdkFactory;
    private final ImaWebBridge imaNativePlugin;
    private ImaEventTracker imaEventTracker;
    private final EventDispatcher<ViewabilityEvent> viewabilityEventDispatcher;
    private final EventDispatcher<AdvertisingEventType> advertisingEventDispatcher;
    /**
     * Shared checker; requestAds registers this controller with it on every call that gets past
     * the entitlement gate.
     */
    private final EntitlementChecker2 entitlementController;
    private AdsLoader adsLoader;
    private AdsLoaderFactory adsLoaderFactory;
    private AdsManager adsManager;
    private ImaSdkSettings imaSdkSettings;
    /**
     * Breaks not started yet; playNextAdBreak removes the head when it begins a break.
     */
    private CopyOnWriteArrayList<AdBreak> pendingAdBreaks = new CopyOnWriteArrayList<>();
    /**
     * Break now playing, or null after ALL_ADS_COMPLETED; supplies the offset and custom params,
     * and is compared in requestAds to spot a repeated request.
     */
    private AdBreak currentAdBreak;
    private AdPosition currentAdPosition = AdPosition.UNKNOWN;
    /**
     * Remaining tag URLs of the current break, tried in order; playNextAdBreak clears them, so
     * tags after one that completes are dropped.
     */
    private CopyOnWriteArrayList<String> pendingAdTagUrls = new CopyOnWriteArrayList<>();
    private ViewGroup adsUiContainer;
    /**
     * Rebuilt for each ad request and read when an ad starts.
     */
    private List<CompanionAdSlot> companionAdSlots;
    private List<ImaCompanionSlot> companionViewContainers;
    /**
     * Set on each requestAds; when true, cue points go to the web plugin and the manager survives
     * an empty queue.
     */
    private boolean isVmap = false;
    /**
     * When true, the LOADED event starts the manager at once.
     */
    private boolean playWhenReady = false;
    /**
     * Reset before each ad request and set again by LOADED, so requestAds only starts a manager
     * that has loaded.
     */
    private boolean adLoaded = false;
    /**
     * Starts true, so requests go ahead before the first entitlement result; once a false result
     * arrives, requestAds returns early.
     */
    private boolean canPlayAds = true;
    /**
     * Set when an ad starts or resumes and cleared when the manager or loader is released; gates
     * the lifecycle pause and resume.
     */
    private boolean adPlaying = false;
    private Context context;
    private AdDisplayContainer adDisplayContainer;
    private AdErrorEvent.AdErrorListener adErrorListener;

    public ImaAdsController(ImaWebBridge imaNativePluginHandler,
                            ImaSdkFactory imaSdkFactory,
                            PlayerContentProgressProvider imaContentProgressProvider,
                            AdWebViewHolder imaVisibilityController,
                            ImaAdPlayer imaVideoPlayer,
                            WebPlayerApi webPlayer,
                            PlayerApi playerStateHandler,
                            EventDispatcher<ViewabilityEvent> internalViewabilityEventDispatcher,
                            EventDispatcher<AdvertisingEventType> internalAdvertisingEventDispatcher,
                            EntitlementChecker2 imaEntitlementController,
                            AdsLoaderFactory adsLoaderFactory,
                            ViewGroup adsUiContainer,
                            Context context,
                            ImaSdkSettings settings,
                            List<ImaCompanionSlot> companionViewContainers,
                            AdErrorEvent.AdErrorListener adErrorListener,
                            LifecycleEventDispatcher lifecycleEventDispatcher,
                            Handler uiThreadHandler,
                            AdEventHandler adsEventHandler) {
        this.adsEventHandler = adsEventHandler;
        imaNativePlugin = imaNativePluginHandler;
        this.imaSdkFactory = imaSdkFactory;
        contentProgressProvider = imaContentProgressProvider;
        visibilityController = imaVisibilityController;
        this.imaVideoPlayer = imaVideoPlayer;
        this.webPlayer = webPlayer;
        this.playerStateHandler = playerStateHandler;
        this.viewabilityEventDispatcher = internalViewabilityEventDispatcher;
        this.advertisingEventDispatcher = internalAdvertisingEventDispatcher;
        this.entitlementController = imaEntitlementController;
        this.adsLoaderFactory = adsLoaderFactory;
        this.adsUiContainer = adsUiContainer;
        this.context = context;
        this.imaSdkSettings = settings;
        this.companionViewContainers = companionViewContainers;
        this.adErrorListener = adErrorListener;
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
    }

    /**
     * Example: if A is current with offset "10", a second call with A's tag list and offset "10"
     * only raises the pod size and may start the loaded manager. A call with offset "" or any
     * other tags rebuilds the queue and releases the old manager and loader.
     */
    public void requestAds(List<AdBreak> schedule, boolean isVmap, boolean playImmediately) {
        // An empty schedule returns before the entitlement check and leaves all state as it was.
        if (schedule.isEmpty()) {
            return;
        }
        String tag = (String) schedule.get(0).getTag().get(0);
        String offset = schedule.get(0).getOffset();

        if (!canPlayAds) {
            return;
        }

        // If the result is already known, it is posted to the UI thread, so canPlayAds changes
        // only after this call has finished.
        entitlementController.checkEntitlement(this);

        this.isVmap = isVmap;
        this.playWhenReady = playImmediately;

        if (currentAdBreak != null) {

            boolean tagsAreTheSame = currentAdBreak.getTag().equals(schedule.get(0).getTag());
            boolean offsetIsNotDynamic = (schedule.get(0).getOffset().equals(""));
            boolean offsetHasNotChanged = (currentAdBreak.getOffset().equals(schedule.get(0).getOffset()));

            // An empty offset never counts as the same break, so such a schedule is always queued
            // again.
            if (!offsetIsNotDynamic && tagsAreTheSame && offsetHasNotChanged) {
                // setPodSize only raises the count, so a shorter schedule cannot shrink an active
                // pod.
                imaEventTracker.podCounter.setPodSize(schedule.size());
                // If the manager has not loaded yet, the LOADED handler starts it, because
                // playWhenReady was just set.
                if (playImmediately && adLoaded) {
                    adsManager.start();
                }
                return;
            }
        }

        pendingAdBreaks.clear();
        pendingAdBreaks.addAll(schedule);

        // Set up event tracker
        AdBreak firstAdBreak = schedule.get(0);
        AdPosition adPosition = ModuleLoader.getAdPosition(firstAdBreak);

        // The initial pod size is the number of breaks; STARTED can raise it from the ad's pod
        // info.
        ImaEventTracker eventTracker = new ImaEventTracker((String) firstAdBreak.getTag().get(0), this.adsEventHandler, this.advertisingEventDispatcher, this.viewabilityEventDispatcher, this.imaVideoPlayer, adPosition, schedule.size());
        imaVideoPlayer.setImaEventTracker(eventTracker);
        imaEventTracker = eventTracker;

        // A manager and loader left from the earlier schedule are released before the new queue
        // starts.
        destroy();
        playNextAdBreak();
    }

    /**
     * On pause, non-live playback pauses through the ad player and live playback through the
     * manager; resume always goes through the manager. Does nothing before a manager exists.
     */
    public void pauseAd(boolean shouldPause) {
        if (adsManager == null) {
            return;
        }
        if (shouldPause) {
            if (!playerStateHandler.isLive()) {
                imaVideoPlayer.pauseAd(null);
            } else {
                this.adsManager.pause();
            }
        } else {
            this.adsManager.resume();
        }
    }

    /**
     * Does nothing until a manager has loaded.
     */
    public void skipAd() {
        if (adsManager == null) {
            return;
        }
        this.adsManager.skip();
    }

    /**
     * Does nothing until a manager has loaded.
     */
    public void discardAdBreak() {
        if (adsManager == null) {
            return;
        }
        this.adsManager.discardAdBreak();
    }

    public void mute(boolean shouldMute) {
        imaVideoPlayer.muteAd(shouldMute);
    }

    /**
     * May be called repeatedly: with no manager or loader it only asks the holder to remove its
     * web view.
     */
    public void destroy() {
        if (adsManager != null) {
            adsManager.destroy();
            adsManager = null;
        }

        if (visibilityController != null) {
            visibilityController.removeWebView();
        }

        releaseAdsLoader();
    }

    /**
     * Called with the manager for a successful ad request; it is attached, initialised, given cue
     * points if VMAP, and only then stored in adsManager.
     */
    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        AdsManager manager = adsManagerLoadedEvent.getAdsManager();
        // The tracker counts the error as an ended ad; requestNextAdTag then tries the break's
        // next tag, or the next break once the tags run out.
        manager.addAdErrorListener(new AdErrorEvent.AdErrorListener() {
            @Override
            public void onAdError(AdErrorEvent adErrorEvent) {

                Log.e("IMADBG", "Ad Error: " + adErrorEvent.getError().getMessage());
                imaEventTracker.onAdError(adErrorEvent);
                requestNextAdTag();
            }
        });
        manager.addAdEventListener(new AdEvent.AdEventListener() {
            @Override
            public void onAdEvent(AdEvent adEvent) {
                if (adEvent.getType() != AdEvent.AdEventType.AD_PROGRESS) {
                    Log.e("IMADBG", "Event: " + adEvent.getType());
                }
                // The current break's offset is read on every event, so currentAdBreak must be set
                // while this manager sends events.
                ImaEventTracker tracker = imaEventTracker;
                AdPosition adPosition = currentAdPosition;
                String offset = currentAdBreak.getOffset();
                Ad ad = adEvent.getAd();

                // Report the event to the tracker
                switch (adEvent.getType()) {
                    case LOG:
                        Objects.toString(adEvent.getAdData());
                        break;
                    case LOADED: {
                        // A VMAP load is always reported as a preroll; offsets are lowercased with
                        // Locale.US so the text does not depend on the device language.
                        AdPosition position = isVmap ? AdPosition.PRE : adPosition;
                        Map<String, String> params = new HashMap<>();
                        params.put("adposition", position.toString().toLowerCase(Locale.US));
                        params.put("offset", offset.toLowerCase(Locale.US));
                        tracker.handler.onAdLoaded(tracker.buildEventJson(null, params));
                        break;
                    }
                    // Clearing currentAd stops a later CONTENT_RESUME_REQUESTED from reporting
                    // this ad as finished a second time.
                    case COMPLETED:
                        tracker.currentAd = null;
                        tracker.notifyAdFinished(adEvent.getAd());
                        tracker.podCounter.onAdEnded(adEvent.getAd());
                        break;
                    case CLICKED:
                        // The flag marks the next pause and resume as click-through until a
                        // RESUMED event clears it.
                        tracker.clickThroughPending = true;
                        tracker.notifyAdClicked(adEvent.getAd());
                        break;
                    case SKIPPED:
                        tracker.currentAd = null;
                        tracker.notifyAdSkipped(adEvent.getAd());
                        tracker.podCounter.onAdEnded(adEvent.getAd());
                        break;
                    case STARTED: {
                        AdPodInfo adPodInfo = ad.getAdPodInfo();
                        if (adPodInfo != null) {
                            tracker.podCounter.setPodSize(adPodInfo.getTotalAds());
                        }
                        ImaEventTracker.PodCounter podCounter = tracker.podCounter;
                        // The counter counts ended ads, so it is zero only for the first ad of a
                        // pod. Example: in a pod of 3, only the first STARTED sends this extra
                        // state event, because after one COMPLETED it reads 1.
                        if (podCounter.adsStarted == 0) {
                            tracker.notifyAdEventWithState(adEvent.getAd(), null);
                        }
                        tracker.currentAd = adEvent.getAd();
                        tracker.notifyAdStarted(adEvent.getAd());
                        tracker.notifyPlayed(adEvent.getAd(), PlayReason.EXTERNAL);
                        break;
                    }
                    case PAUSED: {
                        PauseReason pauseReason = tracker.clickThroughPending ? PauseReason.CLICK_THROUGH : PauseReason.EXTERNAL;
                        tracker.notifyPauseReason(adEvent.getAd(), pauseReason);
                        break;
                    }
                    case RESUMED: {
                        PlayReason playReason = PlayReason.EXTERNAL;
                        if (tracker.clickThroughPending) {
                            playReason = PlayReason.CLICK_THROUGH;
                            tracker.clickThroughPending = false;
                        }
                        tracker.notifyPlayed(adEvent.getAd(), playReason);
                        break;
                    }
                    case CONTENT_RESUME_REQUESTED:
                        // Reports an ad as finished when content resumes while it was never
                        // completed or skipped.
                        if (tracker.currentAd != null) {
                            tracker.notifyAdFinished(tracker.currentAd);
                        }
                        break;
                    default:
                        break;
                }

                switch (adEvent.getType()) {
                    case LOADED:
                        adLoaded = true;
                        // Without playWhenReady the loaded manager waits until a later requestAds
                        // call starts it.
                        if (playWhenReady) {
                            adPlaying = true;
                            manager.start();
                        }
                        break;
                    case CONTENT_PAUSE_REQUESTED:
                        // Runs a script in the web player to hold content while IMA plays the ad.
                        imaNativePlugin.jsExecutor.execute("playerInstance.plugins.imaPluginSdk.blockContent();");
                        break;
                    case CLICKED:
                        // No break here: after pausing the web player for the click, control falls
                        // into RESUMED, which marks the ad as playing and resumes the ad player.
                        webPlayer.pause(PauseReason.CLICK_THROUGH);
                        // fall through to resumed case
                    case RESUMED:
                        adPlaying = true;
                        imaVideoPlayer.resumeAd();
                        break;
                    case STARTED: {
                        List<CompanionAdSlot> filledSlots = new ArrayList<>();

                        // Filled slots are shown and unfilled ones hidden, then only the filled
                        // ones are reported.
                        for (CompanionAdSlot slot : companionAdSlots) {
                            slot.getContainer().setVisibility(slot.isFilled() ? View.VISIBLE : View.GONE);
                            if (slot.isFilled()) {
                                filledSlots.add(slot);
                            }
                        }
                        if (!filledSlots.isEmpty()) {
                            imaEventTracker.sendCompanionSlots(filledSlots);
                        }
                        break;
                    }
                    case ALL_ADS_COMPLETED:
                        // Only the loader is released here; the manager is kept, and if the queue
                        // is empty, playNextAdBreak unblocks content.
                        currentAdBreak = null;
                        releaseAdsLoader();
                        playNextAdBreak();
                        break;
                    case CONTENT_RESUME_REQUESTED:
                        // With no breaks left, content is unblocked and a non-VMAP manager
                        // destroyed; otherwise nothing happens here.
                        destroyIfNoPendingBreaks();
                        break;
                    default:
                        break;
                }
            }
        });

        manager.init();

        if (isVmap) {
            setCuePoints(manager);
        }

        adsManager = manager;
    }

    private void hideCompanionSlots() {
        if (companionAdSlots != null) {
            for (CompanionAdSlot slot : companionAdSlots) {
                slot.getContainer().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onEntitlementCheckComplete(boolean canPlayAds) {
        this.canPlayAds = canPlayAds;
        if (!this.canPlayAds) {
            playWhenReady = false;
            pendingAdBreaks.clear();
            destroyIfNoPendingBreaks();
        }
    }

    public ImaEventTracker getImaEventTracker() {
        return imaEventTracker;
    }

    /**
     * Returns true when no breaks are queued. It unblocks content every time that holds, even when
     * no manager exists, and keeps a VMAP manager alive.
     */
    private boolean destroyIfNoPendingBreaks() {
        if (pendingAdBreaks.size() <= 0) {
            imaNativePlugin.unblockContent();
            // Done with ads: destroy the ads manager unless this is a VMAP schedule
            if (adsManager != null && !isVmap) {
                adsManager.destroy();
                adsManager = null;
                adPlaying = false;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: with breaks [A(t1,t2), B(t3)], A becomes current with tags [t1,t2] and t1 is
     * requested. If t1 fails, t2 is tried. If t2 also fails, or A finishes, B starts with t3.
     */
    private void playNextAdBreak() {
        visibilityController.removeWebView();

        // Nothing left to play
        if (destroyIfNoPendingBreaks()) return;

        AdBreak firstBreak = pendingAdBreaks.get(0);
        currentAdBreak = firstBreak;
        currentAdPosition = ModuleLoader.getAdPosition(firstBreak);

        pendingAdTagUrls.clear();

        // Replaces the previous break's leftover tags, if any, with this break's tags.
        pendingAdTagUrls.addAll(firstBreak.getTag());
        pendingAdBreaks.remove(0);

        requestNextAdTag();
    }


    /**
     * Calls playNextAdBreak when the tags run out, and that in turn calls this method again, so
     * the two walk the whole queue until destroyIfNoPendingBreaks stops it.
     */
    private void requestNextAdTag() {
        if (pendingAdTagUrls.size() <= 0) {
            playNextAdBreak();
            return;
        }

        String tag = pendingAdTagUrls.get(0);

        pendingAdTagUrls.remove(0);

        // The tracker's tag is updated before the request, so events from this request carry this
        // URL.
        imaEventTracker.setTagUrl(tag);

        AdsRequest request = imaSdkFactory.createAdsRequest();
        request.setAdTagUrl(tag);

        Map<String, String> paramMap = currentAdBreak.getCustomParams();
        AdTagCustomParams.appendCustomParams(request, paramMap);

        request.setContentProgressProvider(contentProgressProvider);
        // The muted hint is taken from whether the player controls are visible.
        request.setAdWillPlayMuted(playerStateHandler.isControlsVisible());

        // Cleared so that requestAds cannot start a manager until this request reports LOADED.
        adLoaded = false;

        adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(adsUiContainer, imaVideoPlayer);
        companionAdSlots = new ArrayList<>();

        // Builds one IMA companion slot per configured slot, using the same container and size.
        for (ImaCompanionSlot jwCompanionSlot : companionViewContainers) {
            CompanionAdSlot companionSlot = imaSdkFactory.createCompanionAdSlot();
            companionSlot.setContainer(jwCompanionSlot.getContainer());
            companionSlot.setSize(jwCompanionSlot.getWidth(), jwCompanionSlot.getHeight());
            companionAdSlots.add(companionSlot);
        }

        adDisplayContainer.setCompanionSlots(companionAdSlots);

        // The loader gets this controller and the shared error listener, which releaseAdsLoader
        // later removes from it.
        adsLoader = AdsLoaderFactory.createAdsLoader(this.imaSdkFactory, adDisplayContainer, context, imaSdkSettings, adErrorListener, this);
        adsLoader.requestAds(request);
    }

    /**
     * Copies the boxed cue list into a primitive array for the web plugin. Example: [0.0, 30.0]
     * becomes {0.0f, 30.0f}.
     */
    private void setCuePoints(AdsManager manager) {
        List<Float> cues = manager.getAdCuePoints();
        float[] positions = new float[cues.size()];
        for (int i = 0; i < cues.size(); i++) {
            positions[i] = cues.get(i);
        }
        imaNativePlugin.setCues(positions);
    }

    @Override
    public void onDestroy() {
        // Releases only the loader; the ads manager is left as it is.
        releaseAdsLoader();
    }

    @Override
    public void onResume() {
        // Resumes only an ad this controller marked as playing.
        if (adPlaying) {
            pauseAd(false);
        }
    }

    @Override
    public void onPause() {
        // Pauses only an ad this controller marked as playing.
        if (adPlaying) {
            pauseAd(true);
        }
    }

    private void releaseAdsLoader() {
        if (adsLoader != null) {
            // Listeners are removed before release, so the released loader can no longer call back
            // into this controller.
            adsLoader.removeAdErrorListener(adErrorListener);
            adsLoader.removeAdsLoadedListener(this);
            adsLoader.release();
            adsLoader = null;
            adPlaying = false;
        }
    }
}
