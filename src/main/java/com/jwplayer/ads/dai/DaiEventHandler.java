/*
 * Maps each IMA DAI ad event onto the inherited tracker's notify calls, so the player's ad event
 * handler hears of clicks, skips, starts, completions, progress, pauses, resumes and ad break
 * boundaries. Each onAdEvent call first stores the content progress it is given, and
 * describeAdPosition later reads that to classify a pod as pre-, mid- or post-roll. A click sets a
 * pending flag that turns the next pause and resume into click-through reasons. A pause mutes
 * progress reports until the matching resume.
 */
package com.jwplayer.ads.dai;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdProgressInfo;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.jwplayer.ima.AbstractAdEventTracker;
import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.PlayReason;
import com.jwplayer.pub.api.media.ads.AdPosition;
import com.longtailvideo.jwplayer.ads.AdEventHandler;

import java.util.Locale;
import java.util.Map;

/**
 * DaiEventHandler translates ad events from the IMA DAI SDK into calls on the ad event tracker.
 */
public class DaiEventHandler extends AbstractAdEventTracker {

    /**
     * Gates AD_PROGRESS reports. PAUSED clears it and RESUMED sets it again, so no progress is
     * reported while an ad is paused; it is package-visible, so other code in this package can
     * also flip it.
     */
    boolean progressEnabled = true;

    private final String adPositionKey = "adposition";
    /**
     * Set by a click and cleared only by the next RESUMED, so every PAUSED between them reports
     * CLICK_THROUGH, even several in a row.
     */
    private boolean clickThroughPending = false;

    public DaiEventHandler(AdEventHandler adsEventHandler) {
        super(adsEventHandler);
        this.tagName = "";
    }

    public final void onAdEvent(AdEvent event, VideoProgressUpdate contentProgressUpdate, StreamManager streamManager, Map<String, String> data) {
        AdEvent.AdEventType eventType = event.getType();
        Ad ad = event.getAd();

        // Saved on every event because describeAdPosition compares pod timing against this
        // progress's duration to find post-rolls.
        progressUpdate = contentProgressUpdate;

        switch (eventType) {
            case CLICKED:
                clickThroughPending = true;
                this.notifyAdClicked(ad);
                break;
            case SKIPPED:
                this.notifyAdSkipped(ad);
                break;
            case STARTED:
                this.notifyAdStarted(ad);
                // A start is also reported as play with an EXTERNAL reason.
                this.notifyPlayed(ad, PlayReason.EXTERNAL);
                break;
            case COMPLETED:
                this.notifyAdFinished(ad);
                break;
            case AD_PROGRESS:
                if (progressEnabled) {
                    // Position and duration come from the stream manager's current ad progress,
                    // not from the event itself.
                    AdProgressInfo info = streamManager.getAdProgressInfo();
                    double currentTime = info.getCurrentTime();
                    double duration = info.getDuration();
                    this.notifyProgress(currentTime, duration);
                }
                break;
            case PAUSED:
                PauseReason reason = PauseReason.EXTERNAL;
                if (clickThroughPending) {
                    reason = PauseReason.CLICK_THROUGH;
                }
                // Progress is muted before the pause is reported and stays off until RESUMED.
                this.disableProgressTracking();
                this.notifyPauseReason(ad, reason);
                break;
            case RESUMED:
                this.enableProgressTracking();
                PlayReason playReason = PlayReason.EXTERNAL;
                if (clickThroughPending) {
                    playReason = PlayReason.CLICK_THROUGH;
                    // The pending click is consumed here, so later pauses and resumes revert to
                    // EXTERNAL.
                    clickThroughPending = false;
                }
                this.notifyPlayed(ad, playReason);
                break;
            case AD_BREAK_STARTED:
                // Break start goes through the state-carrying notify and break end through the
                // plain one; both forward the caller's data map unchanged.
                this.notifyAdEventWithState(ad, data);
                break;
            case AD_BREAK_ENDED:
                this.notifyAdEvent(ad, data);
                break;
        }
    }

    @Override
    public final String buildEventJson(Ad ad, Map<String, String> customState) {
        // Set on every build so the inherited JSON names the DAI client whatever the field held
        // before.
        this.clientName = "IMA_DAI";

        return super.buildEventJson(ad, customState);
    }

    @Override
    public final String describeAdPosition(AdPodInfo adPodInfo) {
        double adPodOffset = adPodInfo.getTimeOffset();
        // An offset of 0 means the pod starts with the stream, so it is a pre-roll.
        if (adPodOffset == 0.0D) {
            return AdPosition.PRE.toString().toLowerCase(Locale.US);
        } else if (adPodOffset + adPodInfo.getMaxDuration() >= progressUpdate.getDurationMs() / 1000.0D || adPodOffset == -1.0D) {
            return AdPosition.POST.toString().toLowerCase(Locale.US);
        }

        return AdPosition.MID.toString().toLowerCase(Locale.US);
    }

    private void disableProgressTracking() {
        progressEnabled = false;
    }

    private void enableProgressTracking() {
        progressEnabled = true;
    }
}
