package com.jwplayer.ui;

import android.os.Build;
import android.os.Handler;
import android.view.accessibility.AccessibilityManager;

import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.OnDestroyListener;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.ui.controls.ControlbarViewModelImpl;
import com.jwplayer.ui.controls.VastAdsViewModel;
import com.longtailvideo.jwplayer.events.dispatch.AdEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.CastDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.VideoPlayerEventDispatcher;
import com.longtailvideo.jwplayer.events.player.types.AdvertisingEventType;
import com.longtailvideo.jwplayer.events.player.types.CastEventType;
import com.longtailvideo.jwplayer.events.player.types.PlaybackEventType;
import com.longtailvideo.jwplayer.events.player.types.PlaylistEventType;

import java.util.ArrayList;
import java.util.List;

/**
 * This class hides the controls or the controls to hide when the user activity times out.
 * Tracks user activity and reports to VisibilityListeners
 */
public final class ControlsVisibilityManager implements AccessibilityManager.AccessibilityStateChangeListener,
    OnDestroyListener,
    AdvertisingEvents.OnAdBreakEndListener,
    AdvertisingEvents.OnAdBreakStartListener,
    CastingEvents.OnCastListener,
    VideoPlayerEvents.OnErrorListener,
    VideoPlayerEvents.OnIdleListener,
    VideoPlayerEvents.OnPauseListener,
    VideoPlayerEvents.OnPlayListener,
    VideoPlayerEvents.OnPlaylistCompleteListener,
    UserInteractionListener {

  /**
   * Normal time before controls auto-hide, used when accessibility is off.
   */
  public static final int DEFAULT_HIDE_DELAY_MS = 2000;
  /**
   * Static: every instance shares these timeouts, and the last constructor to run sets them.
   */
  private static int recommendedTimeoutMs = 5000;
  private static int hideDelayMs = DEFAULT_HIDE_DELAY_MS;
  private VideoPlayerEventDispatcher playbackDispatcher;
  private PlaylistEventDispatcher playlistDispatcher;
  private AdEventDispatcher advertisingDispatcher;
  private CastDispatcher castingDispatcher;
  private AccessibilityManager accessibilityManager;
  private Runnable hideRunnable;
  private Handler uiHandler;
  private List<VisibilityListener> listeners = new ArrayList<>();
  /**
   * Despite the name, this is also set true while content plays (onPlay, onAdBreakEnd); scheduled
   * hides only fire when it is true.
   */
  boolean adBreakActive;
  // boolean assisting to hide controls when IMA ad break starts
  boolean imaAdBreak = false;
  public boolean audioOnly;
  public boolean uiVisible;
  public boolean controlsVisible;
  public boolean casting;
  private boolean vastAdBreak;

  /**
   * Constructor
   *
   * @param lifecycleEventDispatcher   event dispatcher for lifecycle events
   * @param uiThreadHandler            UI thread handler
   * @param playbackEventDispatcher    event dispatcher for playback
   * @param playlistEventDispatcher    event dispatcher for playlist related
   * @param advertisingEventDispatcher event dispatcher for advertising events
   * @param castingEventDispatcher     event dispatcher for cast related events
   * @param accessibilityManager       manager for a11y
   */
  public ControlsVisibilityManager(LifecycleEventDispatcher lifecycleEventDispatcher,
                                   Handler uiThreadHandler,
                                   VideoPlayerEventDispatcher playbackEventDispatcher,
                                   PlaylistEventDispatcher playlistEventDispatcher,
                                   AdEventDispatcher advertisingEventDispatcher,
                                   CastDispatcher castingEventDispatcher,
                                   AccessibilityManager accessibilityManager) {
    // get dependencies
    uiHandler = uiThreadHandler;
    playbackDispatcher = playbackEventDispatcher;
    playlistDispatcher = playlistEventDispatcher;
    advertisingDispatcher = advertisingEventDispatcher;
    castingDispatcher = castingEventDispatcher;
    this.accessibilityManager = accessibilityManager;
    // a11y delay
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      // From Android Q the system may extend the 5000 ms base to suit the user's accessibility
      // timeout for icons and controls.
      recommendedTimeoutMs = accessibilityManager.getRecommendedTimeoutMillis(
          recommendedTimeoutMs, AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_CONTROLS);
    }
    lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
    // Sets the hide delay for the current accessibility state before listening for changes.
    onAccessibilityStateChanged(accessibilityManager.isEnabled());
    accessibilityManager.addAccessibilityStateChangeListener(this);
    playbackEventDispatcher.addListener(PlaybackEventType.PLAY, this);
    playbackEventDispatcher.addListener(PlaybackEventType.ERROR, this);
    playbackEventDispatcher.addListener(PlaybackEventType.PAUSE, this);
    playbackEventDispatcher.addListener(PlaybackEventType.IDLE, this);
    playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
    advertisingEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_START, this);
    advertisingEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_END, this);
    castingEventDispatcher.addListener(CastEventType.CAST, this);
  }

  private void clearAdState() {
    adBreakActive = false;
    imaAdBreak = false;
  }

  /**
   * Add listener for visibility change
   *
   * @param o listener to add
   */
  public final void addListener(VisibilityListener o) {
    listeners.add(o);
  }

  /**
   * Remove listener for visibility change
   *
   * @param o listener to remove
   */
  public final void removeListener(VisibilityListener o) {
    listeners.remove(o);
  }

  /**
   * Tracks the visibility of uiContainer, which houses the play button, error messaging, UI overlays, etc.
   *
   * @param visible the new visibility
   */
  private void setUiVisible(boolean visible) {

    uiVisible = visible;
    notifyVisibility(visible);
  }

  /**
   * Tracks the visibility of the controlbar.
   *
   * @param visible the new visibility
   */
  public final void setControlsVisible(boolean visible) {

    controlsVisible = visible;
    notifyVisibility(visible);
  }

  /**
   * Call {@link VisibilityListener#onShow()} when we are showing the controlbar
   *
   * @param visible the new visibility
   */
  public final void notifyVisibility(boolean visible) {
    // nothing is shown while an IMA ad break renders its own UI
    if (visible && !imaAdBreak) {
      // A pending hide is cancelled first so the controls just shown are not hidden at once.
      cancelHide();
      // during a VAST ad break only the VAST ads view is shown
      if (vastAdBreak) {
        for (VisibilityListener listener : listeners) {
          if (listener instanceof VastAdsViewModel) {
            listener.onShow();
          }
        }
      } else {
        for (VisibilityListener listener : listeners) {
          if (!(listener instanceof VastAdsViewModel)) {
            listener.onShow();
          }
        }
      }
    } else {
      // Hiding is never immediate; it always waits for the hide delay.
      scheduleHide();
    }
  }

  /**
   * audioOnly controls hide logic for the controlbar
   * when audioOnly is enabled the controlbar is not hidden by the scheduled hide.
   *
   * @param audioOnly enables or disables it
   */
  public final void setAudioOnly(boolean audioOnly) {

    this.audioOnly = audioOnly;
    if (audioOnly) {
      for (VisibilityListener listener : listeners) {
        // When casting, every non-VAST listener is shown; otherwise only the controlbar is shown.
        if ((listener instanceof ControlbarViewModelImpl || casting) && !(listener instanceof VastAdsViewModel)) {
          listener.onShow();
        }
      }
    } else {
      scheduleHide();
    }
  }

  private boolean isAudioOnly() {
    return audioOnly;
  }

  private boolean isControlsVisible() {
    return controlsVisible;
  }

  private boolean isUiVisible() {
    return uiVisible;
  }

  private boolean isCasting() {
    return casting;
  }

  /**
   * Will cancel the scheduled hide runnable
   */
  @Override
  public final void onUserInteractionStart() {
    cancelHide();
  }

  /**
   * Will schedule hide
   */
  @Override
  public final void onUserInteractionEnd() {
    scheduleHide();
  }

  /**
   * Called when lifecycleEventDispatcher ON_DESTROY has been called
   */
  @Override
  public final void onDestroy() {
    // Removes every listener registered in the constructor so the dispatchers do not keep this
    // object alive after destroy.
    playbackDispatcher.removeListener(PlaybackEventType.PLAY, this);
    playbackDispatcher.removeListener(PlaybackEventType.ERROR, this);
    playbackDispatcher.removeListener(PlaybackEventType.PAUSE, this);
    playbackDispatcher.removeListener(PlaybackEventType.IDLE, this);
    playlistDispatcher.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
    advertisingDispatcher.removeListener(AdvertisingEventType.AD_BREAK_START, this);
    advertisingDispatcher.removeListener(AdvertisingEventType.AD_BREAK_END, this);
    castingDispatcher.removeListener(CastEventType.CAST, this);
    accessibilityManager.removeAccessibilityStateChangeListener(this);
  }

  /**
   * Post hide runnable after delay
   */
  private void scheduleHide() {
    cancelHide();

    // Conditions are read when the runnable runs, not when it is scheduled, so changes made during
    // the delay count.
    hideRunnable = () -> {
      if (adBreakActive && !controlsVisible && !uiVisible && !casting) {
        for (VisibilityListener listener : listeners) {
          // In audio-only mode the controlbar stays visible even when the hide runs.
          if (!(audioOnly && listener instanceof ControlbarViewModelImpl)) {
            listener.onHide();
          }
        }
      }
    };

    // The delay is read now, so a later accessibility change only affects hides scheduled after
    // it.
    uiHandler.postDelayed(hideRunnable, hideDelayMs);
  }

  /**
   * Cancel scheduled hide runnable
   */
  public final void cancelHide() {

    // A null check is needed because nothing has been scheduled before the first scheduleHide.
    if (hideRunnable != null) {
      uiHandler.removeCallbacks(hideRunnable);
    }
  }

  /**
   * Event handler, records ad break start.
   *
   * @param event ad break data
   */
  @Override
  public final void onAdBreakStart(AdBreakStartEvent event) {

    adBreakActive = true;
    // VAST and IMA flags are set first so the notifyVisibility calls that follow choose the right
    // listeners.
    vastAdBreak = (event.getClient() == AdClient.VAST);
    imaAdBreak = (event.getClient() == AdClient.IMA || event.getClient() == AdClient.IMA_DAI);
    for (VisibilityListener listener : listeners) {
      // Every listener, the VAST view included, is hidden when a break starts.
      listener.onHide();
    }
  }

  /**
   * Event handler, records ad break end.
   *
   * @param event ad break data
   */
  @Override
  public final void onAdBreakEnd(AdBreakEndEvent event) {

    adBreakActive = true;
    vastAdBreak = false;
    for (VisibilityListener listener : listeners) {
      if (!(listener instanceof VastAdsViewModel)) {
        listener.onShow();
      }
    }
    // Cleared only after the onShow calls, so notifyVisibility calls made from those callbacks
    // still treat the IMA break as active.
    imaAdBreak = false;
  }

  /**
   * Event handler, records play state
   *
   * @param event play data
   */
  @Override
  public final void onPlay(PlayEvent event) {

    // Marked active so the scheduled hide is allowed to hide the controls during playback.
    adBreakActive = true;
    vastAdBreak = false;
    scheduleHide();
  }

  /**
   * Event handler, records play state
   *
   * @param event pause data
   */
  @Override
  public final void onPause(PauseEvent event) {

    adBreakActive = false;
    if (audioOnly || casting) {
      for (VisibilityListener listener : listeners) {
        if (!(listener instanceof VastAdsViewModel)) {
          listener.onShow();
        }
      }
    }
  }

  /**
   * Event handler, records play state IDLE
   *
   * @param idleEvent idle event data
   */
  @Override
  public final void onIdle(IdleEvent idleEvent) {

    adBreakActive = false;
    if (audioOnly || casting) {
      for (VisibilityListener listener : listeners) {
        // When casting, every listener is shown; otherwise only views that are neither the
        // controlbar nor VAST.
        if (casting || !(listener instanceof ControlbarViewModelImpl) && !(listener instanceof VastAdsViewModel)) {
          listener.onShow();
        }
      }
    }
  }

  /**
   * Event handler, records error state
   *
   * @param event error data
   */
  @Override
  public final void onError(ErrorEvent event) {

    adBreakActive = false;
    if (audioOnly || casting) {
      for (VisibilityListener listener : listeners) {
        if (!(listener instanceof VastAdsViewModel)) {
          listener.onShow();
        }
      }
    }
  }

  /**
   * Event handler, records playlist done state
   *
   * @param event playlist data
   */
  @Override
  public final void onPlaylistComplete(PlaylistCompleteEvent event) {

    adBreakActive = false;
    vastAdBreak = false;
    if (audioOnly || casting) {
      for (VisibilityListener listener : listeners) {
        if (!(listener instanceof VastAdsViewModel)) {
          listener.onShow();
        }
      }
    }
  }

  /**
   * Event handler, called when a11y has been turned on or off
   *
   * @param enabled enabled state of a11y
   */
  @Override
  public final void onAccessibilityStateChanged(boolean enabled) {

    if (enabled) {
      // Affects only hides scheduled from now on.
      hideDelayMs = recommendedTimeoutMs;
    } else {
      hideDelayMs = DEFAULT_HIDE_DELAY_MS;
    }
  }

  /**
   * Event handler for any cast event
   *
   * @param castEvent cast event
   */
  @Override
  public final void onCast(CastEvent castEvent) {
    // Casting keeps the controls showing; when casting ends, the normal hide timer starts again.
    casting = castEvent.isActive();
    if (casting) {
      for (VisibilityListener listener : listeners) {
        if (!(listener instanceof VastAdsViewModel)) {
          listener.onShow();
        }
      }
    } else {
      scheduleHide();
    }
  }

  /**
   * Interface to be implemented by a listener that wants to be notified
   * of changes in visibility.
   */
  public interface VisibilityListener {
    /**
     * Called when the listener should be shown
     */
    void onShow();

    /**
     * Called when the listener should be hidden
     */
    void onHide();
  }
}
