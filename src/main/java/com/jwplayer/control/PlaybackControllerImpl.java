/*
 * Carries out playback commands by running JavaScript on the web player instance and reading
 * position and duration from the state tracker; while a cast session is active, it also sends the
 * playback rate to the remote player. Seeks are clamped to the current duration and are dropped
 * while an ad break runs. Rewind and fast forward compute a target and then go through seek, so
 * both rules apply to them. A negative duration is treated as live content and a non-negative one
 * as on-demand. Playing a related item also updates the related controller's state, replaces the
 * player config and loads the item.
 */
package com.jwplayer.control;

import com.jwplayer.api.json.helpers.PlaylistItemJsonHelper;
import com.jwplayer.api.json.helpers.PlaylistItemJsonHelperFactory;
import com.jwplayer.cast.CastController;
import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.PlayReason;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.player.JsExecutor;
import com.longtailvideo.jwplayer.player.PlayerApi;
import com.longtailvideo.jwplayer.player.PlayerStateTracker;
import com.longtailvideo.jwplayer.player.ScriptExecutor;
import com.longtailvideo.jwplayer.related.RelatedController;
import com.longtailvideo.jwplayer.related.model.PlaylistItemEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PlaybackControllerImpl implements PlaybackController {
    /**
     * Step size in seconds for fastForward and rewind.
     */
    private static final int FORWARD_SECONDS = 15;
    private static final int REWIND_SECONDS = 15;

    private final JsExecutor jsExecutor;
    private final PlayerApi playerStateHandler;
    private final CastController nativeCastController;
    private final RelatedController relatedPlugin;
    /**
     * Set by ad break start and cleared by ad break end or a new playlist item; while it is set,
     * seek returns early.
     */
    private boolean seekBlocked = false;

    public PlaybackControllerImpl(
            ScriptExecutor jsExecutor,
            PlayerStateTracker playerStateHandler,
            CastController nativeCastController,
            RelatedController relatedPlugin) {
        this.jsExecutor = jsExecutor;
        this.playerStateHandler = playerStateHandler;
        this.nativeCastController = nativeCastController;
        this.relatedPlugin = relatedPlugin;
    }

    @Override
    public final void play() {
        jsExecutor.execute("playerInstance.play(true);");
    }

    @Override
    public final void pause() {
        jsExecutor.execute("playerInstance.pause(true);");
    }

    @Override
    public final void playWithReason(PlayReason reason) {
        // The reason enum is lowercased in Locale.US and passed in an options object to play.
        String script = "playerInstance.play({'reason':'" + reason.toString().toLowerCase(Locale.US) + "'});";
        jsExecutor.execute(script);
    }

    @Override
    public final void pauseWithReason(PauseReason pauseReason) {
        // Example: PauseReason.CLICK_THROUGH gives
        // playerInstance.pause({'reason':'click_through'});.
        String script = "playerInstance.pause({'reason':'" + pauseReason.toString().toLowerCase(Locale.US) + "'});";
        jsExecutor.execute(script);
    }

    @Override
    public final void stop() {
        // The state tracker's replay is called before the web player is told to stop.
        playerStateHandler.replay();
        jsExecutor.execute("playerInstance.stop();");
    }

    @Override
    public final void loadPlaylistItem(String playlistItemString) {
        // The string is inserted unchanged as the load argument, so it must already be a valid
        // JavaScript expression, such as a serialized JSON item.
        jsExecutor.execute(String.format("playerInstance.load(%s);", playlistItemString));
    }

    @Override
    public final void seek(double seekPosition) {
        // Blocked seeks are dropped, not queued.
        if (seekBlocked) return;

        double currentDuration = playerStateHandler.getDuration();
        // Live: the target is raised to at least the duration, so -300 with duration -120 becomes
        // -120. On-demand: the target is capped at the duration, so 150 with duration 100 becomes
        // 100; there is no floor at 0 here.
        if (currentDuration < 0) {
            seekPosition = Math.max(seekPosition, currentDuration);
        } else {
            seekPosition = Math.min(seekPosition, currentDuration);
        }
        // Formatting a double with %s uses Double.toString, so the number is written with a dot
        // whatever the device locale.
        jsExecutor.execute(String.format("playerInstance.seek(%s);", seekPosition));
    }

    @Override
    public final void setPlaybackRate(float playbackRate) {
        jsExecutor.execute(String.format("playerInstance.setPlaybackRate(%s);", playbackRate));

        // Skipped when there is no cast controller or no active session.
        if (nativeCastController != null && nativeCastController.castSessionTracker.isCasting()) {
            nativeCastController.remotePlayback.setPlaybackRate(playbackRate);
        }

    }

    @Override
    public final void rewind() {
        double currentDuration = playerStateHandler.getDuration();
        double rewindSeekPosition = playerStateHandler.getPosition() - REWIND_SECONDS;

        // Live example: duration -120 and position -10 give -25, which is kept and then passes
        // seek; position 20 gives 5, which is above 0 and becomes -120. On-demand: position 10
        // gives -5, which is clamped to 0.
        if (currentDuration < 0) {
            if (rewindSeekPosition > 0) {
                rewindSeekPosition = currentDuration;
            }
            seek(rewindSeekPosition);
        } else {
            if (rewindSeekPosition < 0) {
                rewindSeekPosition = 0;
            }
            seek(rewindSeekPosition);
        }
    }

    @Override
    public final void fastForward() {
        // Example for VOD: position 95 of 100 gives 110, which seek caps at 100. For live, a
        // target above 0 is set to 0, the live edge.
        double currentDuration = playerStateHandler.getDuration();
        double forwardSeekPosition = playerStateHandler.getPosition() + FORWARD_SECONDS;

        if (currentDuration < 0) {
            if (forwardSeekPosition > 0) {
                forwardSeekPosition = 0;
            }
            seek(forwardSeekPosition);
        } else {
            if (forwardSeekPosition < 0) {
                forwardSeekPosition = 0;
            }
            seek(forwardSeekPosition);
        }
    }

    @Override
    public final void playRelatedItem(PlaylistItem currentPlaylistItem, int currentPlaylistItemIndex, int autoPlayTimer) {
        // The related controller is told to skip the next playlist and records the chosen index
        // before the analytics play event is sent with its feed data.
        relatedPlugin.skipNextPlaylist = true;
        relatedPlugin.selectedIndex = currentPlaylistItemIndex;

        relatedPlugin.analytics.sendPlayEvent(autoPlayTimer, currentPlaylistItem, currentPlaylistItemIndex, relatedPlugin.feedData, relatedPlugin.feedUri);

        // If there are related items, the first becomes the next item with the "discovery" type
        // and each listener is told; if there are none, the next item is left unchanged.
        if (relatedPlugin.relatedItems != null && !relatedPlugin.relatedItems.isEmpty()) {
            relatedPlugin.nextItem = relatedPlugin.relatedItems.get(0);
            relatedPlugin.playlistType = "discovery";

            PlaylistItemEntry playlistItemEntry = new PlaylistItemEntry(relatedPlugin.nextItem, relatedPlugin.playlistType);

            for (RelatedController.RelatedListener listener : relatedPlugin.listeners) {
                listener.onNextItemChanged(playlistItemEntry);
            }
        }

        // The player config is replaced by one holding only the chosen item plus the existing
        // related config, and this happens before the item itself is loaded.
        List<PlaylistItem> newPlaylist = new ArrayList<>();
        newPlaylist.add(currentPlaylistItem);
        PlayerConfig newPlayerConfig = new PlayerConfig.Builder()
                .playlist(newPlaylist)
                .relatedConfig(relatedPlugin.relatedConfig)
                .build();

        playerStateHandler.setConfig(newPlayerConfig);

        PlaylistItemJsonHelper playlistItemJsonHelper = PlaylistItemJsonHelperFactory.providePlaylistItemJsonHelperInstance();
        // The item is serialized with the playlist item JSON helper and loaded the same way
        // loadPlaylistItem does, then played.
        String playlistItemString = playlistItemJsonHelper.toJson(currentPlaylistItem).toString();
        jsExecutor.execute(String.format("playerInstance.load(%s);", playlistItemString));

        play();
    }

    private boolean isCastingActive() {
        return nativeCastController != null
                && nativeCastController.castSessionTracker.isCasting();
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        seekBlocked = true;
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        seekBlocked = false;
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        seekBlocked = false;
    }
}
