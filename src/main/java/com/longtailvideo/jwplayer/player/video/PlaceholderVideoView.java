package com.longtailvideo.jwplayer.player.video;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.video.PlaceholderSurface;

import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.player.PlayerStateTracker;

/**
 * Manages the video surface using a placeholder view.
 */
public final class PlaceholderVideoView extends PlayerVideoView {

    private PlaceholderSurface placeholderSurface;

    public PlaceholderVideoView(Context context, JWPlayerView playerView, Handler mainHandler, PlayerStateTracker playerStateHandler) {
        super(context, playerView, mainHandler, playerStateHandler);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    /**
     * Restores the saved media player state and sets up the video surface again if it was removed.
     */
    @Override
    public final void resume() {
        // Runs only after a suspend that had a media player; otherwise it does nothing.
        if (surfaceSuspended) {
            if (mediaPlayer != null) {
                // Restores the track saved in suspend before the surface is rebuilt.
                mediaPlayer.setSelectedTrack(0, savedPosition);
            }
            if (surfaceView == null) {
                // Passes false for preloading, so the rebuilt layout is never hidden.
                setupSurface(playerState.config.useTextureView(),false);
            }
            savedPosition = -1;
            surfaceSuspended = false;
        }
    }

    /**
     * Stores the media player state, replaces the surface of the media player with
     * a placeholder surface and removes the video surface.
     */
    @Override
    public final void suspend() {
        // With no media player nothing is saved and surfaceSuspended stays false, so the next
        // resume does nothing.
        if (mediaPlayer != null) {
            surfaceSuspended = true;
            savedPosition = mediaPlayer.getSelectedTrack(0);
            // A placeholder surface keeps the player holding a surface while the real view is torn
            // down.
            PlaceholderSurface previousPlaceholder = placeholderSurface;
            placeholderSurface = PlaceholderSurface.newInstance(
                    this.context, false /* secure */
            );
            mediaPlayer.setSurface(placeholderSurface);
            if (previousPlaceholder != null) {
                previousPlaceholder.release();
            }
            clearSurface();
        }
    }

    /**
     * Removes the video view from the layout.
     */
    private void clearSurface() {
        // Resets visibility so the next preload setup hides its layout until show() is called.
        layoutVisible = false;
        if (surfaceView != null) {
            // The callback is cleared before release so teardown does not trigger
            // onSurfaceDestroyed or onSurfaceAvailable on this view.
            surfaceView.setSurfaceCallback(null);
            surfaceView.release();
            aspectRatioLayout.removeView(surfaceView.getView());
            surfaceView = null;
        }
        // The layout itself is removed on the handler thread, after the surface view has already
        // been detached here.
        handler.post(() -> {
            if (aspectRatioLayout != null) {
                playerView.removeView(aspectRatioLayout);
            }
        });
    }

    @Override
    public final void destroySurface(boolean clear) {
        if (clear) {
            clearSurface();
        }
    }
}
