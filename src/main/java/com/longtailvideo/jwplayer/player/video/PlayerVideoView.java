/*
 * Owns the on-screen video surface. It builds an AspectRatioFrameLayout inside the player view
 * that holds a SurfaceView- or TextureView-based renderer under a black overlay, gives the
 * renderer's surface to the media player, and resizes the layout to the video's aspect ratio. View
 * changes are posted to the given handler. Attaching the surface waits on a CountDownLatch:
 * prepare creates it, surfaceCreated releases it, and the renderer's availability callback blocks
 * on it before calling setSurface. Suspend, resume, start and stop do nothing here and are left
 * for subclasses to override.
 */
package com.longtailvideo.jwplayer.player.video;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.media3.common.VideoSize;
import androidx.media3.ui.AspectRatioFrameLayout;

import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.player.PlayerStateTracker;
import com.longtailvideo.jwplayer.player.MediaPlayer;
import com.longtailvideo.jwplayer.player.PlayerImpl;
import com.longtailvideo.jwplayer.player.video.renderer.VideoRenderer;
import com.longtailvideo.jwplayer.player.video.renderer.SurfaceViewRenderer;
import com.longtailvideo.jwplayer.player.video.renderer.TextureViewRenderer;

import java.util.concurrent.CountDownLatch;

/**
 * Manages the video surface.
 */
public class PlayerVideoView implements PlayerImpl.ViewListener {

  protected final Context context;
  protected final JWPlayerView playerView;
  protected final Handler handler;
  protected final PlayerStateTracker playerState;
  protected VideoRenderer surfaceView;
  protected boolean surfaceSuspended;
  /**
   * -1 means no saved track value. Subclasses store one while suspended and reset it on resume.
   */
  protected int savedPosition = -1;
  protected MediaPlayer mediaPlayer;
  protected AspectRatioFrameLayout aspectRatioLayout;
  /**
   * Set by show. While it is false, a layout built during preloading starts hidden.
   */
  boolean layoutVisible = false;

  /**
   * Replaced on every prepare. The availability callback waits on whichever latch is current when
   * it runs.
   */
  CountDownLatch surfaceLatch;
  private View blackOverlay;

  public PlayerVideoView(Context context, JWPlayerView playerView, Handler mainHandler, PlayerStateTracker playerStateHandler) {
    this.context = context;
    this.playerView = playerView;
    this.handler = mainHandler;
    this.playerState = playerStateHandler;
  }

  /**
   * Initialize the surface and watch for when it is actually available.
   */
  @Override
  public final void prepare(boolean preloadingSource) {
    // The video surface is set up here, unless it is suspended
    surfaceLatch = new CountDownLatch(1);
    // A new renderer is built when none exists yet, or on every prepare when TextureView is
    // configured. A suspended surface is left alone until resume.
    if (surfaceView == null || playerState.config.useTextureView()) {
      if (!surfaceSuspended) {
        setupSurface(playerState.config.useTextureView(), preloadingSource);
      }
    }
  }

  @Override
  public final void surfaceCreated() {
    surfaceLatch.countDown();
  }

  /**
   * Attach the video surface to the player instance.
   */
  @Override
  public final void attachSurface() {
    if (surfaceView != null) {
      Surface surface = surfaceView.getSurface();
      // Only a valid surface is passed on. mediaPlayer is used without a null check, so
      // setMediaPlayer must come first.
      if (surface != null && surface.isValid()) {
        mediaPlayer.setSurface(surface);
      }
    }
  }

  @Override
  public final void setMediaPlayer(MediaPlayer mediaPlayer) {
    this.mediaPlayer = mediaPlayer;
  }

  @Override
  public final void show() {
    layoutVisible = true;
    if (aspectRatioLayout != null) {
      aspectRatioLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Configure and add the video surface to the current layout
   *
   * @param useTextureView Set true to render into a TextureView instead of a SurfaceView.
   * @param preloadingSource Set true when a source is being preloaded; the layout then stays hidden until it is shown
   */
  protected final void setupSurface(final boolean useTextureView, boolean preloadingSource) {
    handler.post(() -> {

      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT);
      layoutParams.gravity = Gravity.CENTER;

      // Drops the previous layout before building its replacement.
      playerView.removeView(aspectRatioLayout);
      aspectRatioLayout = new AspectRatioFrameLayout(context);
      aspectRatioLayout.setLayoutParams(layoutParams);

      surfaceView = useTextureView ?
              new TextureViewRenderer(context) :
              new SurfaceViewRenderer(context);

      surfaceView.getView().setLayoutParams(layoutParams);
      surfaceView.setSurfaceCallback(surfaceCallback);
      blackOverlay = new View(context);
      blackOverlay.setBackgroundColor(Color.BLACK);
      blackOverlay.setLayoutParams(layoutParams);
      aspectRatioLayout.addView(surfaceView.getView());
      // The overlay is added after the renderer, so it draws on top of the video and hides it
      // while visible.
      aspectRatioLayout.addView(blackOverlay);

      // Finds the last remaining AspectRatioFrameLayout child so the new layout goes right after
      // it. If there is none, index stays -1 and the layout goes in at position 0, beneath the
      // other children.
      int index = -1;
      for (int i = 0; i < playerView.getChildCount(); i++) {
        if (playerView.getChildAt(i) instanceof AspectRatioFrameLayout) {
          index = i;
        }
      }

      if (preloadingSource && !layoutVisible) {
        // Hide the layout/surface when preloading a new source
        aspectRatioLayout.setVisibility(View.GONE);
      }

      playerView.addView(aspectRatioLayout, index + 1);

    });
  }

  /**
   * Update the aspect ratio of the surfaceView when the video size changes.
   *
   * @param videoSize The new video size.
   */
  @Override
  public final void applyVideoSize(VideoSize videoSize) {
    int videoHeightPixels = videoSize.height;
    int videoWidthPixels = videoSize.width;
    int rotationDegrees = videoSize.unappliedRotationDegrees;
    float pixelWidthToHeightRatio = videoSize.pixelWidthHeightRatio;

    float videoDisplayAspectRatio = 0;
    if (videoHeightPixels != 0 && videoWidthPixels != 0) {
      // The display ratio is width times pixel aspect divided by height. For example, 1920x1080
      // with square pixels gives 1920 * 1.0 / 1080 ≈ 1.778. A zero dimension leaves it at 0.
      videoDisplayAspectRatio = (videoWidthPixels * videoSize.pixelWidthHeightRatio) / videoHeightPixels;
    }

    String stretchingValue = playerState.config.getStretching();

    // Other stretching values change nothing. exactfit only switches to FILL and keeps whatever
    // aspect ratio was set before.
    switch (stretchingValue) {
      case "uniform":
      case "none":
        // Fit the video inside the layout, keeping it centered
        final float finalVideoDisplayAspectRatio = videoDisplayAspectRatio;
        handler.post(() -> {
          aspectRatioLayout.setAspectRatio(finalVideoDisplayAspectRatio);
          aspectRatioLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        });
        break;
      case "fill":
        final float finalAspectRatio = videoDisplayAspectRatio;
        handler.post(() -> {
          aspectRatioLayout.setAspectRatio(finalAspectRatio);
          aspectRatioLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        });
        break;
      case "exactfit":
        handler.post(() -> {
          aspectRatioLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        });
        break;
    }
  }

  private SurfaceCallback surfaceCallback = new SurfaceCallback() {
    @Override
    public final void onSurfaceAvailable() {
      try {
        if (surfaceLatch != null) {
          // Blocks this thread until surfaceCreated counts the latch down. If prepare never ran,
          // the latch is null and nothing is attached.
          surfaceLatch.await();
          if (mediaPlayer != null) {
            mediaPlayer.setSurface(surfaceView.getSurface());
            Surface surface = surfaceView.getSurface();
            // On API 30 and later, a frame rate of 0 clears any frame-rate preference for the
            // surface.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
              surface.setFrameRate(0, Surface.FRAME_RATE_COMPATIBILITY_DEFAULT);
            }
          }
        }
      } catch (InterruptedException e) {
        // If interrupted while waiting, the surface is never given to the player.
        e.printStackTrace();
      }
    }

    @Override
    public final void onSurfaceDestroyed() {
      // Detaches the player so it stops rendering into the destroyed surface.
      if (mediaPlayer != null) {
        mediaPlayer.setSurface(null);
      }
    }
  };

  @Override
  public void destroySurface(boolean clear) { }

  @Override
  public final void setOverlayVisibility(final int visibility) {
    this.handler.post(() -> {
      // The overlay exists only after the posted setupSurface has run, so an earlier call does
      // nothing.
      if (blackOverlay != null) {
        blackOverlay.setVisibility(visibility);
      }
    });
  }

  @Override
  public void resume() { }

  @Override
  public void suspend() { }

  @Override
  public void onStart() {

  }

  @Override
  public void onStop() {

  }
}
