/*
 * Builds the IMA ad player by passing the lifecycle dispatcher, media player controller, web
 * player, player state handler, surface manager and URL resolver to the ImaAdPlayer constructor
 * unchanged and in that order.
 */
package com.jwplayer.ads.factory;

import com.jwplayer.common.media.SurfaceManager;
import com.jwplayer.providertracking.UrlResolver;
import com.jwplayer.ima.ImaAdPlayer;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.longtailvideo.jwplayer.player.MediaPlayerController;
import com.longtailvideo.jwplayer.player.PlayerApi;
import com.longtailvideo.jwplayer.player.WebPlayerApi;

public final class PlaybackControllerFactory {
    private static ImaAdPlayer createPlaybackController(LifecycleEventDispatcher lifecycleEventDispatcher, MediaPlayerController mediaPlayerController, WebPlayerApi webPlayer, PlayerApi playerStateHandler, SurfaceManager surfaceManager, UrlResolver protocolRelativeUrlUtil) {
        return new ImaAdPlayer(lifecycleEventDispatcher, mediaPlayerController, webPlayer, playerStateHandler, surfaceManager, protocolRelativeUrlUtil);
    }
}
