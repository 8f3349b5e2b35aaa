/*
 * Keeps an in-memory snapshot of player state, built as the player's event dispatchers call back
 * into this single object. The constructor seeds controls and mute from the PlayerConfig, then
 * registers this instance for each event type it tracks. Every callback only overwrites fields,
 * and the snapshot is read back through the PlayerApi getters and the public fields. Ad state is
 * shared: adPlaying and adClient are cleared by content play, idle, complete, error, playlist
 * item, ad complete and ad break end. duration is written by both content and ad time events, and
 * contentDuration restores it once an ad break ends. reset() re-seeds from config, and replay()
 * clears only time-related state.
 */
package com.longtailvideo.jwplayer.player;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.UiConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdCompleteEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.AudioTrackChangedEvent;
import com.jwplayer.pub.api.events.AudioTracksEvent;
import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.LevelsChangedEvent;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.VolumeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.events.dispatch.AdEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.AudioEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.BufferChangeDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.CaptionsDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.CastDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.ControlsDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.player.events.dispatch.GeneralEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.LevelsEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.VideoPlayerEventDispatcher;
import com.longtailvideo.jwplayer.player.events.dispatch.VolumeEventDispatcher;
import com.longtailvideo.jwplayer.player.events.types.AdvertisingEventType;
import com.longtailvideo.jwplayer.player.events.types.AudioEventType;
import com.longtailvideo.jwplayer.player.events.types.BufferEventType;
import com.longtailvideo.jwplayer.player.events.types.CaptionsEventType;
import com.longtailvideo.jwplayer.player.events.types.CastEventType;
import com.longtailvideo.jwplayer.player.events.types.ControlsEventType;
import com.longtailvideo.jwplayer.player.events.types.GeneralEventType;
import com.longtailvideo.jwplayer.player.events.types.LevelsEventType;
import com.longtailvideo.jwplayer.player.events.types.PlaybackEventType;
import com.longtailvideo.jwplayer.player.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.player.events.types.ResizeEventType;
import com.longtailvideo.jwplayer.player.events.types.SeekEventType;
import com.longtailvideo.jwplayer.player.events.types.VolumeEventType;

import java.util.List;

/*
 * Tracks the state of the Player using Events emitted by the VideoPlayer.
 */
public final class PlayerStateTracker implements AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdCompleteListener, AdvertisingEvents.OnAdImpressionListener, AdvertisingEvents.OnAdPauseListener, AdvertisingEvents.OnAdPlayListener, AdvertisingEvents.OnAdTimeListener, CastingEvents.OnCastListener, VideoPlayerEvents.OnAudioTrackChangedListener, VideoPlayerEvents.OnAudioTracksListener, VideoPlayerEvents.OnBufferChangeListener, VideoPlayerEvents.OnBufferListener, VideoPlayerEvents.OnCaptionsChangedListener, VideoPlayerEvents.OnCaptionsListListener, VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnControlBarVisibilityListener, VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnIdleListener, VideoPlayerEvents.OnLevelsChangedListener, VideoPlayerEvents.OnLevelsListener, VideoPlayerEvents.OnMuteListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaybackRateChangedListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnPlaylistListener, VideoPlayerEvents.OnSeekedListener, VideoPlayerEvents.OnSetupErrorListener, VideoPlayerEvents.OnTimeListener, VideoPlayerEvents.OnViewableListener, VideoPlayerEvents.OnVisualQualityListener, VideoPlayerEvents.OnVolumeListener, PlayerApi {
 
  /**
   * Set to true by onAdPlay and set back to false by any of the content, playlist or ad-end events
   * that also null adClient.
   */
  public boolean adPlaying;
  /**
   * Filled in by onAdImpression, not by onAdPlay, so it stays null during an ad until an
   * impression event arrives.
   */
  public AdClient adClient;

  /**
   * The whole last VisualQualityEvent is kept; it is nulled on a playlist item change and on
   * replay.
   */
  public VisualQualityEvent visualQuality;

  /**
   * Starts at -1.0 until the first ad time event or reset; after resetTimeState or onAdComplete it
   * is 0.0 instead.
   */
  private double adDuration = -1.0;
  /**
   * Only content time events write this, so it still holds the content length while ads overwrite
   * duration.
   */
  private double contentDuration;
  

  /**
   * Each index is -1 after resetMediaState, meaning no selection until the matching list event
   * arrives; before any reset it is 0.
   */
  public int audioTrackIndex;
  public List<AudioTrack> audioTracks;

  public int qualityIndex;
  public List<QualityLevel> qualityLevels;

  public int captionIndex;
  public List<Caption> captions;
  /**
   * Starts as IDLE and changes only through callbacks, reset and replay.
   */
  public PlayerState state = PlayerState.IDLE;

  public double position;
  public double adPosition;
  /**
   * Holds whichever time event came last: with 600 s content and a 30 s ad, onAdTime sets it to 30
   * and onAdBreakEnd restores 600 from contentDuration.
   */
  public double duration;
  public int bufferPercent;

  /**
   * Defaults to 100 and is forced to 0 when the config starts muted; onMute and setMuted leave it
   * unchanged.
   */
  public int volume = 100;

 
  public boolean muted;
  public boolean controlBarVisible;
  /**
   * Mirrors whether the UiConfig shows the player controls container; setControlsDisplayed updates
   * this field and the config together.
   */
  public boolean controlsDisplayed;

  public boolean fullscreen;

  public double playbackRate = 1.0;

  public boolean castActive;
  private boolean viewable;

  public List<PlaylistItem> playlist;

  public int playlistIndex;
  public PlaylistItem currentItem;

  /**
   * Replaced whole by setConfig and setControlsDisplayed; reset reads the playlist, mute and UI
   * settings from whatever is stored here at that moment.
   */
  public PlayerConfig config;
  public boolean allowBackgroundAudio;

  /**
   * config and its UiConfig must not be null, since both are dereferenced before any listener is
   * registered.
   */
  public PlayerStateTracker(
          VideoPlayerEventDispatcher playbackEventDispatcher,
          AdEventDispatcher advertisingEventDispatcher,
          AudioEventDispatcher audioEventDispatcher,
          BufferChangeDispatcher bufferEventDispatcher,
          CaptionsDispatcher captionsEventDispatcher,
          PlaylistEventDispatcher playlistEventDispatcher,
          LevelsEventDispatcher qualityEventDispatcher,
          SeekEventDispatcher seekEventDispatcher,
          VolumeEventDispatcher volumeEventDispatcher,
          ControlsDispatcher controlsEventDispatcher,
          FullscreenEventDispatcher resizeEventDispatcher,
          GeneralEventDispatcher generalEventDispatcher,
          CastDispatcher castingEventDispatcher,
          PlayerConfig config) {

    this.config = config;
    this.controlsDisplayed = config.getUiConfig().isPlayerControlsContainerDisplayed();

    this.muted = this.config.getMute();
    // A muted start forces volume to 0; otherwise the field default of 100 stays.
    if (this.muted) {
      this.volume = 0;
    }

    // The same instance is registered for every event type, and the dispatcher calls the matching
    // listener interface method on it.
    playbackEventDispatcher.addListener(PlaybackEventType.BUFFER, this);

    captionsEventDispatcher.addListener(CaptionsEventType.CAPTIONS_LIST, this);
    captionsEventDispatcher.addListener(CaptionsEventType.CAPTIONS_CHANGED, this);

    resizeEventDispatcher.addListener(ResizeEventType.FULLSCREEN, this);

    playbackEventDispatcher.addListener(PlaybackEventType.IDLE, this);
    playbackEventDispatcher.addListener(PlaybackEventType.PAUSE, this);
    playbackEventDispatcher.addListener(PlaybackEventType.PLAY, this);
    playbackEventDispatcher.addListener(PlaybackEventType.COMPLETE, this);
    playbackEventDispatcher.addListener(PlaybackEventType.ERROR, this);
    generalEventDispatcher.addListener(GeneralEventType.SETUP_ERROR, this);

    playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST, this);

    seekEventDispatcher.addListener(SeekEventType.TIME, this);
    seekEventDispatcher.addListener(SeekEventType.SEEKED, this);

    qualityEventDispatcher.addListener(LevelsEventType.LEVELS, this);
    qualityEventDispatcher.addListener(LevelsEventType.VISUAL_QUALITY, this);

    audioEventDispatcher.addListener(AudioEventType.AUDIO_TRACKS, this);
    audioEventDispatcher.addListener(AudioEventType.AUDIO_TRACK_CHANGED, this);

    volumeEventDispatcher.addListener(VolumeEventType.MUTE, this);
    volumeEventDispatcher.addListener(VolumeEventType.VOLUME, this);

    playbackEventDispatcher.addListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);

    controlsEventDispatcher.addListener(ControlsEventType.CONTROLBAR_VISIBILITY, this);

    bufferEventDispatcher.addListener(BufferEventType.BUFFER_CHANGE, this);

    qualityEventDispatcher.addListener(LevelsEventType.LEVELS_CHANGED, this);

    advertisingEventDispatcher.addListener(AdvertisingEventType.AD_PLAY, this);
    advertisingEventDispatcher.addListener(AdvertisingEventType.AD_PAUSE, this);
    advertisingEventDispatcher.addListener(AdvertisingEventType.AD_COMPLETE, this);
    advertisingEventDispatcher.addListener(AdvertisingEventType.AD_TIME, this);
    advertisingEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_END, this);
    advertisingEventDispatcher.addListener(AdvertisingEventType.AD_IMPRESSION, this);

    castingEventDispatcher.addListener(CastEventType.CAST, this);
  }

  @Override
  public void onCaptionsList(CaptionsListEvent event) {
    // A new list replaces both the captions and the selected index at once.
    this.captions = event.getCaptions();
    this.captionIndex = event.getCurrentCaptionIndex();
  }

  @Override
  public void onCaptionsChanged(CaptionsChangedEvent event) {
    // Changes only the index, so it relies on an earlier captions list for its meaning.
    this.captionIndex = event.getCurrentTrack();
  }

  @Override
  public void onComplete(CompleteEvent event) {
    // Completion also clears the ad flags, so no ad state carries over after the end.
    this.state = PlayerState.COMPLETE;
    this.adPlaying = false;
    this.adClient = null;
  }

  @Override
  public void onError(ErrorEvent event) {
    this.state = PlayerState.ERROR;
    this.adPlaying = false;
    this.adClient = null;
  }

  @Override
  public void onSetupError(SetupErrorEvent event) {
    // Unlike onError, the ad fields are left as they were.
    this.state = PlayerState.ERROR;
  }

  @Override
  public void onBuffer(BufferEvent event) {
    this.state = PlayerState.BUFFERING;
  }

  @Override
  public void onPlay(PlayEvent event) {
    // Content play clears the ad flags; ad playback goes through onAdPlay instead.
    this.state = PlayerState.PLAYING;
    this.adPlaying = false;
    this.adClient = null;
  }

  @Override
  public void onPause(PauseEvent event) {
    // Only the state changes; ad fields and position stay as they are.
    this.state = PlayerState.PAUSED;
  }

  @Override
  public void onIdle(IdleEvent event) {
    this.state = PlayerState.IDLE;
    this.adPlaying = false;
    this.adClient = null;
  }

  @Override
  public void onTime(TimeEvent event) {
    // Both duration and contentDuration take the content length here, undoing any ad duration that
    // was left in duration.
    this.position = event.getPosition();
    this.duration = event.getDuration();
    this.contentDuration = event.getDuration();
  }

  @Override
  public void onPlaylist(PlaylistEvent event) {
    this.playlist = event.getPlaylist();
  }

  /**
   * A new item makes the old quality, audio, caption and time data stale, so they are cleared
   * after the index and item are stored.
   */
  @Override
  public void onPlaylistItem(PlaylistItemEvent event) {
    this.playlistIndex = event.getIndex();
    this.currentItem = event.getPlaylistItem();
    this.adPlaying = false;
    this.adClient = null;

    this.resetMediaState();
    this.resetTimeState();
  }

  @Override
  public void onFullscreen(FullscreenEvent event) {
    this.fullscreen = event.getFullscreen();
  }

  @Override
  public void onLevels(LevelsEvent event) {
    this.qualityLevels = event.getLevels();
    this.qualityIndex = event.getCurrentQualityIndex();
  }

  @Override
  public void onLevelsChanged(LevelsChangedEvent event) {
    this.qualityIndex = event.getCurrentQualityIndex();
  }

  @Override
  public void onVisualQuality(VisualQualityEvent event) {
    this.visualQuality = event;
  }

  @Override
  public void onAudioTracks(AudioTracksEvent event) {
    this.audioTracks = event.getAudioTracks();
    this.audioTrackIndex = event.getCurrentTrackIndex();
  }

  @Override
  public void onMute(MuteEvent event) {
    // Only the flag changes; volume keeps its last value.
    this.muted = event.getMute();
  }

  @Override
  public void onVolume(VolumeEvent event) {
    this.volume = event.getVolume();
  }

  @Override
  public void onSeeked(SeekedEvent event) {
    // Only position moves; duration is not touched.
    this.position = event.getPosition();
  }

  @Override
  public void onAudioTrackChanged(AudioTrackChangedEvent event) {
    this.audioTrackIndex = event.getCurrentTrack();
  }

  @Override
  public void onAdComplete(AdCompleteEvent event) {
    // For the IMA_DAI client the state goes to PLAYING; for any other client, or a null client, it
    // goes to COMPLETE.
    if (event.getClient() == AdClient.IMA_DAI) {
      this.state = PlayerState.PLAYING;
    } else {
      this.state = PlayerState.COMPLETE;
    }

    this.adPlaying = false;
    this.adClient = null;
    // Ad time is zeroed here, but duration is restored only by onAdBreakEnd.
    this.adDuration = 0.0;
    this.adPosition = 0.0;
  }

  @Override
  public void onAdPause(AdPauseEvent event) {
    this.state = PlayerState.PAUSED;
  }

  @Override
  public void onAdPlay(AdPlayEvent event) {
    // Marks the ad as playing without setting adClient, which comes from onAdImpression.
    this.state = PlayerState.PLAYING;
    this.adPlaying = true;
  }

  @Override
  public void onAdImpression(AdImpressionEvent event) {
    this.adClient = event.getClient();
  }

  @Override
  public void onAdTime(AdTimeEvent event) {
    this.adPosition = event.getPosition();
    // Overwrites the shared duration with the ad length while contentDuration keeps the content
    // length.
    this.duration = event.getDuration();
    this.adDuration = event.getDuration();
  }

  @Override
  public void onControlBarVisibilityChanged(ControlBarVisibilityEvent event) {
    this.controlBarVisible = event.isVisible();
  }

  @Override
  public void onPlaybackRateChanged(PlaybackRateChangedEvent event) {
    this.playbackRate = event.getPlaybackRate();
  }

  @Override
  public void onAdBreakEnd(AdBreakEndEvent event) {
    // Copies back the content length saved by onTime; if no content time event arrived yet, this
    // is 0.
    this.duration = contentDuration;
    this.adPlaying = false;
    this.adClient = null;
  }

  @Override
  public void onCast(CastEvent event) {
    this.castActive = event.isActive();
  }

  @Override
  public void onViewable(ViewableEvent event) {
    this.viewable = event.getViewability();
  }

  @Override
  public void onBufferChange(BufferChangeEvent event) {
    this.bufferPercent = event.getBufferPercent();
  }

  @Override
  public void setMuted(boolean muted) {
    // Sets only the flag; volume is not adjusted.
    this.muted = muted;
  }

  @Override
  public void setConfig(PlayerConfig playerConfig) {
    // Derived fields such as controlsDisplayed and muted are not recomputed here; they follow the
    // new config only after reset.
    this.config = playerConfig;
  }

  @Override
  public void setAllowBackgroundAudio(boolean allowBackgroundAudio) {
    this.allowBackgroundAudio = allowBackgroundAudio;
  }

  public void setControlsDisplayed(boolean displayed) {
    // Copies the current UiConfig and only shows or hides the player controls container, then
    // rebuilds the PlayerConfig around it so the config and the flag agree.
    UiConfig uiConfig = displayed ?
            new UiConfig.Builder(this.config.mUiConfig)
                    .show(UiGroup.PLAYER_CONTROLS_CONTAINER)
                    .build() :
            new UiConfig.Builder(this.config.mUiConfig)
                    .hide(UiGroup.PLAYER_CONTROLS_CONTAINER)
                    .build();
    this.config = new PlayerConfig.Builder(this.config).uiConfig(uiConfig).build();
    this.controlsDisplayed = displayed;
  }

  @Override
  public int getPlaylistIndex() {
    return playlistIndex;
  }

  /**
   * Rebuilds state from the current config: IDLE, the config's playlist, the first item if there
   * is one, controls and mute from config, and volume 100 or 0. fullscreen, castActive, viewable
   * and allowBackgroundAudio are left as they are.
   */
  public void reset() {
    this.state = PlayerState.IDLE;

    this.playlist = this.config.getPlaylist();
    this.currentItem = null;
    this.playlistIndex = 0;

    // The size check keeps an empty or null playlist from failing: with zero items, currentItem
    // stays null.
    if (this.playlist != null && this.playlist.size() > this.playlistIndex) {
      this.currentItem = this.playlist.get(this.playlistIndex);
    }

    this.controlsDisplayed = this.config.getUiConfig().isPlayerControlsContainerDisplayed();

    this.muted = this.config.getMute();
    if (this.muted) {
      this.volume = 0;
    } else {
      this.volume = 100;
    }

    this.controlBarVisible = false;
    this.playbackRate = 1.0;

    this.resetMediaState();
    this.resetTimeState();
  }

  @Override
  public PlayerConfig getConfig() {
    return config;
  }

  @Override
  public boolean isBackgroundAudioAllowed() {
    return this.allowBackgroundAudio;
  }

  @Override
  public PlaylistItem getPlaylistItem(int index) {
    // Returns null when no playlist is stored; an index outside the list makes List.get throw
    // IndexOutOfBoundsException.
    return (playlist != null) ? playlist.get(index) : null;
  }

  @Override
  public List<PlaylistItem> getPlaylist() {
    return playlist;
  }

  /**
   * Makes the same updates as onCaptionsList.
   */
  private void applyCaptionsList(CaptionsListEvent event) {
    this.captions = event.getCaptions();
    this.captionIndex = event.getCurrentCaptionIndex();
  }

  private void applyCaptionsChanged(CaptionsChangedEvent event) {
    this.captionIndex = event.getCurrentTrack();
  }

  /**
   * Makes the same state and ad-flag changes as onComplete.
   */
  private void markComplete() {
    this.state = PlayerState.COMPLETE;
    this.adPlaying = false;
    this.adClient = null;
  }

  /**
   * Makes the same updates as onAdComplete, including the IMA_DAI case.
   */
  private void applyAdComplete(AdCompleteEvent event) {
    if (event.getClient() == AdClient.IMA_DAI) {
      this.state = PlayerState.PLAYING;
    } else {
      this.state = PlayerState.COMPLETE;
    }

    this.adPlaying = false;
    this.adClient = null;
    this.adDuration = 0.0;
    this.adPosition = 0.0;
  }

  /**
   * Makes the same updates as onAdTime, overwriting the shared duration.
   */
  private void applyAdTime(AdTimeEvent event) {
    this.adPosition = event.getPosition();
    this.duration = event.getDuration();
    this.adDuration = event.getDuration();
  }

  private void applyPlaybackRate(PlaybackRateChangedEvent event) {
    this.playbackRate = event.getPlaybackRate();
  }

  private void applyControlBarVisibility(ControlBarVisibilityEvent event) {
    this.controlBarVisible = event.isVisible();
  }

  private void applyBufferChange(BufferChangeEvent event) {
    this.bufferPercent = event.getBufferPercent();
  }

  /**
   * Lists go to null and indexes to -1 together, so an index never points into a list from a
   * previous item.
   */
  private void resetMediaState() {
    this.qualityLevels = null;
    this.audioTracks = null;
    this.visualQuality = null;
    this.captions = null;

    this.qualityIndex = -1;
    this.audioTrackIndex = -1;
    this.captionIndex = -1;
  }

  /**
   * Sets adDuration to 0, not back to its initial -1.0, and contentDuration to 0, so a following
   * onAdBreakEnd would restore a duration of 0.
   */
  private void resetTimeState() {
    this.position = 0;
    this.adPosition = 0;
    this.duration = 0;
    this.adDuration = 0;
    this.contentDuration = 0;
    this.bufferPercent = 0;
  }

  @Override
  public void replay() {
    // Unlike a playlist item change, the quality, audio and caption lists and their indexes are
    // kept; only time, visual quality, the control bar flag and the ad flags are cleared.
    this.state = PlayerState.IDLE;
    this.adPlaying = false;
    this.adClient = null;

    this.resetTimeState();
    this.visualQuality = null;
    this.controlBarVisible = false;
  }

  @Override
  public PlayerState getState() {
    return state;
  }

  @Override
  public boolean isAdPlaying() {
    return adPlaying;
  }

  @Override
  public double getPosition() {
    return position;
  }

  @Override
  public double getAdPosition() {
    return adPosition;
  }

  @Override
  public boolean isControlsDisplayed() {
    return controlsDisplayed;
  }

  @Override
  public boolean isControlBarVisible() {
    return controlBarVisible;
  }

  private boolean isFullscreen() {
    return this.fullscreen;
  }

  private int getQualityIndex() {
    return this.qualityIndex;
  }

  private List<QualityLevel> getQualityLevels() {
    return this.qualityLevels;
  }

  private VisualQualityEvent getVisualQuality() {
    return this.visualQuality;
  }

  /**
   * During an ad this returns the ad length, because onAdTime writes the shared field.
   */
  private double getDuration() {
    return this.duration;
  }

  @Override
  public double getContentDuration() {
    return contentDuration;
  }

  /**
   * Returns -1.0 if no ad time event, reset or ad completion has run yet.
   */
  private double getAdDuration() {
    return this.adDuration;
  }

  private int getCaptionIndex() {
    return this.captionIndex;
  }

  @Override
  public List<Caption> getCaptions() {
    // Returns the stored list itself, which is null after an item change until a new captions list
    // arrives.
    return this.captions;
  }

  private int getAudioTrackIndex() {
    return this.audioTrackIndex;
  }

  private List<AudioTrack> getAudioTracks() {
    return this.audioTracks;
  }

  @Override
  public boolean isMuted() {
    return this.muted;
  }

  private int getVolume() {
    return this.volume;
  }

  private PlaylistItem getCurrentItem() {
    return this.currentItem;
  }

  private int getBufferPercent() {
    return this.bufferPercent;
  }

  private double getPlaybackRate() {
    return this.playbackRate;
  }

  @Override
  public boolean isViewable() {
    return viewable;
  }

  private boolean isCastActive() {
    return castActive;
  }

  /**
   * Returns null outside an ad, or before the impression event of the current ad.
   */
  private AdClient getAdClient() {
    return this.adClient;
  }
}
