/*
 * Forwards player ad events to an OMID ad session for the verification vendors listed on a VAST
 * ad. A player-config event tears down any earlier session and records mute, autostart and the
 * OMID settings. An ad impression that carries vendors either builds a session (from the bundled
 * OM SDK script, the allowed vendors' script URLs, the player view and its obstructions) or pings
 * every vendor's not-executed trackers when measurement can't run. Later ad, volume, mute and
 * fullscreen callbacks send media events to that session; calls that arrive before it has started
 * are queued and replayed once it starts. Complete or skip ends the session, and destroy ends it
 * and unregisters every listener.
 */
package com.longtailvideo.jwplayer.vast.omid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.iab.omid.library.jwplayer.a.a_2;
import com.iab.omid.library.jwplayer.a.i;
import com.iab.omid.library.jwplayer.a.m;
import com.iab.omid.library.jwplayer.a.n;
import com.iab.omid.library.jwplayer.a.q;
import com.iab.omid.library.jwplayer.a.r;
import com.iab.omid.library.jwplayer.h.g;
import com.jwplayer.api.PlayerApiHolder;
import com.jwplayer.events.internal.EventListeners;
import com.jwplayer.events.internal.PlayerConfigEvent;
import com.jwplayer.lifecycle.DestroyObserver;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.FriendlyAdObstruction;
import com.jwplayer.pub.api.FriendlyAdObstructions;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingWithVastCustomizations;
import com.jwplayer.pub.api.configuration.ads.OmidConfig;
import com.jwplayer.pub.api.configuration.ads.VerificationVendor;
import com.jwplayer.pub.api.events.AdClickEvent;
import com.jwplayer.pub.api.events.AdCompleteEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.AdSkippedEvent;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.VolumeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.R;
import com.longtailvideo.jwplayer.events.dispatch.AdEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.AudioEventDispatcher2;
import com.longtailvideo.jwplayer.events.dispatch.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SetupReadyDispatcher;
import com.longtailvideo.jwplayer.events.internal.types.AdvertisingEventType;
import com.longtailvideo.jwplayer.events.internal.types.GeneralEventType;
import com.longtailvideo.jwplayer.events.internal.types.ResizeEventType;
import com.longtailvideo.jwplayer.events.internal.types.VolumeEventType;
import com.longtailvideo.jwplayer.utils.ClockProvider;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Each listener interface here matches one registration in the constructor, and onDestroy removes
 * those same registrations. All session state lives in the fields below and is shared by every
 * handler.
 */
public final class OmidAdSessionController implements EventListeners.PlayerConfigListener, DestroyObserver, AdvertisingEvents.OnAdClickListener, AdvertisingEvents.OnAdCompleteListener, AdvertisingEvents.OnAdImpressionListener, AdvertisingEvents.OnAdPauseListener, AdvertisingEvents.OnAdPlayListener, AdvertisingEvents.OnAdSkippedListener, AdvertisingEvents.OnAdTimeListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnMuteListener, VideoPlayerEvents.OnVolumeListener {

    private View playerView;
    private Context context;
    private AdEventDispatcher advertisingEventDispatcher;
    private OmidSessionFactory omidSdkWrapper;
    private OmidPositionMapper omidAdPositionUtils;
    private ClockProvider resourceLoader;
    /**
     * Holds the OM SDK JavaScript read from a raw resource; null or empty means no session can be
     * built.
     */
    private String omidScript;
    private OmidConfig omidConfig;
    private a_2 adEvents;
    private com.iab.omid.library.jwplayer.a.a.b mediaEvents;
    private com.iab.omid.library.jwplayer.a.b adSession;
    /**
     * Holds the Runnables queued while sessionStarted is false; they are replayed in
     * onAdImpression and dropped by endSession.
     */
    private final PendingEventQueue cachedEventHandler;
    /**
     * The last quartile sent for the current ad; reset to UNKNOWN per session so that each
     * quartile is sent at most once.
     */
    private PlaybackQuartile lastQuartile;
    /**
     * The player volume scaled to 0..1 (a player volume of 40 gives 0.4); it is kept apart from
     * muted so that unmuting restores it.
     */
    private float mediaVolume;
    private boolean muted;
    private boolean hasVerifications;
    private final ObstructionMapper omidPurposeConverter;
    private final FriendlyAdObstructions friendlyAdObstructions;
    private AudioEventDispatcher2 volumeEventDispatcher;
    private FullscreenEventDispatcher resizeEventDispatcher;
    private SetupReadyDispatcher generalEventDispatcher;
    private VastErrorTracker errorPinger;
    /**
     * Used as the error code for not-executed trackers: 1 while the script is loaded, 3 after it
     * failed to load.
     */
    private int errorCode;
    private boolean autostart;
    /**
     * True from an impression or time event until complete or skip; fullscreen, mute and volume
     * are forwarded only while it is set.
     */
    private boolean adPlaying;
    private final n omidPartner;
    /**
     * Set only once the session has been built and started in onAdImpression; until then, handlers
     * queue themselves instead of sending events.
     */
    private boolean sessionStarted;

    /**
     * Registers for seven ad events, volume, mute, fullscreen, setup and destroy, so every
     * callback can arrive before any session exists. The OM script is loaded here and again in
     * onPlayerConfig if it is still missing.
     */
    public OmidAdSessionController(JWPlayerView playerView, String libVersion, Context context, AdEventDispatcher advertisingEventDispatcher, AudioEventDispatcher2 volumeEventDispatcher, FullscreenEventDispatcher resizeEventDispatcher, SetupReadyDispatcher generalEventDispatcher, VastErrorTracker errorPinger, LifecycleEventDispatcher lifecycleEventDispatcher, OmidSessionFactory omidSdkWrapper, OmidPositionMapper omidAdPositionUtils, ClockProvider resourceLoader, PendingEventQueue cachedEventHandler, PlayerApiHolder friendlyAdObstructions, ObstructionMapper omidPurposeConverter) {
        this.lastQuartile = PlaybackQuartile.UNKNOWN;
        this.mediaVolume = 1.0F;
        this.muted = false;
        this.hasVerifications = false;
        // Set before loadOmidScript runs at the end, so that a load failure's code 3 is not
        // overwritten.
        this.errorCode = 1;
        this.autostart = false;
        this.adPlaying = false;
        this.sessionStarted = false;
        this.playerView = playerView;
        this.context = context;
        this.advertisingEventDispatcher = advertisingEventDispatcher;
        this.omidSdkWrapper = omidSdkWrapper;
        this.omidAdPositionUtils = omidAdPositionUtils;
        this.resourceLoader = resourceLoader;
        this.friendlyAdObstructions = friendlyAdObstructions;
        this.omidPurposeConverter = omidPurposeConverter;
        advertisingEventDispatcher.addListener(AdvertisingEventType.AD_PLAY, this);
        this.advertisingEventDispatcher.addListener(AdvertisingEventType.AD_PAUSE, this);
        this.advertisingEventDispatcher.addListener(AdvertisingEventType.AD_CLICK, this);
        this.advertisingEventDispatcher.addListener(AdvertisingEventType.AD_IMPRESSION, this);
        this.advertisingEventDispatcher.addListener(AdvertisingEventType.AD_TIME, this);
        this.advertisingEventDispatcher.addListener(AdvertisingEventType.AD_COMPLETE, this);
        this.advertisingEventDispatcher.addListener(AdvertisingEventType.AD_SKIPPED, this);
        this.volumeEventDispatcher = volumeEventDispatcher;
        volumeEventDispatcher.addListener(VolumeEventType.VOLUME, this);
        this.volumeEventDispatcher.addListener(VolumeEventType.MUTE, this);
        this.resizeEventDispatcher = resizeEventDispatcher;
        resizeEventDispatcher.addListener(ResizeEventType.FULLSCREEN, this);
        this.generalEventDispatcher = generalEventDispatcher;
        this.generalEventDispatcher.addListener(GeneralEventType.SETUP, this);
        this.errorPinger = errorPinger;
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        this.cachedEventHandler = cachedEventHandler;
        this.loadOmidScript();
        com.iab.omid.library.jwplayer.a_2.a(context);
        // A libVersion of v becomes "android-v" in the partner passed to every session created
        // later.
        libVersion = "android-" + libVersion;
        g.a("Jwplayer", "Name is null or empty");
        g.a(libVersion, "Version is null or empty");
        this.omidPartner = new n("Jwplayer", libVersion);
    }

    private int getState() {
        return this.errorCode;
    }

    /**
     * Any failure while reading the resource leaves omidScript as it was and marks errorCode 3;
     * onPlayerConfig retries the read.
     */
    private void loadOmidScript() {
        try {
            this.omidScript = ClockProvider.readRawResource(this.context.getResources(), R.raw.omsdk_v1);
        } catch (Exception e) {
            e.printStackTrace();
            this.errorCode = 3;
        }
    }

    @Override
    public final void onPlayerConfig(PlayerConfigEvent playerConfigEvent) {
        PlayerConfig playerConfig = playerConfigEvent.playerConfig;
        // Retries a script load that failed earlier, so that a new config can still enable
        // measurement.
        if (this.omidScript == null || this.omidScript.isEmpty()) {
            this.loadOmidScript();
        }

        // Runs before the new config values are read, because endSession resets muted, autostart
        // and omidConfig; in the reverse order, those values would be wiped.
        this.endSession();
        this.muted = playerConfig.getMute();
        this.autostart = playerConfig.getAutostart();
        AdvertisingConfig advertisingConfig = playerConfig.getAdvertisingConfig();
        // omidConfig stays null for non-VAST clients or a missing advertising config, so
        // isOmidEnabled is false and no session is built. The cast relies on VAST configs being
        // AdvertisingWithVastCustomizations.
        if (advertisingConfig != null && advertisingConfig.getAdClient() == AdClient.VAST) {
            this.omidConfig = ((AdvertisingWithVastCustomizations)advertisingConfig).getOmidConfig();
        }

    }

    private OmidConfig getOmidConfig() {
        return this.omidConfig;
    }

    private boolean hasOmidScript() {
        return this.omidScript != null && !this.omidScript.isEmpty();
    }

    private boolean isOmidEnabled() {
        return this.omidConfig != null && this.omidConfig.isOmidEnabled();
    }

    /**
     * All three must hold: vendors on the current impression, a loaded script, and OMID enabled in
     * config. Every event handler checks this before doing anything.
     */
    private boolean isOmidSessionActive() {
        return this.hasVerifications && this.hasOmidScript() && this.isOmidEnabled();
    }

    /**
     * Clears only the state for one ad; volume, mute and config survive, so complete and skip can
     * use it between ads of the same setup.
     */
    private void resetSessionState() {
        this.lastQuartile = PlaybackQuartile.UNKNOWN;
        this.adPlaying = false;
        this.sessionStarted = false;
    }

    /**
     * Tears down the whole setup: closes any open session, returns volume to 1.0 unmuted, drops
     * the config and the queued events, and recomputes errorCode from whether the script is
     * present.
     */
    private void endSession() {
        if (this.adSession != null) {
            this.mediaEvents.a();
            this.adSession.b();
            this.adSession = null;
            this.mediaEvents = null;
            this.adEvents = null;
        }

        this.resetSessionState();
        this.mediaVolume = 1.0F;
        this.muted = false;
        this.omidConfig = null;
        this.errorCode = this.hasOmidScript() ? 1 : 3;
        this.autostart = false;
        this.cachedEventHandler.clear();
    }

    @Override
    public final void onAdImpression(AdImpressionEvent adImpressionEvent) {
        // Marks the ad as playing even when no session follows, which gates the fullscreen, mute
        // and volume handlers.
        this.adPlaying = true;
        List<VerificationVendor> adVerifications = adImpressionEvent.getAdVerifications();
        // Recomputed on each impression, so an ad without vendors turns off forwarding for its
        // whole run.
        this.hasVerifications = adVerifications != null && !adVerifications.isEmpty();
        if (this.hasVerifications) {
            // If the vendors exist but OMID is disabled or the script is missing, the else branch
            // below reports each vendor's not-executed trackers with errorCode (1 or 3).
            if (this.isOmidEnabled() && this.hasOmidScript()) {
                createOmidSession(adVerifications);

                Integer skipOffset = adImpressionEvent.getSkipOffset();
                com.iab.omid.library.jwplayer.a.a.e vastProperties;
                // An ad with a skip offset is marked skippable with that offset as a float (5
                // becomes 5.0f); otherwise it is non-skippable with a null offset. Both branches
                // take autoplay from the config's autostart and the position from the event.
                if (skipOffset != null) {
                    boolean autoPlay = this.autostart;
                    com.iab.omid.library.jwplayer.a.a.d position = OmidPositionMapper.toOmidPosition(adImpressionEvent.getAdPosition());
                    g.a(position, "Position is null");
                    Float skipOffsetValue = (float) skipOffset.intValue();
                    vastProperties = new com.iab.omid.library.jwplayer.a.a.e(true, skipOffsetValue, autoPlay, position);
                } else {
                    boolean autoPlay = this.autostart;
                    com.iab.omid.library.jwplayer.a.a.d position = OmidPositionMapper.toOmidPosition(adImpressionEvent.getAdPosition());
                    g.a(position, "Position is null");
                    vastProperties = new com.iab.omid.library.jwplayer.a.a.e(false, null, autoPlay, position);
                }

                // Runs on adEvents, which createOmidSession has just assigned, so it is set here.
                a_2 events = this.adEvents;
                g.a(vastProperties, "VastProperties is null");
                g.b(events.a);
                g.c(events.a);
                r session = events.a;
                JSONObject vastJson = vastProperties.a();
                session.d();
                session.c_3.a(vastJson);
                session.h_2 = true;

                // Replay the events that arrived before the session was ready
                PendingEventQueue eventQueue = this.cachedEventHandler;
                List cachedEvents = eventQueue.cachedEvents;
                // The queue is copied before replaying because a replayed handler can call
                // cacheEvent again; iterating the live list while it grows would fail, and the
                // clear below drops anything the replay re-queued.
                // sessionStarted goes true before the replay, so replayed handlers send their
                // events through the session instead of queueing them again.
                this.sessionStarted = true;
                Iterator eventIterator = (new ArrayList(cachedEvents)).iterator();

                while(eventIterator.hasNext()) {
                    Runnable event = (Runnable)eventIterator.next();
                    event.run();
                }

                eventQueue.clear();
            } else {
                // Each URL of each vendor gets one report with the shared errorCode; vendors with
                // no trackers add nothing.
                Iterator<VerificationVendor> vendorIterator = adVerifications.iterator();

                while(vendorIterator.hasNext()) {
                    VerificationVendor verificationVendor = vendorIterator.next();
                    Iterator<String> trackerIterator = verificationVendor.getVerificationNotExecutedTrackers().iterator();

                    while (trackerIterator.hasNext()) {
                        String url = trackerIterator.next();
                        this.errorPinger.reportError(url, this.errorCode);
                    }
                }
            }

        }
    }

    /**
     * Builds, registers and starts the session for one impression. It assigns adSession first,
     * then derives mediaEvents and adEvents from it, so all three refer to the same session. A
     * customReferenceData longer than 256 characters throws IllegalArgumentException out of
     * onAdImpression before any session is created.
     */
    private void createOmidSession(List<VerificationVendor> adVerifications) {
        List verificationScriptResources = new ArrayList();
        List allowedVendors = this.omidConfig.getAllowedVendors();

        // Walks the vendors from last to first, so the script resources end up in reverse of the
        // ad's order.
        for(int i = adVerifications.size() - 1; i >= 0; --i) {
            VerificationVendor vendor = adVerifications.get(i);
            // A null or empty allowlist admits every vendor. A vendor missing from a non-empty
            // list has its not-executed trackers reported with code 1 and adds no script.
            if (allowedVendors != null && !allowedVendors.isEmpty() && !allowedVendors.contains(vendor.getVendorName())) {
                for (String tracker : vendor.getVerificationNotExecutedTrackers()) {
                    this.errorPinger.reportError(tracker, 1);
                }
            } else {

                URL url;
                try {
                    // A JS resource that is not a valid URL reports the vendor's trackers with
                    // code 3 and skips the vendor, while the other vendors still load.
                    url = new URL(vendor.getJsResource());
                } catch (MalformedURLException e) {
                    for (String tracker : vendor.getVerificationNotExecutedTrackers()) {
                        this.errorPinger.reportError(tracker, 3);
                    }
                    continue;
                }

                String verificationParameters = vendor.getVerificationParameters();
                // Vendors with non-empty parameters are added with their name and parameters; the
                // others are added by URL alone.
                if (verificationParameters != null && !verificationParameters.isEmpty()) {
                    verificationScriptResources.add(q.a(vendor.getVendorName(),url, verificationParameters));
                } else {
                    verificationScriptResources.add(q.a(url));
                }
            }
        }

        com.iab.omid.library.jwplayer.a.c sessionConfiguration = com.iab.omid.library.jwplayer.a.c.a(com.iab.omid.library.jwplayer.a.f.VIDEO, com.iab.omid.library.jwplayer.a.j.VIEWABLE, m.NATIVE, m.NATIVE);
        n partner = this.omidPartner;
        String script = this.omidScript;
        String customReferenceData = this.omidConfig.getCustomReferenceData();
        g.a(partner, "Partner is null");
        g.a((Object) script, "OM SDK JS script content is null");
        g.a(verificationScriptResources, "VerificationScriptResources is null");
        // The limit counts Java chars, so 257 characters throws while exactly 256 passes.
        if (customReferenceData != null && customReferenceData.length() > 256) {
            throw new IllegalArgumentException("CustomReferenceData is greater than 256 characters");
        }
        com.iab.omid.library.jwplayer.a.d sessionContext = new com.iab.omid.library.jwplayer.a.d(partner, null, script, verificationScriptResources, null, customReferenceData, com.iab.omid.library.jwplayer.a.e.NATIVE);
        this.adSession = com.iab.omid.library.jwplayer.a.b.a(sessionConfiguration, sessionContext);
        this.mediaEvents = com.iab.omid.library.jwplayer.a.a.b.a(this.adSession);
        this.adEvents = a_2.a(this.adSession);
        // The player view is registered as the main view before any obstruction is added.
        this.adSession.a(this.playerView);
        Iterator<FriendlyAdObstruction> obstructionIterator = this.friendlyAdObstructions.getFriendlyAdObstructions().iterator();

        while(obstructionIterator.hasNext()) {
            FriendlyAdObstruction obstruction = obstructionIterator.next();
            com.iab.omid.library.jwplayer.a.b session = this.adSession;
            View obstructionView = obstruction.getView();
            FriendlyAdObstruction.Purpose purpose = obstruction.getPurpose();
            byte purposeIndex;
            // Maps the public purpose to an index, then the index to the library's purpose in the
            // second switch. An unknown value falls to OTHER in both steps.
            switch(purpose) {
                case VIDEO_CONTROLS:
                    purposeIndex = 0;
                    break;
                case CLOSE_AD:
                    purposeIndex = 1;
                    break;
                case NOT_VISIBLE:
                    purposeIndex = 2;
                    break;
                case OTHER:
                    purposeIndex = 3;
                    break;
                default:
                    purposeIndex = 3;
                    break;
            }

            i friendlyPurpose;
            switch(purposeIndex) {
                case 0:
                    friendlyPurpose = i.VIDEO_CONTROLS;
                    break;
                case 1:
                    friendlyPurpose = i.CLOSE_AD;
                    break;
                case 2:
                    friendlyPurpose = i.NOT_VISIBLE;
                    break;
                case 3:
                    friendlyPurpose = i.OTHER;
                    break;
                default:
                    friendlyPurpose = i.OTHER;
                    break;
            }

            session.a(obstructionView, friendlyPurpose, obstruction.getDetailedReason());
        }

        View view=this.playerView;

        // Every view of the player is registered as a player control obstruction
        List<View> viewTree = collectViewTree(view);

        Iterator<View> viewIterator = viewTree.iterator();

        while(viewIterator.hasNext()) {
            View controlView = viewIterator.next();
            this.adSession.a(controlView, i.VIDEO_CONTROLS, "Player Controls");
        }

        // This final call on the session comes only after the main view and every obstruction are
        // registered.
        this.adSession.a();
    }

        /**
         * Breadth-first walk that returns the root first, then each level's children in index
         * order; a non-group view or an empty group adds only itself. The root here is the player
         * view, so it is also listed among the control obstructions.
         */
        private static List<View> collectViewTree (View root){
            List<View> viewTree = new ArrayList<>();
            List<View> viewQueue = new ArrayList<>();

            viewQueue.add(root);
            while (!viewQueue.isEmpty()) {
                View current = viewQueue.remove(0);
                viewTree.add(current);

                if (current instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) current;
                    int childCount = viewGroup.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        viewQueue.add(viewGroup.getChildAt(i));
                    }
                }
            }
            return viewTree;
        }

    @Override
    public final void onAdComplete(AdCompleteEvent adCompleteEvent) {
        // Cleared before the activity check, so fullscreen, mute and volume stop forwarding even
        // when no session is active.
        this.adPlaying = false;
        if (this.isOmidSessionActive()) {
            if (!this.sessionStarted) {
                // The queued Runnable calls this same method again, and on replay sessionStarted
                // is true, so it takes the send branch.
                this.cachedEventHandler.cacheEvent(() -> this.onAdComplete(adCompleteEvent));
            } else {
                com.iab.omid.library.jwplayer.a.a.b media = this.mediaEvents;
                g.b(media.a);
                media.a.c_3.a("complete", null);
                // Ends the session after "complete" is sent and resets lastQuartile and
                // sessionStarted, so the next impression starts with a fresh session.
                this.adSession.b();
                this.adSession = null;
                this.resetSessionState();
            }
        }
    }

    @Override
    public final void onAdSkipped(AdSkippedEvent adSkippedEvent) {
        this.adPlaying = false;
        if (this.isOmidSessionActive()) {
            if (!this.sessionStarted) {
                this.cachedEventHandler.cacheEvent(() -> this.onAdSkipped(adSkippedEvent));
            } else {
                // Skip closes the session the same way endSession does, but keeps volume, mute and
                // config for the next ad.
                this.mediaEvents.a();
                this.adSession.b();
                this.adSession = null;
                this.resetSessionState();
            }
        }
    }

    @Override
    public final void onAdTime(AdTimeEvent adTimeEvent) {
        // Time events keep adPlaying set, so it also holds after play resumes without another
        // impression.
        this.adPlaying = true;
        if (this.isOmidSessionActive()) {
            double duration = adTimeEvent.getDuration();
            double currentPosition = adTimeEvent.getPosition();
            // A zero duration would make the ratio infinite or NaN, so these ticks are ignored.
            if (duration != 0.0D) {
                PlaybackQuartile adQuartile;
                quartileUpdate: {
                    // Position over duration; for example, 12 s of a 30 s ad gives 0.4. The
                    // branches test it against 0, 0.25, 0.5 and 0.75 in rising order, and anything
                    // the last test does not catch falls to THIRD.
                    double percentCompleted = currentPosition / duration;
                    if (OmidPositionMapper.isLessThan(percentCompleted, 0.0D)) {
                        adQuartile = PlaybackQuartile.UNKNOWN;
                    } else if (OmidPositionMapper.isLessThan(percentCompleted, 0.25D)) {
                        adQuartile = PlaybackQuartile.START;
                    } else if (OmidPositionMapper.isLessThan(percentCompleted, 0.5D)) {
                        adQuartile = PlaybackQuartile.FIRST;
                    } else if (OmidPositionMapper.isLessThan(percentCompleted, 0.75D)) {
                        adQuartile = PlaybackQuartile.SECOND;
                    } else {
                        adQuartile = PlaybackQuartile.THIRD;
                    }

                    // Only report a quartile once, and only moving forward
                    if (adQuartile == this.lastQuartile || adQuartile.ordinal() <= this.lastQuartile.ordinal()) {
                        break quartileUpdate;
                    }

                    // Only ticks that reach a new quartile are queued. lastQuartile is not updated
                    // while queuing, so several START ticks may queue; on replay the first sends
                    // START and the later ones match lastQuartile and are dropped.
                    if (!this.sessionStarted) {
                        this.cachedEventHandler.cacheEvent(() -> this.onAdTime(adTimeEvent));
                        break quartileUpdate;
                    }

                    switch(adQuartile) {
                        case START:
                            // The impression is published on the first START tick, not in
                            // onAdImpression. The flag checked below is set after publishing, so a
                            // second attempt on the same session throws IllegalStateException. Any
                            // exception from the call in the try block is ignored, and the
                            // following check decides whether to publish.
                            a_2 events = this.adEvents;
                            g.a(events.a);
                            g.c(events.a);
                            if (!events.a.g()) {
                                try {
                                    events.a.a();
                                } catch (Exception e) {
                                }
                            }

                            if (events.a.g()) {
                                r session = events.a;
                                if (session.g_2) {
                                    throw new IllegalStateException("Impression event can only be sent once");
                                }

                                Object[] impressionArgs = new Object[1];
                                com.iab.omid.library.jwplayer.g.a bridge = session.c_3;
                                com.iab.omid.library.jwplayer.d.h messenger = com.iab.omid.library.jwplayer.d.h.a();
                                WebView webView = bridge.c();
                                impressionArgs[0] = bridge.a_3;
                                messenger.a(webView, "publishImpressionEvent", impressionArgs);
                                session.g_2 = true;
                            }

                            com.iab.omid.library.jwplayer.a.a.b media = this.mediaEvents;
                            // The duration goes in as a float and must be positive; the zero case
                            // was filtered above, and a negative one throws here.
                            float mediaDuration = (float)duration;
                            float volume = this.mediaVolume;
                            if (mediaDuration <= 0.0F) {
                                throw new IllegalArgumentException("Invalid Media duration");
                            }

                            com.iab.omid.library.jwplayer.a.a.b.a(volume);
                            g.b(media.a);
                            JSONObject startJson = new JSONObject();
                            com.iab.omid.library.jwplayer.h.c.a(startJson, "duration", Float.valueOf(mediaDuration));
                            // The start payload uses mediaVolume as the player volume, along with
                            // the duration and the device volume.
                            com.iab.omid.library.jwplayer.h.c.a(startJson, "mediaPlayerVolume", Float.valueOf(volume));
                            com.iab.omid.library.jwplayer.h.c.a(startJson, "deviceVolume", Float.valueOf(com.iab.omid.library.jwplayer.d.i.a().a));
                            media.a.c_3.a("start", startJson);
                            break;
                        case FIRST:
                            // FIRST, SECOND and THIRD each send a single named quartile event with
                            // no payload.
                            media = this.mediaEvents;
                            g.b(media.a);
                            media.a.c_3.a("firstQuartile", null);
                            break;
                        case SECOND:
                            media = this.mediaEvents;
                            g.b(media.a);
                            media.a.c_3.a("midpoint", null);
                            break;
                        case THIRD:
                            media = this.mediaEvents;
                            g.b(media.a);
                            media.a.c_3.a("thirdQuartile", null);
                            break;
                        default:
                            break;
                    }

                    // Recorded only after a send, so a queued tick does not mark its quartile as
                    // already reported.
                    this.lastQuartile = adQuartile;
                }

            }
        }
    }

    @Override
    public final void onAdPause(AdPauseEvent adPauseEvent) {
        if (this.isOmidSessionActive()) {
            if (!this.sessionStarted) {
                this.cachedEventHandler.cacheEvent(() -> this.onAdPause(adPauseEvent));
            } else {
                com.iab.omid.library.jwplayer.a.a.b media = this.mediaEvents;
                g.b(media.a);
                media.a.c_3.a("pause", null);
            }
        }
    }

    @Override
    public final void onAdPlay(AdPlayEvent adPlayEvent) {
        if (this.isOmidSessionActive()) {
            if (!this.sessionStarted) {
                this.cachedEventHandler.cacheEvent(() -> this.onAdPlay(adPlayEvent));
            } else {
                // Only a play that comes out of PAUSED is reported, as a resume; play from any
                // other state sends nothing.
                if (adPlayEvent.getOldState() == PlayerState.PAUSED) {
                    com.iab.omid.library.jwplayer.a.a.b media = this.mediaEvents;
                    g.b(media.a);
                    media.a.c_3.a("resume", null);
                }

            }
        }
    }

    @Override
    public final void onAdClick(AdClickEvent adClickEvent) {
        if (this.isOmidSessionActive()) {
            if (!this.sessionStarted) {
                this.cachedEventHandler.cacheEvent(() -> this.onAdClick(adClickEvent));
            } else {
                com.iab.omid.library.jwplayer.a.a.b media = this.mediaEvents;
                com.iab.omid.library.jwplayer.a.a.a interactionType = com.iab.omid.library.jwplayer.a.a.a.CLICK;
                g.a(interactionType, "InteractionType is null");
                g.b(media.a);
                JSONObject interactionJson = new JSONObject();
                com.iab.omid.library.jwplayer.h.c.a(interactionJson, "interactionType", interactionType);
                media.a.c_3.a("adUserInteraction", interactionJson);
            }
        }
    }

    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
        // Fullscreen changes outside an ad, or before an impression, are dropped rather than
        // queued.
        if (this.isOmidSessionActive() && this.adPlaying) {
            if (!this.sessionStarted) {
                this.cachedEventHandler.cacheEvent(() -> this.onFullscreen(fullscreenEvent));
            } else {
                com.iab.omid.library.jwplayer.a.a.b media = this.mediaEvents;
                // true maps to FULLSCREEN and false to NORMAL for the playerStateChange payload.
                com.iab.omid.library.jwplayer.a.a.c playerState = fullscreenEvent.getFullscreen() ? com.iab.omid.library.jwplayer.a.a.c.FULLSCREEN : com.iab.omid.library.jwplayer.a.a.c.NORMAL;
                g.a(playerState, "PlayerState is null");
                g.b(media.a);
                JSONObject stateJson = new JSONObject();
                com.iab.omid.library.jwplayer.h.c.a(stateJson, "state", playerState);
                media.a.c_3.a("playerStateChange", stateJson);
            }
        }
    }

    @Override
    public final void onMute(MuteEvent muteEvent) {
        if (this.isOmidSessionActive() && this.adPlaying) {
            if (!this.sessionStarted) {
                this.cachedEventHandler.cacheEvent(() -> this.onMute(muteEvent));
            } else {
                // Mute state is stored only here and in onPlayerConfig, so mutes outside ad
                // playback do not update it. The value sent is 0 while muted and mediaVolume
                // otherwise.
                this.muted = muteEvent.getMute();
                this.mediaEvents.b(this.muted ? 0.0F : this.mediaVolume);
            }
        }
    }

    @Override
    public final void onVolume(VolumeEvent volumeEvent) {
        if (this.isOmidSessionActive() && this.adPlaying) {
            if (!this.sessionStarted) {
                this.cachedEventHandler.cacheEvent(() -> this.onVolume(volumeEvent));
            } else {
                // Converts the player's 0-100 volume to 0..1; 40 becomes 0.4, but a muted player
                // still reports 0 until unmuted.
                this.mediaVolume = volumeEvent.getVolume() / 100.0F;
                this.mediaEvents.b(this.muted ? 0.0F : this.mediaVolume);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Runs while the dispatchers are still set, so an open session is closed before the
        // references are cleared.
        this.endSession();
        this.playerView = null;
        this.context = null;
        // Removes exactly the registrations made in the constructor, then nulls each dispatcher so
        // this controller holds no player objects.
        this.advertisingEventDispatcher.removeListener(AdvertisingEventType.AD_PLAY, this);
        this.advertisingEventDispatcher.removeListener(AdvertisingEventType.AD_PAUSE, this);
        this.advertisingEventDispatcher.removeListener(AdvertisingEventType.AD_CLICK, this);
        this.advertisingEventDispatcher.removeListener(AdvertisingEventType.AD_IMPRESSION, this);
        this.advertisingEventDispatcher.removeListener(AdvertisingEventType.AD_TIME, this);
        this.advertisingEventDispatcher.removeListener(AdvertisingEventType.AD_COMPLETE, this);
        this.advertisingEventDispatcher.removeListener(AdvertisingEventType.AD_SKIPPED, this);
        this.advertisingEventDispatcher = null;
        this.volumeEventDispatcher.removeListener(VolumeEventType.VOLUME, this);
        this.volumeEventDispatcher.removeListener(VolumeEventType.MUTE, this);
        this.volumeEventDispatcher = null;
        this.resizeEventDispatcher.removeListener(ResizeEventType.FULLSCREEN, this);
        this.resizeEventDispatcher = null;
        this.generalEventDispatcher.removeListener(GeneralEventType.SETUP, this);
        this.generalEventDispatcher = null;
        this.errorPinger = null;
    }
}
