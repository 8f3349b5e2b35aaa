/*
 * Acts as the video player the IMA DAI SDK drives: SDK pause, resume and seek calls become
 * playback controller calls, and stream text metadata is forwarded to the SDK's callbacks. The
 * constructor listens for active provider changes, playlist items and play events. A provider
 * change registers for player preparation, and preparation supplies the media player whose
 * position and timeline feed getContentProgress and whose metadata reaches onMetadata. loadUrl
 * reports the stream URL and type once through the callback from setDAIStreamSuccessCallback, then
 * clears it. contentPlaying is cleared on each playlist item and set on play, and it decides
 * whether any progress is reported.
 */
package com.jwplayer.ads.dai;

import android.net.Uri;

import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;
import com.jwplayer.control.PlaybackController;
import com.jwplayer.providertracking.ProviderSelector;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.captions.types.MediaTypes;
import com.longtailvideo.jwplayer.events.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.core.events.types.PlaybackEventType;
import com.longtailvideo.jwplayer.core.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.playback.session.PlayerControllerEntry;
import com.longtailvideo.jwplayer.listeners.PlayerPreparedListener;
import com.longtailvideo.jwplayer.player.MediaPlayer;
import com.longtailvideo.jwplayer.player.ProviderPlayer;

import java.util.HashMap;
import java.util.List;

/**
 * DaiStreamPlayer is the VideoStreamPlayer handed to the IMA DAI SDK. It drives playback through the
 * player's controller and forwards stream metadata to the registered callbacks.
 */
public class DaiStreamPlayer implements Player.Listener, VideoStreamPlayer, ProviderSelector.ProviderListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaylistItemListener, PlayerPreparedListener {

    private final ProviderSelector providerTracker;
    private final PlaybackController playbackController;
    private final DaiAdsManager.Logger logger;
    /**
     * Passed in by the creator; addCallback and removeCallback change it, and onMetadata walks it
     * for each metadata entry.
     */
    private final List<VideoStreamPlayer.VideoStreamPlayerCallback> callbacks;
    /**
     * Single use: loadUrl fires it and then nulls it, so later URLs are ignored until a new
     * callback is set.
     */
    private DaiAdsManager.StreamCallback daiStreamSuccessCallback;

    private MediaPlayer contentPlayer;
    private ProviderPlayer activePlayer;
    /**
     * Reused as the output period for timeline lookups instead of allocating one per progress
     * query.
     */
    private Timeline.Period contentTimelinePeriod = new Timeline.Period();

    /**
     * Stream type code, 3 until loadUrl sets it. Only type 2, which the page is shown as hls, gets
     * the period adjustment in getContentProgress.
     */
    private int streamType = 3;

    /**
     * True only between a play event and the next playlist item.
     */
    private boolean contentPlaying = false;

    public DaiStreamPlayer(List<VideoStreamPlayer.VideoStreamPlayerCallback> callbacks,
                           DaiAdsManager.Logger logger,
                           ProviderSelector activeProviderTracker,
                           EventDispatcher<PlaylistEventType> internalPlaylistEventDispatcher,
                           EventDispatcher<PlaybackEventType> internalPlaybackEventDispatcher,
                           PlaybackController playbackController) {
        this.logger = logger;
        this.callbacks = callbacks;
        this.providerTracker = activeProviderTracker;
        this.playbackController = playbackController;

        providerTracker.addListener(this);
        internalPlaylistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        internalPlaybackEventDispatcher.addListener(PlaybackEventType.PLAY, this);

    }

    public void setDAIStreamSuccessCallback(DaiAdsManager.StreamCallback mSuccessfulStreamCallback) {
        this.daiStreamSuccessCallback = mSuccessfulStreamCallback;
    }

    @Override
    public void loadUrl(String s, List<HashMap<String, String>> list) {
        // Without a pending callback the URL is dropped, and nothing here loads it into the
        // player.
        if (daiStreamSuccessCallback == null) {
            return;
        }

        // The type code comes from the MIME type that MediaTypes infers from the URL, and it is
        // kept for getContentProgress.
        String mimeType = MediaTypes.mimeTypeFromUri(Uri.parse(s));

        streamType = MediaTypes.typeFromName(mimeType);

        DaiResponse daiResponse = new DaiResponse(s, true, streamType);
        // Always reported as successful. The callback is cleared afterwards so it fires at most
        // once per set.
        daiStreamSuccessCallback.OnDAIStreamResponse(daiResponse);
        daiStreamSuccessCallback = null;
    }

    @Override
    public void addCallback(VideoStreamPlayerCallback videoStreamPlayerCallback) {
        callbacks.add(videoStreamPlayerCallback);
    }

    @Override
    public void removeCallback(VideoStreamPlayerCallback videoStreamPlayerCallback) {
        callbacks.remove(videoStreamPlayerCallback);
    }

    @Override
    public void onAdBreakStarted() {
        logMessage("Ad Break Started\n");
    }

    @Override
    public void onAdBreakEnded() {
        logMessage("Ad Break Ended\n");
    }

    @Override
    public void pause() {
        playbackController.pause();
    }

    @Override
    public void resume() {
        playbackController.play();
        // Besides play, the active provider is told to resume content once a provider change has
        // supplied it.
        if (activePlayer != null) {
            activePlayer.resumeContent();
        }
    }

    @Override
    public void onAdPeriodStarted() {
        logMessage("Ad Period Started\n");
    }

    @Override
    public void onAdPeriodEnded() {
        logMessage("Ad Period Ended\n");
    }

    @Override
    public void seek(long timeMs) {
        // IMA gives milliseconds and the controller takes seconds, so 90500 ms becomes 90.5.
        playbackController.seek(timeMs / 1000D);
        logMessage("seek");
    }

    @Override
    public VideoProgressUpdate getContentProgress() {
        // Reports not-ready until a media player has been prepared and a play event has arrived
        // for the current item.
        if (contentPlayer == null || !contentPlaying) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        } else {
            long position = contentPlayer.getCurrentPosition();
            // For type 2 streams the period's offset in the window is subtracted, making the
            // position relative to the current period. For example, 125000 ms with a period
            // starting 120000 ms into the window reports 5000 ms. Other types report the raw
            // position, and the duration is always the player's raw duration.
            if (streamType == 2) {
                position = contentPlayer.getCurrentPosition();
                Timeline timeline = contentPlayer.getCurrentTimeline();
                if (!timeline.isEmpty()) {
                    position -= timeline
                            .getPeriod(contentPlayer.getCurrentPeriodIndex(), contentTimelinePeriod)
                            .getPositionInWindowMs();
                }
            }
            return new VideoProgressUpdate(position, contentPlayer.getDuration());
        }
    }

    private long getContentPositionMs() {
        long position = contentPlayer.getCurrentPosition();
        Timeline timeline = contentPlayer.getCurrentTimeline();
        if (!timeline.isEmpty()) {
            position -= timeline.getPeriod(contentPlayer.getCurrentPeriodIndex(), contentTimelinePeriod).getPositionInWindowMs();
        }
        return position;
    }

    private void logMessage(String message) {
        if (logger != null) {
            logger.log(message);
        }
    }

    @Override
    public void onMetadata(Metadata metadata) {
        // An ID3 TXXX text frame passes its value as user text to every callback. An emsg event
        // message passes its bytes decoded with the platform default charset.
        for (int i = 0; i < metadata.length(); ++i) {
            Metadata.Entry entry = metadata.get(i);
            if (entry instanceof TextInformationFrame) {
                TextInformationFrame textInformationFrame = (TextInformationFrame) entry;
                if ("TXXX".equals(textInformationFrame.id)) {
                    for (VideoStreamPlayerCallback callback : callbacks) {
                        callback.onUserTextReceived(textInformationFrame.value);
                    }
                }
            } else if (entry instanceof EventMessage) {
                EventMessage eventMessage = (EventMessage) entry;
                String message = new String(eventMessage.messageData);
                for (VideoStreamPlayerCallback callback : callbacks) {
                    callback.onUserTextReceived(message);
                }
            }
        }
    }

    /**
     * Unlike resume, this expects both the active provider and the prepared media player to be set
     * already.
     */
    public void onResume() {
        activePlayer.resumeContent();
        contentPlayer.setPlayWhenReady(true);
    }

    @Override
    public void onPlayerPrepared(MediaPlayer player) {
        // Registering as listener is what routes the media player's metadata into onMetadata. The
        // player is kept for progress queries.
        player.addListener(this);
        contentPlayer = player;
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent event) {
        contentPlaying = false;
    }

    @Override
    public void onPlay(PlayEvent event) {
        contentPlaying = true;
    }

    @Override
    public int getVolume() {
        // Fixed, not read from the player.
        return 100;
    }

    public void destroy() {
        this.providerTracker.removeListener(this);
    }

    @Override
    public void onActiveProviderChanged(PlayerControllerEntry activeController) {
        // Each provider change swaps the active player and registers for its preparation. The
        // media player itself arrives later in onPlayerPrepared.
        activePlayer = activeController.getPlayer();
        activePlayer.addPlayerPreparedListener(this);
    }

}
