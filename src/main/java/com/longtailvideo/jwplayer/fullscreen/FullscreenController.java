/*
 * Tracks whether the player is fullscreen and passes changes on to an app-supplied
 * FullscreenHandler. setFullscreen records the new state at once but delivers the enter or exit
 * callback later, through the UI-thread Handler. Until setHandler is called, setFullscreen does
 * nothing and updateLayoutParams is dropped.
 */
package com.longtailvideo.jwplayer.fullscreen;

import android.os.Handler;
import android.view.ViewGroup;

import com.jwplayer.pub.api.fullscreen.FullscreenHandler;

/**
 * Internal class, listening for requests to become fullscreen from the player
 * and notifying the app via callback interfaces
 */
public final class FullscreenController {

  private boolean fullscreen = false;
  private Handler uiThreadHandler;
  /**
   * This value is pushed into each handler at the moment it is attached.
   */
  public boolean useFullscreenLayoutFlags = true;
  public boolean allowFullscreenPortrait = false;
  private boolean rotationEnabled = true;
  public FullscreenHandler handler;

  public FullscreenController(final Handler uiThreadHandler) {
    this.uiThreadHandler = uiThreadHandler;
  }

  public final void setFullscreen(final boolean fullscreen) {
    // When no handler is attached the call returns before the field is updated. The recorded state
    // therefore stays as it was, and a later identical request after a handler arrives is still
    // acted on. Requests that match the current state are ignored, so the handler is not notified
    // twice in a row for the same change.
    if (this.handler == null || fullscreen == this.fullscreen) return;
    this.fullscreen = fullscreen;
    // The flag changes on the calling thread, but the handler is called later on the UI thread.
    uiThreadHandler.post(() -> {
      if (fullscreen) {
        handler.onFullscreenRequested();
      } else {
        handler.onFullscreenExitRequested();
      }
    });
  }

  public final void updateLayoutParams(ViewGroup.LayoutParams ml) {
    if (handler != null)  {
      handler.updateLayoutParams(ml);
    }
  }

  private void setAllowRotation(boolean allowRotation) {
    if (handler != null) {
      handler.onAllowRotationChanged(allowRotation);
    }
  }

  public final void setHandler(FullscreenHandler handler) {
    this.handler = handler;
    // Passes the current layout-flags preference straight into the newly attached handler.
    handler.setUseFullscreenLayoutFlags(useFullscreenLayoutFlags);
  }

  private FullscreenHandler getHandler() {
    return handler;
  }

  private void setUseFullscreenLayoutFlags(boolean useFullscreenLayoutFlags) {
    this.useFullscreenLayoutFlags = useFullscreenLayoutFlags;
    if (handler != null) {
      handler.setUseFullscreenLayoutFlags(useFullscreenLayoutFlags);
    }
  }

  private void setAllowFullscreenPortrait(boolean allowFullscreenPortrait) {
    this.allowFullscreenPortrait = allowFullscreenPortrait;
    if (handler != null) {
      handler.onAllowFullscreenPortraitChanged(allowFullscreenPortrait);
    }
  }

}
