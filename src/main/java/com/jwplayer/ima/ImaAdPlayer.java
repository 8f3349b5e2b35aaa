/*
 * Plays IMA ad media through a player that the shared MediaPlayerController creates. It reports
 * that player's state changes to the callbacks the IMA SDK registered. loadAd swaps in a new
 * player for the ad URL, and playAd or a lifecycle resume sets it to play when the app is in the
 * foreground or background audio is on. onStateChanged turns buffering, ready and ended states
 * into onPlay, onResume, onPause and onEnded, and runs a PlayerProgressTimer while playing.
 * Callbacks fire only while adActive is true; destroy clears that flag and resets the URL and
 * position.
 */
package com.jwplayer.ima;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.OnPauseObserver;
import com.jwplayer.lifecycle.OnResumeObserver;
import com.jwplayer.progress.PlayerProgressTimer;
import com.jwplayer.providertracking.SurfaceDestroyable;
import com.jwplayer.media.utils.SurfaceManager;
import com.jwplayer.providertracking.UrlResolver;
import com.longtailvideo.jwplayer.player.PlayerApi;
import com.longtailvideo.jwplayer.player.WebPlayerApi;
import com.longtailvideo.jwplayer.listeners.PlayerEventListener;
import com.longtailvideo.jwplayer.player.MediaPlayer;
import com.longtailvideo.jwplayer.player.MediaPlayerController;

import java.util.ArrayList;
import java.util.List;

public class ImaAdPlayer implements VideoAdPlayer, SurfaceDestroyable, OnPauseObserver, OnResumeObserver,
        PlayerEventListener {
  private static final String TAG = "m";
  /**
   * Filled by addCallback from the IMA SDK; every notification loop walks it in registration
   * order.
   */
  private final List<VideoAdPlayerCallback> callbacks = new ArrayList<>(1);
  private MediaPlayer contentPlayer;
  private boolean adActive;
  private String currentUrl = "";
  private AdMediaInfo currentAdMediaInfo;
  /**
   * A value of -1 means no saved position. It is passed as the start position to createPlayer, is
   * updated by each getAdProgress poll and by releasePlayer, and is reset by destroy.
   */
  private long contentPositionMs = -1;
  private long durationMs = -1;

  private PlayerProgressTimer positionWorker;
  private final LifecycleEventDispatcher lifecycleDispatcher;
  private final WebPlayerApi webPlayer;
  private final PlayerApi playerStateHandler;
  private final MediaPlayerController mediaPlayerController;
  private SurfaceManager surfaceManager;
  private final UrlResolver protocolRelativeUrlUtil;
  /**
   * True after loadAd gets a URL that differs from the last one, so the next READY with
   * playWhenReady reports onPlay rather than onResume and then clears it.
   */
  private boolean pendingNewUrl = false;
  private ImaEventTracker imaEventTracker;

  public ImaAdPlayer(
          LifecycleEventDispatcher lifecycleEventDispatcher,
          MediaPlayerController mediaPlayerController,
          WebPlayerApi webPlayer,
          PlayerApi playerStateHandler,
          SurfaceManager surfaceManager,
          UrlResolver protocolRelativeUrlUtil) {
    this.lifecycleDispatcher = lifecycleEventDispatcher;
    this.webPlayer = webPlayer;
    this.playerStateHandler = playerStateHandler;
    this.mediaPlayerController = mediaPlayerController;
    this.surfaceManager = surfaceManager;
    this.protocolRelativeUrlUtil = protocolRelativeUrlUtil;

    // Only onResume acts on these events, restarting playback of an active ad.
    lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
    lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
  }

  public void setImaEventTracker(ImaEventTracker imaEventTracker) {
    this.imaEventTracker = imaEventTracker;
  }

  /**
   * Each notify helper sends its event to every callback only while adActive; onStateChanged,
   * onError and muteAd run the same loops inline.
   */
  private void notifyPlaying() {
    if (adActive) {
      for (VideoAdPlayerCallback callback : callbacks) {
        callback.onPlay(currentAdMediaInfo);
      }
      webPlayer.play();
    }
  }

  private void notifyPaused() {
    if (adActive) {
      for (VideoAdPlayerCallback callback : callbacks) {
        callback.onPause(currentAdMediaInfo);
      }
    }
  }

  private void notifyResumed() {
    if (adActive) {
      for (VideoAdPlayerCallback callback : callbacks) {
        callback.onResume(currentAdMediaInfo);
      }
    }
  }

  private void notifyVolumeChanged(int heardPercentage) {
    if (adActive) {
      for (VideoAdPlayerCallback callback : callbacks) {
        callback.onVolumeChanged(currentAdMediaInfo, heardPercentage);
      }
    }
  }

  private void notifyError() {
    if (adActive) {
      for (VideoAdPlayerCallback callback : callbacks) {
        callback.onError(currentAdMediaInfo);
      }
    }
  }

  private void notifyEnded() {
    if (adActive) {
      for (VideoAdPlayerCallback callback : callbacks) {
        callback.onEnded(currentAdMediaInfo);
      }
    }
  }

  @Override
  public VideoProgressUpdate getAdProgress() {
    final VideoProgressUpdate videoProgressUpdate;
    // Real progress is reported only when an ad is active and its duration is known, with -1
    // treated as unknown. For example, at 4000 ms into a 15000 ms ad it returns (4000, 15000) and
    // caches both values.
    if (adActive
        && contentPlayer != null
        && contentPlayer.getDuration() != -1L) {
      contentPositionMs = contentPlayer.getCurrentPosition();
      durationMs = contentPlayer.getDuration();
      videoProgressUpdate = new VideoProgressUpdate(contentPositionMs, durationMs);
    } else {
      videoProgressUpdate = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
    }

    // Callbacks get every poll, including VIDEO_TIME_NOT_READY, paired with the current media
    // info, which is null after release.
    for (VideoAdPlayerCallback callback : callbacks) {
      callback.onAdProgress(currentAdMediaInfo, videoProgressUpdate);
    }
    return videoProgressUpdate;
  }

  @Override
  public void playAd(AdMediaInfo adMediaInfo) {
    // The ad is marked active even if resumePlayback declines to start it, because the app is
    // backgrounded without background audio. onResume can then restart it later.
    adActive = true;
    this.currentAdMediaInfo = adMediaInfo;
    resumePlayback();
    // After registration, destroySurface routes through release.
    surfaceManager.register(this);
  }

  @Override
  public void onResume() {
    if (!adActive) {
      return;
    }
    resumePlayback();
  }

  @Override
  public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
    String media = adMediaInfo.getUrl();
    String mediaUrl = protocolRelativeUrlUtil.resolveUrl(media);
    currentAdMediaInfo = adMediaInfo;
    adActive = false;
    // The name is inverted: newUrl is true when the URL is unchanged. For example, loading the
    // same creative twice leaves pendingNewUrl false, so the next READY reports onResume.
    boolean newUrl = mediaUrl.equals(currentUrl);
    pendingNewUrl = !newUrl;

    this.currentUrl = mediaUrl;
    if (this.currentUrl == null) {
      currentUrl = "";
    }
    // adActive must be true before muteAd below, or its initial volume report would not reach the
    // callbacks.
    adActive = true;
    // Whatever player the controller currently holds is released before the ad player is created.
    if (mediaPlayerController.getCurrentPlayer() != null) {
      mediaPlayerController.releaseCurrentPlayer(true);
    }
    // The start position is contentPositionMs: -1 for a fresh ad, otherwise the last polled or
    // saved position.
    contentPlayer = mediaPlayerController.createPlayer(this.currentUrl, false, contentPositionMs, false, -1, null, 1.0f, null, false);
    if (contentPlayer != null) {
      muteAd(playerStateHandler.isMuted());
      // Listening lets onStateChanged and onError turn player events into IMA callbacks.
      contentPlayer.getEventEmitter().addListener(this);
    }
  }

  @Override
  public void stopAd(AdMediaInfo adMediaInfo) {
    currentAdMediaInfo = adMediaInfo;
    // destroy clears adActive, so no further callbacks fire for this media info.
    destroy();
  }

  @Override
  public void pauseAd(AdMediaInfo adMediaInfo) {
    if (adMediaInfo != null) {
      currentAdMediaInfo = adMediaInfo;
    }
    // Pauses only while the controller's current URL is still this ad's URL, so a player that has
    // since been replaced by other media is left alone.
    if (contentPlayer != null
            && currentUrl != null
            && !currentUrl.isEmpty()
            && TextUtils.equals(currentUrl, mediaPlayerController.getCurrentUrl())) {
      contentPlayer.setPlayWhenReady(false);
    }
  }

  @Override
  public void release() {
    // Unlike stopAd, release also drops the media info and the pending-URL flag.
    currentAdMediaInfo = null;
    pendingNewUrl = false;
    destroy();
  }

  public void resumeAd() {
    resumePlayback();
  }

  @Override
  public void addCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
    this.callbacks.add(videoAdPlayerCallback);
  }

  @Override
  public void removeCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
    this.callbacks.remove(videoAdPlayerCallback);
  }

  private void stopPositionWorker() {
    if (positionWorker != null) {
      positionWorker.cancel();
      positionWorker = null;
    }
  }

  private void ensurePositionWorker() {
    if (positionWorker == null) {
      Log.e("IMADBG", "creating position worker with mMediaPlayer = " + contentPlayer);

      positionWorker = new PlayerProgressTimer(contentPlayer, imaEventTracker);
    }
  }

  public boolean isAdPlaying() {
    return adActive;
  }

  public void muteAd(boolean mute) {
    if (contentPlayer != null) {
      // Volume is only ever 0 or 1, so the reported percentage is 0 or 100. For example,
      // mute=false gives 1 * 100 = 100.
      contentPlayer.setVolume(mute ? 0.0f : 1.0f);
      int percent = (mute ? 0 : 1) * 100;

      if(adActive)
      {
        for(VideoAdPlayerCallback callback: callbacks)
        {
          callback.onVolumeChanged(currentAdMediaInfo, percent);
        }
      }
    }
  }

  @Override
  public void onStateChanged(boolean playWhenReady, int playbackState) {
    // States other than buffering, ended and ready are ignored.
    switch (playbackState) {
      case Player.STATE_BUFFERING:
        stopPositionWorker();
        break;
      case Player.STATE_ENDED:
        stopPositionWorker();

        if (adActive) {
          for (VideoAdPlayerCallback callback2 : callbacks) {
            callback2.onEnded(currentAdMediaInfo);
          }
        }
        break;
      case Player.STATE_READY:
        if (playWhenReady) {
          if (pendingNewUrl) {
            // notifyPlay() fired from new video is ready to play.
            pendingNewUrl = false;
            if (adActive) {
              for (VideoAdPlayerCallback callback2 : callbacks) {
                callback2.onPlay(currentAdMediaInfo);
              }
              webPlayer.play();
            }
          } else {
            if (adActive) {
              for (VideoAdPlayerCallback callback2 : callbacks) {
                callback2.onResume(currentAdMediaInfo);
              }
            }
          }
          // The timer is built lazily from the current player and tracker. stopPositionWorker
          // nulls it, so each restart after a stop gets a new timer.
          if (positionWorker == null) {
            Log.e("IMADBG", "creating position worker with mMediaPlayer = " + contentPlayer);
            positionWorker = new PlayerProgressTimer(contentPlayer, imaEventTracker);
          }
          positionWorker.start();
        } else {
          // READY without playWhenReady means the player was paused.
          if (adActive) {
            for (VideoAdPlayerCallback callback2 : callbacks) {
              callback2.onPause(currentAdMediaInfo);
            }
          }
          stopPositionWorker();
        }
        break;
    }
  }

  @Override
  public void onError(Exception e) {
    // The error is reported to callbacks as an error on the current ad media; the player is not
    // released here.
    e.printStackTrace();
    if (adActive) {
      for (VideoAdPlayerCallback callback2 : callbacks) {
        callback2.onError(currentAdMediaInfo);
      }
    }
  }

  public void destroy() {
    stopPositionWorker();

    if (contentPlayer != null) {
      // The player is released only if the controller still holds it as current. Otherwise the
      // reference is kept, but the ad is still marked inactive below.
      if (mediaPlayerController.getCurrentPlayer() == contentPlayer) {
        mediaPlayerController.releaseCurrentPlayer(true);
        contentPlayer = null;
      }
    }

    // With the position back at -1, the next created player starts from its default position.
    this.contentPositionMs = -1L;
    this.durationMs = -1L;
    adActive = false;
    this.currentUrl = "";
  }

  @Override
  public int getVolume() {
    float volume = contentPlayer != null ? contentPlayer.getVolume() : 0.0f;
    // Converts the 0.0–1.0 volume to a truncated percentage, for example 0.5 → 50; returns 0 when
    // there is no player.
    return (int) (100.0f * volume);
  }

  @Override
  public void destroySurface() {
    release();
  }

  private boolean isCurrentUrlPlaying() {
    // Same URL check that pauseAd uses to confirm the controller still plays this ad.
    return this.currentUrl != null
        && !this.currentUrl.isEmpty()
        && TextUtils.equals(currentUrl, mediaPlayerController.getCurrentUrl());
  }

  private void releasePlayer() {
    // Guarded only by adActive, so contentPlayer must be non-null whenever an ad is active. The
    // position is saved before release so the next createPlayer resumes there.
    if (adActive) {
      stopPositionWorker();
      contentPositionMs = contentPlayer.getCurrentPosition();
      mediaPlayerController.releaseCurrentPlayer(false);
      contentPlayer = null;
    }
  }

  /**
   * Matches the second half of loadAd, without the URL-change check or the pendingNewUrl update.
   */
  private void playUrl(String url) {
    this.currentUrl = url;
    if (this.currentUrl == null) {
      currentUrl = "";
    }
    adActive = true;
    if (mediaPlayerController.getCurrentPlayer() != null) {
      mediaPlayerController.releaseCurrentPlayer(true);
    }
    contentPlayer = mediaPlayerController.createPlayer(this.currentUrl, false, contentPositionMs, false, -1, null, 1.0f, null, false);
    if (contentPlayer != null) {
      muteAd(playerStateHandler.isMuted());
      contentPlayer.getEventEmitter().addListener(this);
    }
  }

  private void resumePlayback() {
    // With a null lifecycle nothing happens and adActive is left unchanged.
    if (lifecycleDispatcher.getLifecycle() != null &&
            (lifecycleDispatcher.getLifecycle().getCurrentState()
                    == Lifecycle.State.RESUMED || playerStateHandler.isBackgroundAudioEnabled())) {
      adActive = true;
      if (contentPlayer != null) {
        contentPlayer.setPlayWhenReady(true);
      }
    }
  }

  @Override
  public void onFirstFrameRendered() {}

  @Override
  public void onPause() {}

  @Override
  public void onVideoSizeChanged(VideoSize videoSize) {}
}
