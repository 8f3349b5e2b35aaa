/*
 * Turns IMA ad events into player tracking calls through the AbstractAdEventTracker base, whose
 * handler, buildEventJson and notify methods it uses. ImaAdsController reads and writes its
 * package-private state directly: the current ad, the click-through flag and a PodCounter. The
 * counter counts ended ads; when the count reaches the expected pod size, it sends a pod event,
 * resets itself and stops the viewability tracker. Viewable impressions are reported for the last
 * ad that started, and every event JSON carries the ad player's current progress.
 */
package com.jwplayer.ima;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.PlayReason;
import com.jwplayer.pub.api.media.ads.AdPosition;
import com.longtailvideo.jwplayer.ads.AdEventHandler;
import com.longtailvideo.jwplayer.events.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.player.events.types.AdvertisingEventType;
import com.longtailvideo.jwplayer.player.events.types.ViewabilityEvent;
import com.longtailvideo.jwplayer.tracking.ViewabilityTracker;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class ImaEventTracker extends AbstractAdEventTracker {

    private static final String TAG = "j";
    private final ImaAdPlayer adPlayer;
    /**
     * Used by describeAdPosition; UNKNOWN makes it fall back to the pod's time offset.
     */
    private AdPosition adPosition;
    /**
     * Last ad passed to notifyAdStarted; the viewability callback reports this ad.
     */
    private Ad lastAd;
    PodCounter podCounter;

    /**
     * Ad that has started but not yet completed or been skipped.
     */
    Ad currentAd;

    boolean clickThroughPending = false;
    private ViewabilityTracker eventTracker;

    /**
     * totalAds is the starting pod size; the tracker also registers itself with the ad player.
     */
    public ImaEventTracker(String tag,
                           AdEventHandler adsEventHandler,
                           EventDispatcher<AdvertisingEventType> internalAdvertisingEventDispatcher,
                           EventDispatcher<ViewabilityEvent> internalViewabilityEventDispatcher,
                           ImaAdPlayer adPlayer,
                           AdPosition adPosition,
                           int totalAds) {
        super(adsEventHandler);
        lastAd = null;
        tagName = tag;
        this.adPlayer = adPlayer;
        this.adPosition = adPosition;
        this.podCounter = new PodCounter(totalAds);
        adPlayer.setImaEventTracker(this);

        // The viewability callback reports the last started ad, which is set in notifyAdStarted.
        this.eventTracker = new ViewabilityTracker(internalAdvertisingEventDispatcher, internalViewabilityEventDispatcher, () -> sendCompanionAds(lastAd));
    }

    /**
     * Called for each tag tried, so later event JSON names the tag URL now in use.
     */
    public final void setTagUrl(String tag) {
        this.tagName = tag;
    }

    private void setExpectedAdCount(int totalAds) {
        this.podCounter.setPodSize(totalAds);
    }

    private void dispatchAdEvent(AdEvent adEvent, AdPosition adPosition, String offset, boolean isVmap) {
        AdEvent.AdEventType eventType = adEvent.getType();
        Ad ad = adEvent.getAd();


        switch (eventType) {
            case STARTED:
                AdPodInfo adPodInfo = ad.getAdPodInfo();
                if (adPodInfo != null) {
                    podCounter.setPodSize(adPodInfo.getTotalAds());
                }
                this.podCounter.onFirstAdStarted(adEvent.getAd());
                currentAd = adEvent.getAd();
                this.notifyAdStarted(adEvent.getAd());
                this.notifyPlayed(adEvent.getAd(), PlayReason.EXTERNAL);
                break;
            case COMPLETED:
                currentAd = null;
                this.notifyAdFinished(adEvent.getAd());
                podCounter.onAdEnded(adEvent.getAd());
                break;
            case SKIPPED:
                currentAd = null;
                this.notifyAdSkipped(adEvent.getAd());
                podCounter.onAdEnded(adEvent.getAd());
                break;
            case CONTENT_RESUME_REQUESTED:
                if (currentAd != null) {
                    this.notifyAdFinished(currentAd);
                }
                break;
            case PAUSED:
                PauseReason pauseReason = PauseReason.EXTERNAL;
                if (clickThroughPending) {
                    pauseReason = PauseReason.CLICK_THROUGH;
                }
                this.notifyPauseReason(adEvent.getAd(), pauseReason);
                break;
            case RESUMED:
                PlayReason playReason = PlayReason.EXTERNAL;
                if (clickThroughPending) {
                    playReason = PlayReason.CLICK_THROUGH;
                    clickThroughPending = false;
                }
                this.notifyPlayed(adEvent.getAd(), playReason);
                break;
            case CLICKED:
                clickThroughPending = true;
                this.notifyAdClicked(adEvent.getAd());
                break;

            case LOADED:
                if (isVmap) {
                    // Changes only this call's parameter, not the adPosition field.
                    adPosition = AdPosition.PRE;
                }

                Map<String, String> params = new HashMap<>();
                params.put("adposition", adPosition.toString().toLowerCase(Locale.US));
                params.put("offset", offset.toLowerCase(Locale.US));
                this.handler.onAdLoaded(buildEventJson(null, params));
                break;
            case LOG:
                Objects.toString(adEvent.getAdData());
                break;
            default:
                break;
        }
    }

    private void sendAdPositionEvent(AdPosition adPosition, String offset) {
        Map<String, String> params = new HashMap<>();
        params.put("adposition", adPosition.toString().toLowerCase(Locale.US));
        params.put("offset", offset.toLowerCase(Locale.US));
        this.handler.onAdLoaded(buildEventJson(null, params));
    }

    /**
     * An error counts as an ended ad with no Ad object. Example: with pod size 2, one completed ad
     * followed by one error brings the count to 2 and ends the pod.
     */
    @Override
    public final void onAdError(AdErrorEvent adErrorEvent) {
        super.onAdError(adErrorEvent);
        this.podCounter.onAdEnded(null);
    }

    @Override
    public final void notifyAdStarted(Ad ad) {
        // Stored before the base call so a viewability callback during or after it reports this
        // ad.
        this.lastAd = ad;
        super.notifyAdStarted(ad);
    }

    /**
     * Sends a viewable impression through the handler with the JSON for the given ad; that ad is
     * null if none has started.
     */
    private void sendCompanionAds(Ad ad) {
        this.handler.onAdViewableImpression(this.buildEventJson(ad, null));
    }

    @Override
    public final String buildEventJson(Ad ad, Map<String, String> viewUpdateDetails) {
        // Progress and client name are set before the base builds the JSON, so every event carries
        // the ad player's progress at that moment.
        this.progressUpdate = this.adPlayer.getAdProgress();
        this.clientName = "GOOGIMA_SDKS";
        return super.buildEventJson(ad, viewUpdateDetails);
    }

    @Override
    protected final String describeAdPosition(AdPodInfo adPodInfo) {
        AdPosition position = adPosition;
        if (position == AdPosition.UNKNOWN) {
            // The time offset is turned into text first; for example, 0.0 is passed as "0.0".
            position = AdPosition.fromString(adPodInfo.getTimeOffset() + "");
        }
        return position.toString();
    }

    private void stopTracking() {
        eventTracker.stop();
    }

    /**
     * An inner class, so it can call the tracker's notify methods and stopTracking. adsStarted is
     * raised only in onAdEnded, so it counts ended ads.
     */
    final class PodCounter {
        public static final int INITIAL_POD_POSITION = 1;
        private int podSize;
        int adsStarted = 0;

        public PodCounter(int totalAds) {
            this.podSize = totalAds;
        }

        private void onFirstAdStarted(Ad ad) {
            // Sends the state event only while no ad in the pod has ended.
            if (adsStarted == 0) {
                notifyAdEventWithState(ad, null);
            }
        }

        /**
         * Example: with podSize 3, the third call reaches 3, notifies, resets both values to 0 and
         * stops viewability tracking. While podSize is 0, nothing fires and the count keeps
         * rising.
         */
        public final void onAdEnded(Ad ad) {
            adsStarted++;

            if (podSize > 0 && adsStarted >= podSize) {
                notifyAdEvent(ad, (Map) null);
                podSize = 0;
                adsStarted = 0;
                stopTracking();
            }
        }

        /**
         * Only raises the size. Example: at 3, setPodSize(2) keeps 3 and setPodSize(5) makes 5;
         * after a pod ends and resets it to 0, any positive value is taken.
         */
        public final void setPodSize(int totalAds) {
            if (this.podSize < totalAds) {
                this.podSize = totalAds;
            }
        }
    }
}
