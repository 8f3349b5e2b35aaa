/*
 * Converts player, playlist, caption, seek, buffer, ad and related-content events into LiveData
 * values that a control bar view observes, and converts control bar actions into calls on the
 * playback, playlist, caption, menu and chapter collaborators. setup registers this object with
 * each event dispatcher and gives most LiveData fields a starting value. unregisterListeners
 * removes those registrations, and clearReferences then drops the dispatcher references, so the
 * three calls must run in that order. Handlers share a few plain fields (item index, playlist
 * size, caption index, item readiness and an ad-break flag), which later handlers and user actions
 * read to check bounds and decide visibility. Time and seek events go through updateTimeState,
 * which sorts content into live, DVR or VOD by its duration and derives the live-edge flag.
 */
package com.jwplayer.ui.controls;

import static com.jwplayer.pub.api.PlayerState.BUFFERING;
import static com.jwplayer.pub.api.PlayerState.COMPLETE;
import static com.jwplayer.pub.api.PlayerState.ERROR;
import static com.jwplayer.pub.api.PlayerState.PAUSED;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.control.PlaybackController;
import com.jwplayer.control.SubtitlesController;
import com.jwplayer.events.internal.PlayerEventType;
import com.jwplayer.events.internal.SeekRangeEvent;
import com.jwplayer.events.internal.SeekRangeListener;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.UiState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.markers.CueMarker;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.ui.models.SeekRange;
import com.jwplayer.pub.ui.models.VttCue;
import com.jwplayer.pub.ui.viewmodels.ControlbarViewModel;
import com.jwplayer.thumbnails.ThumbnailManager;
import com.jwplayer.ui.ControlsVisibilityManager;
import com.jwplayer.ui.PlayerUiFacade.ChaptersProxy;
import com.jwplayer.ui.PlayerUiFacade.ChaptersProxyImpl;
import com.jwplayer.ui.PlayerUiFacade.MenuVisibilityCallback;
import com.jwplayer.ui.PlayerUiFacade.MenuVisibilityCallbackImpl;
import com.jwplayer.ui.PlayerUiFacade.TogglePlaylistCallback;
import com.jwplayer.ui.converters.PercentageConverter;
import com.jwplayer.ui.state.ContentType;
import com.jwplayer.ui.state.UiStateHolder;
import com.longtailvideo.jwplayer.player.PlaylistControls;
import com.longtailvideo.jwplayer.related.RelatedController;
import com.longtailvideo.jwplayer.related.model.PlaylistItemEntry;
import com.longtailvideo.jwplayer.related.model.PlaylistItemList;
import com.longtailvideo.jwplayer.utils.SafeValues;
import com.longtailvideo.jwplayer.player.PlayerEventHandler;
import com.longtailvideo.jwplayer.player.PlayerStateTracker;
import com.longtailvideo.jwplayer.webbridge.WebCallbacks;
import com.longtailvideo.jwplayer.events.dispatch.AdEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.AudioEventDispatcher2;
import com.longtailvideo.jwplayer.events.dispatch.BufferChangeDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.CaptionsDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.ControlsDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SeekPlaylistDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SetupReadyDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.VideoPlayerEventDispatcher;
import com.longtailvideo.jwplayer.webbridge.events.types.AdvertisingEventType;
import com.longtailvideo.jwplayer.webbridge.events.types.BufferEventType;
import com.longtailvideo.jwplayer.webbridge.events.types.CaptionsEventType;
import com.longtailvideo.jwplayer.webbridge.events.types.GeneralEventType;
import com.longtailvideo.jwplayer.webbridge.events.types.PlaybackEventType;
import com.longtailvideo.jwplayer.webbridge.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.webbridge.events.types.ResizeEventType;
import com.longtailvideo.jwplayer.webbridge.events.types.SeekEventType;
import com.longtailvideo.jwplayer.webbridge.events.types.VolumeEventType;
import com.longtailvideo.jwplayer.webbridge.triggers.CaptionsParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ControlbarViewModelImpl extends ControlbarViewModelBase
    implements SeekRangeListener,
        JWPlayer.PlayerInitializationListener,
        AdvertisingEvents.OnAdBreakEndListener,
        AdvertisingEvents.OnAdBreakStartListener,
        VideoPlayerEvents.OnBufferChangeListener,
        VideoPlayerEvents.OnBufferListener,
        VideoPlayerEvents.OnCaptionsChangedListener,
        VideoPlayerEvents.OnCaptionsListListener,
        VideoPlayerEvents.OnErrorListener,
        VideoPlayerEvents.OnFirstFrameListener,
        VideoPlayerEvents.OnFullscreenListener,
        VideoPlayerEvents.OnMuteListener,
        VideoPlayerEvents.OnPauseListener,
        VideoPlayerEvents.OnPlayListener,
        VideoPlayerEvents.OnPlaybackRateChangedListener,
        VideoPlayerEvents.OnPlaylistCompleteListener,
        VideoPlayerEvents.OnPlaylistItemListener,
        VideoPlayerEvents.OnPlaylistListener,
        VideoPlayerEvents.OnReadyListener,
        VideoPlayerEvents.OnSeekListener,
        VideoPlayerEvents.OnSeekedListener,
        VideoPlayerEvents.OnSetupErrorListener,
        VideoPlayerEvents.OnTimeListener,
        ControlbarViewModel,
        WebCallbacks.CueListener,
        RelatedController.RelatedListener {

  private static final int NO_INDEX = -1;
  /**
   * Lowest playlist index: previousItem stops here, and it is the starting value of
   * currentItemIndex before any playlist item event arrives.
   */
  private static final int FIRST_INDEX = 0;
  /**
   * Fallback live-edge threshold for updateTimeState when no seek range has arrived yet. A
   * normalized position at or above it counts as being at the live edge.
   */
  private static final long DEFAULT_LIVE_POSITION = 30;

  private JWPlayer player;

  private boolean errorOccurred = false;
  /**
   * Set by onAdBreakStart and markReady, and cleared by the next onPlay. While it is set, onBuffer
   * hides the UI layer, and the onPlay that clears it restores visibility unless interaction is
   * blocked.
   */
  private boolean adBreakPlaying = false;
  /**
   * Index from the latest playlist item event. Together with playlistSize it bounds next,
   * advancePlaylist, previousItem and the next-item icon.
   */
  private int currentItemIndex = FIRST_INDEX;
  /**
   * Size taken from the latest playlist event. While it is 0, the check index < size - 1 compares
   * against -1 and fails, so next does nothing.
   */
  private int playlistSize = 0;

  /**
   * Caption track index from caption events. hasCaptions treats 0 as captions off, and
   * toggleCaptions switches between 0 and 1.
   */
  private int currentCaptionIndex = 0;
  private boolean captionsEnabled = false;
  /**
   * Becomes true on the first frame. It is cleared on a new playlist, on an error and by
   * markReady. While it is false, a BUFFERING state makes displayClick ignore taps.
   */
  private boolean itemReady = false;

  private VideoPlayerEventDispatcher playbackEventDispatcher;
  private PlaylistEventDispatcher playlistEventDispatcher;
  private AudioEventDispatcher2 volumeEventDispatcher;
  private FullscreenEventDispatcher resizeEventDispatcher;
  private SeekEventDispatcher seekEventDispatcher;
  private CaptionsDispatcher captionEventDispatcher;
  private BufferChangeDispatcher bufferEventDispatcher;
  private SetupReadyDispatcher generalEventDispatcher;
  /**
   * Receives the controlbarVisibility messages built in dispatchControlBarVisibilityEvent.
   */
  private final CaptionsParser controlsWebTrigger;
  private AdEventDispatcher adEventDispatcher;
  private PlayerEventHandler webPlayerWrapper;
  /**
   * Read for the player state, castActive and adPlaying. The constructor takes it from the
   * wrapper's stateHandler.
   */
  private PlayerStateTracker playerStateHandler;
  private final PlaybackController playbackController;
  private PlaylistControls playlistController;
  private RelatedController relatedPlugin;
  private TogglePlaylistCallback togglePlaylistCallback;
  private MenuVisibilityCallback menuVisibilityCallback;
  private MenuViewModel menuViewModel;
  private Handler handler;
  public ThumbnailManager thumbnailManager;
  private ControlsContainerViewModel controlsContainerViewModel;
  private SeekPlaylistDispatcher internalOnlyEventDispatcher;
  /**
   * Copied from the UI config during setup, together with menuDisplayed.
   */
  public boolean chapterMenuDisplayed;
  private ChaptersProxy chaptersProxy;
  public boolean menuDisplayed;
  private SubtitlesController captionController;
  private final PercentageConverter percentageConverter;

  /**
   * Normalized position. For DVR streams the negative raw position is shifted by the absolute
   * duration before it is stored here.
   */
  private MutableLiveData<Double> playbackPosition;
  /**
   * Raw duration as reported: -1 marks live content, anything below -1 marks DVR content.
   */
  private MutableLiveData<Double> playbackDuration;
  private MutableLiveData<Boolean> muted;
  private MutableLiveData<Boolean> closedCaptionsToggleVisible;
  private MutableLiveData<Boolean> closedCaptionActive;
  private MutableLiveData<Boolean> settingsAvailable;
  private MutableLiveData<Boolean> live;
  private MutableLiveData<Boolean> dvr;
  private MutableLiveData<ContentType> contentType;
  private MutableLiveData<Boolean> atLiveEdge;
  private MutableLiveData<Boolean> multiItemPlaylist;
  private MutableLiveData<Boolean> relatedShelf;
  private MutableLiveData<Boolean> relatedModeNone;
  private MutableLiveData<Boolean> playlistVisible;
  private MutableLiveData<Boolean> nextItemIconVisible;
  private MutableLiveData<Boolean> fullScreen;
  /**
   * Buffered length in the units of the duration, truncated to an int and made non-negative.
   */
  private MutableLiveData<Integer> bufferProgress;
  private MutableLiveData<List<CueMarker>> cueMarkers;
  /**
   * Set to 101 for each new item and raised to 103 when the item carries a THUMBNAILS track.
   */
  private MutableLiveData<Integer> thumbnailPreviewMode;
  public MutableLiveData<Bitmap> thumbnailOnSeek;
  private MutableLiveData<List<Caption>> closedCaptionList;
  private MutableLiveData<Double> playbackRate;
  /**
   * Null until the first SEEK_RANGE event arrives. When set, it supplies the default live position
   * used for the live-edge check and for jumpToLiveEdge.
   */
  private MutableLiveData<SeekRange> seekRange;
  private MutableLiveData<Boolean> errorMode;
  private MutableLiveData<Boolean> seeking;
  private MutableLiveData<String> chapterTitle;
  private MutableLiveData<String> itemDescription;

  // Region: constructor and lifecycle
  public ControlbarViewModelImpl(
      final Handler handler,
      final UiStateHolder uiStateTracker,
      final PlayerEventHandler webPlayerWrapper,
      final PlaybackController playbackController,
      final PlaylistControls playlistController,
      final RelatedController relatedPlugin,
      final SetupReadyDispatcher internalGeneralEventDispatcher,
      final VideoPlayerEventDispatcher internalPlaybackEventDispatcher,
      final PlaylistEventDispatcher internalPlaylistEventDispatcher,
      final AudioEventDispatcher2 internalVolumeEventDispatcher,
      final FullscreenEventDispatcher internaResizeEventDispatcher,
      final SeekEventDispatcher internalSeekEventDispatcher,
      final CaptionsDispatcher internalCaptionEventDispatcher,
      final BufferChangeDispatcher internalBufferEventDispatcher,
      final ControlsDispatcher internalControlsEventDispatcher,
      final CaptionsParser controlsWebTrigger,
      final AdEventDispatcher internalAdEventDispatcher,
      final TogglePlaylistCallback togglePlaylistVisibilityCallback,
      final MenuVisibilityCallbackImpl menuVisibilityCallback,
      final MenuViewModel menuViewModel,
      final ControlsVisibilityManager controlsHidingHandler,
      final ControlsVisibilityManager userInteractionListener,
      final ThumbnailManager thumbnailManager,
      final ControlsContainerViewModel controlsContainerViewModel,
      final SeekPlaylistDispatcher internalOnlyEventDispatcher,
      final PlayerStateTracker playerStateHandler,
      final ChaptersProxyImpl chaptersProxy,
      final SubtitlesController captionController,
      final PercentageConverter percentageConverter) {
    // The playerStateHandler argument goes only to the base class. The field of the same name is
    // filled from webPlayerWrapper.stateHandler below.
    super(
        internalControlsEventDispatcher,
        userInteractionListener,
        uiStateTracker,
        controlsHidingHandler,
        playerStateHandler);
    this.playbackEventDispatcher = internalPlaybackEventDispatcher;
    this.playlistEventDispatcher = internalPlaylistEventDispatcher;
    this.volumeEventDispatcher = internalVolumeEventDispatcher;
    this.resizeEventDispatcher = internaResizeEventDispatcher;
    this.seekEventDispatcher = internalSeekEventDispatcher;
    this.captionEventDispatcher = internalCaptionEventDispatcher;
    this.bufferEventDispatcher = internalBufferEventDispatcher;
    this.generalEventDispatcher = internalGeneralEventDispatcher;
    this.controlsWebTrigger = controlsWebTrigger;
    this.adEventDispatcher = internalAdEventDispatcher;
    this.webPlayerWrapper = webPlayerWrapper;
    // Handlers here read state through this reference. Whether it is the same object as the
    // constructor argument depends on the caller.
    this.playerStateHandler = webPlayerWrapper.stateHandler;
    this.playbackController = playbackController;
    this.playlistController = playlistController;
    this.relatedPlugin = relatedPlugin;
    this.togglePlaylistCallback = togglePlaylistVisibilityCallback;
    this.menuVisibilityCallback = menuVisibilityCallback;
    this.menuViewModel = menuViewModel;
    this.handler = handler;
    this.thumbnailManager = thumbnailManager;
    this.controlsContainerViewModel = controlsContainerViewModel;
    this.internalOnlyEventDispatcher = internalOnlyEventDispatcher;
    this.chaptersProxy = chaptersProxy;
    this.captionController = captionController;
    this.percentageConverter = percentageConverter;
    // Every LiveData starts without a value, so observers see null until setup or an event sets
    // one.
    playbackPosition = new MutableLiveData<>();
    playbackDuration = new MutableLiveData<>();
    muted = new MutableLiveData<>();
    closedCaptionsToggleVisible = new MutableLiveData<>();
    closedCaptionActive = new MutableLiveData<>();
    settingsAvailable = new MutableLiveData<>();
    live = new MutableLiveData<>();
    dvr = new MutableLiveData<>();
    contentType = new MutableLiveData<>();
    atLiveEdge = new MutableLiveData<>();
    multiItemPlaylist = new MutableLiveData<>();
    relatedShelf = new MutableLiveData<>();
    relatedModeNone = new MutableLiveData<>();
    fullScreen = new MutableLiveData<>();
    playlistVisible = new MutableLiveData<>();
    nextItemIconVisible = new MutableLiveData<>();
    bufferProgress = new MutableLiveData<>();
    cueMarkers = new MutableLiveData<>();
    thumbnailPreviewMode = new MutableLiveData<>();
    thumbnailOnSeek = new MutableLiveData<>();
    closedCaptionList = new MutableLiveData<>();
    playbackRate = new MutableLiveData<>();
    seekRange = new MutableLiveData<>();
    errorMode = new MutableLiveData<>();
    seeking = new MutableLiveData<>();
    chapterTitle = new MutableLiveData<>();
    itemDescription = new MutableLiveData<>();
  }

  @Override
  @MainThread
  public final void setup(final PlayerConfig playerConfig) {
    // The base setup runs first so that base state such as the visibility manager is in place
    // before any listener can fire.
    super.setup(playerConfig);

    // Empty strings rather than null, so text observers have something to show before the first
    // playlist item event.
    chapterTitle.setValue("");
    itemDescription.setValue("");

    this.relatedPlugin.addListener(this);

    // Each registration below is undone by a matching removeListener in unregisterListeners. A
    // type added here without a matching removal would keep this object subscribed after teardown.
    this.generalEventDispatcher.addListener(GeneralEventType.SETUP_ERROR, this);
    this.generalEventDispatcher.addListener(GeneralEventType.READY, this);

    this.playbackEventDispatcher.addListener(PlaybackEventType.FIRST_FRAME, this);
    this.playbackEventDispatcher.addListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
    this.playbackEventDispatcher.addListener(PlaybackEventType.PLAY, this);
    this.playbackEventDispatcher.addListener(PlaybackEventType.BUFFER, this);
    this.playbackEventDispatcher.addListener(PlaybackEventType.PAUSE, this);
    this.playbackEventDispatcher.addListener(PlaybackEventType.ERROR, this);

    this.playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    this.playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST, this);
    this.playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);

    this.volumeEventDispatcher.addListener(VolumeEventType.MUTE, this);

    this.resizeEventDispatcher.addListener(ResizeEventType.FULLSCREEN, this);

    this.seekEventDispatcher.addListener(SeekEventType.SEEKED, this);
    this.seekEventDispatcher.addListener(SeekEventType.SEEK, this);
    this.seekEventDispatcher.addListener(SeekEventType.TIME, this);

    this.captionEventDispatcher.addListener(CaptionsEventType.CAPTIONS_LIST, this);
    this.captionEventDispatcher.addListener(CaptionsEventType.CAPTIONS_CHANGED, this);

    this.bufferEventDispatcher.addListener(BufferEventType.BUFFER_CHANGE, this);

    this.adEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_START, this);
    this.adEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_END, this);

    // The seek range arrives on the internal-only dispatcher and feeds the seekRange LiveData
    // through onSeekRange.
    this.internalOnlyEventDispatcher.addListener(PlayerEventType.SEEK_RANGE, this);

    List<PlaylistItem> playlist = playerConfig.getPlaylist();

    // Position and duration start at zero, so setCueMarkers turns percentage markers into 0 until
    // the first time event supplies a duration.
    playbackDuration.setValue((double) 0);
    playbackPosition.setValue((double) 0);

    muted.setValue(playerConfig.getMute());

    closedCaptionsToggleVisible.setValue(false);
    closedCaptionActive.setValue(false);
    settingsAvailable.setValue(false);

    fullScreen.setValue(false);
    live.setValue(false);
    dvr.setValue(false);
    // True only for a non-null playlist with more than one item. The related-content callbacks can
    // later switch it to true.
    multiItemPlaylist.setValue(playlist != null && playlist.size() > 1);
    relatedShelf.setValue(false);
    relatedModeNone.setValue(false);
    this.chapterMenuDisplayed = playerConfig.getUiConfig().isChapterMenuDisplayed();
    this.menuDisplayed = playerConfig.getUiConfig().isMenuDisplayed();
    boolean newPlaylistVisible = playerConfig.getUiConfig().isPlaylistDisplayed();
    playlistVisible.setValue(newPlaylistVisible);
    nextItemIconVisible.setValue(false);
    // This runs after settingsAvailable has been set to false. If the menu model already holds a
    // value, observeForever delivers it straight away and replaces the false.
    observeMenuTabs(handler, this.menuViewModel);

    contentType.setValue(ContentType.UNKNOWN);
    // Adds this object, a WebCallbacks.CueListener, to the web bridge's UI listeners. It is
    // removed again in unregisterListeners.
    webPlayerWrapper.webCallbacks.uiListeners.add(this);

    // Both stay null until a caption list event or a playlist item event supplies real values.
    closedCaptionList.setValue(null);
    playbackRate.setValue(null);

    currentCaptionIndex = 0;
  }

  private boolean isChapterMenuShown() {
    return chapterMenuDisplayed;
  }

  private boolean isMenuShown() {
    return menuDisplayed;
  }

  private boolean hasCaptions() {
    // Index 0 means captions are off. Any positive index counts as active captions.
    return currentCaptionIndex > 0;
  }

  private void advancePlaylist() {
    // With a size of 3, index 1 selects item 2, while index 2 does nothing. With a size of 0 the
    // bound is -1, so nothing is ever selected.
    if (currentItemIndex < playlistSize - 1) {
      playlistController.selectItem(currentItemIndex + 1);
    }
  }

  private void previousItem() {
    // Does nothing on the first item. Otherwise it selects the item one index lower.
    if (currentItemIndex > FIRST_INDEX) {
      playlistController.selectItem(currentItemIndex - 1);
    }
  }

  private int getCurrentItemIndex() {
    return this.currentItemIndex;
  }

  private int getPlaylistSize() {
    return this.playlistSize;
  }

  private LiveData<Boolean> getNextItemIconVisible() {
    return nextItemIconVisible;
  }

  private LiveData<String> getChapterTitleLiveData() {
    return chapterTitle;
  }

  private LiveData<String> getItemDescriptionLiveData() {
    return itemDescription;
  }

  // Region: ControlbarViewModel API methods
  @Override
  public LiveData<UiState> getUiState() {
    return super.getUiState();
  }

  @Override
  public LiveData<Integer> getBufferProgressPosition() {
    return bufferProgress;
  }

  @Override
  public LiveData<Double> getCurrentPlaybackPosition() {
    return playbackPosition;
  }

  @Override
  public LiveData<Double> getPlaybackDuration() {
    return playbackDuration;
  }

  @Override
  public LiveData<Boolean> isMuted() {
    return muted;
  }

  @Override
  public LiveData<Boolean> isClosedCaptionsToggleVisible() {
    return this.closedCaptionsToggleVisible;
  }

  @Override
  public LiveData<Boolean> isClosedCaptionActive() {
    return this.closedCaptionActive;
  }

  @Override
  public LiveData<Boolean> isSettingsAvailable() {
    return this.settingsAvailable;
  }

  @Override
  public LiveData<Boolean> isLive() {
    return live;
  }

  @Override
  public LiveData<Boolean> isDVR() {
    return dvr;
  }

  @Override
  public LiveData<ContentType> getContentType() {
    return contentType;
  }

  @Override
  public LiveData<Boolean> isMultiItemPlaylist() {
    return this.multiItemPlaylist;
  }

  @Override
  public LiveData<Boolean> isRelatedShelf() {
    return relatedShelf;
  }

  @Override
  public LiveData<Boolean> isRelatedModeNone() {
    return relatedModeNone;
  }

  @Override
  public LiveData<Boolean> isPlaylistVisible() {
    return playlistVisible;
  }

  @Override
  public LiveData<Boolean> isFullScreen() {
    return fullScreen;
  }

  @Override
  public MutableLiveData<Boolean> isAtLiveEdge() {
    return this.atLiveEdge;
  }

  @Override
  public LiveData<List<CueMarker>> getCueMarkers() {
    return this.cueMarkers;
  }

  @Override
  public LiveData<Boolean> isNextPlaylistItemIconVisible() {
    return this.nextItemIconVisible;
  }

  @Override
  public LiveData<Integer> thumbnailPreview() {
    return this.thumbnailPreviewMode;
  }

  @Override
  public LiveData<Bitmap> thumbnailOnSeek() {
    return this.thumbnailOnSeek;
  }

  @Override
  public LiveData<List<Caption>> getClosedCaptionList() {
    return this.closedCaptionList;
  }

  @Override
  public MutableLiveData<Boolean> isErrorMode() {
    return errorMode;
  }

  @Override
  public void setControlBarVisibility(Boolean isVisible) {
    // Forwards to the base class, which owns the UI layer visibility.
    setUiLayerVisibility(isVisible);
  }

  @Override
  public void play() {
    // Closes the menu before resuming, then schedules auto-hide so the controls fade once playback
    // is running.
    closeSettingsMenu();

    playbackController.play();
    scheduleAutoHide();
  }

  @Override
  public void pause() {
    // Unlike play, this does not schedule auto-hide, so the controls stay visible while paused.
    closeSettingsMenu();

    playbackController.pause();
  }

  @Override
  public void seekBack10Seconds() {
    if (playbackPosition == null) {
      return;
    }
    // Auto-hide is cancelled before rewinding so the controls stay up during the jump.
    cancelAutoHide();
    closeSettingsMenu();
    playbackController.rewind();
  }

  @Override
  public void jumpToLiveEdge() {
    // Acts only when dvr is true. A null dvr value unboxes to false. The seek target is the
    // default live position from the current seek range.
    if (SafeValues.unbox(dvr.getValue(), false)) {
      double liveEdge = seekRange.getValue().getDefaultLivePosition();
      playbackController.seek(liveEdge);
    }
  }

  @Override
  public void setFullscreen(final boolean isFullscreen) {
    // Only asks the wrapper to change mode. The fullScreen LiveData is updated later, when the
    // resulting FULLSCREEN event reaches onFullscreen.
    webPlayerWrapper.setFullscreen(isFullscreen);
    scheduleAutoHide();
  }

  @Override
  public void next() {
    // Uses the same bounds as advancePlaylist: the last item or an empty playlist selects nothing.
    if (currentItemIndex < playlistSize - 1) {
      playlistController.selectItem(currentItemIndex + 1);
    }
  }

  @Override
  public void seek(double position) {
    playbackController.seek(position);
  }

  @Override
  public void openPlaylistView() {
    // Cancels auto-hide and closes the settings menu so the playlist view is not covered or hidden
    // by a timer.
    togglePlaylistCallback.togglePlaylistVisibility();
    cancelAutoHide();
    closeSettingsMenu();
  }

  @Override
  public void toggleCaptions() {
    // With index 0, captionsEnabled becomes true and track 1 is requested. With any other index,
    // for example 2, captionsEnabled becomes false and track 0 is requested. currentCaptionIndex
    // itself changes only when the resulting CAPTIONS_CHANGED event arrives.
    captionsEnabled = (currentCaptionIndex == 0);
    int newIndex = (currentCaptionIndex != 0) ? 0 : 1;
    captionController.setSubtitlesTrack2(newIndex);
  }

  @Override
  public void openCaptionsMenu() {
    menuVisibilityCallback.showCaptionsMenu();
  }

  @Override
  public void openPlaybackRatesMenu() {
    menuVisibilityCallback.showPlaybackRatesMenu();
  }

  @Override
  public void onSettingsClicked() {
    // Acts as a toggle: a visible menu is closed, and a hidden one is shown.
    if (menuVisibilityCallback.isVisible()) {
      closeSettingsMenu();
    } else {
      menuVisibilityCallback.setVisible(true);
    }
  }

  private void closeSettingsMenu() {
    // Hides the menu only when it is visible, so callers can call this without checking first.
    if (menuVisibilityCallback.isVisible()) {
      menuVisibilityCallback.setVisible(false);
    }
  }

  @Override
  public void pauseControlsAutoHide() {
    cancelAutoHide();
  }

  @Override
  public void resumeControlsAutoHide() {
    scheduleAutoHide();
  }

  @Override
  public void displayClick(boolean isControlBarDisplayedAfterClick) {
    // A tap is ignored when a visibility manager exists and the player is in error, is complete,
    // is buffering before its first frame, or the manager reports controls visible, audio-only or
    // casting. With no visibility manager, the tap always goes through.
    if (visibilityManager != null
        && (playerStateHandler.state == ERROR
            || playerStateHandler.state == COMPLETE
            || (!itemReady && playerStateHandler.state == BUFFERING)
            || visibilityManager.controlsVisible
            || visibilityManager.audioOnly
            || visibilityManager.casting)) {
      return;
    }
    // Auto-hide is scheduled only when the tap shows the controls. A tap that hides them leaves
    // the timer alone.
    setUiLayerVisibility(isControlBarDisplayedAfterClick);
    if (isControlBarDisplayedAfterClick) {
      scheduleAutoHide();
    }
  }

  @Override
  public void dispatchControlBarVisibilityEvent(final boolean visible) {
    // Builds a payload such as {"visible":true}. If put fails, the trace is printed and the
    // message is still sent with whatever was added.
    JSONObject data = new JSONObject();
    try {
      data.put("visible", visible);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    this.controlsWebTrigger.trigger("controlbarVisibility", data.toString());
  }

  // Region: ViewModel lifecycle methods
  @Override
  @MainThread
  public final void unregisterListeners() {
    // The base listeners are removed first, then every registration made in setup, including the
    // web bridge and related-plugin listeners. This must run before clearReferences, because it
    // dereferences the dispatcher fields.
    super.unregisterListeners();
    this.generalEventDispatcher.removeListener(GeneralEventType.SETUP_ERROR, this);
    this.generalEventDispatcher.removeListener(GeneralEventType.READY, this);

    this.playbackEventDispatcher.removeListener(PlaybackEventType.FIRST_FRAME, this);
    this.playbackEventDispatcher.removeListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
    this.playbackEventDispatcher.removeListener(PlaybackEventType.PLAY, this);
    this.playbackEventDispatcher.removeListener(PlaybackEventType.BUFFER, this);
    this.playbackEventDispatcher.removeListener(PlaybackEventType.PAUSE, this);
    this.playbackEventDispatcher.removeListener(PlaybackEventType.ERROR, this);

    this.playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST, this);
    this.playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    this.playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);

    this.volumeEventDispatcher.removeListener(VolumeEventType.MUTE, this);

    this.resizeEventDispatcher.removeListener(ResizeEventType.FULLSCREEN, this);

    this.seekEventDispatcher.removeListener(SeekEventType.SEEK, this);
    this.seekEventDispatcher.removeListener(SeekEventType.SEEKED, this);
    this.seekEventDispatcher.removeListener(SeekEventType.TIME, this);

    this.captionEventDispatcher.removeListener(CaptionsEventType.CAPTIONS_LIST, this);
    this.captionEventDispatcher.removeListener(CaptionsEventType.CAPTIONS_CHANGED, this);

    this.bufferEventDispatcher.removeListener(BufferEventType.BUFFER_CHANGE, this);

    this.adEventDispatcher.removeListener(AdvertisingEventType.AD_BREAK_START, this);
    this.adEventDispatcher.removeListener(AdvertisingEventType.AD_BREAK_END, this);

    this.internalOnlyEventDispatcher.removeListener(PlayerEventType.SEEK_RANGE, this);

    // Removes this object from the bridge list it joined in setup, so the web side stops calling
    // back into it.
    webPlayerWrapper.webCallbacks.uiListeners.remove(this);

    this.relatedPlugin.removeListener(this);
  }

  @Override
  @MainThread
  public final void clearReferences() {
    // Nulls the dispatchers, wrapper and controllers so they can be collected. Any later handler
    // or action that uses one of them would throw a NullPointerException, so this belongs at the
    // very end of the object's life.
    super.clearReferences();
    // let go of playerHandler and UI dispatchers
    this.playbackEventDispatcher = null;
    this.playlistEventDispatcher = null;
    this.volumeEventDispatcher = null;
    this.seekEventDispatcher = null;
    this.captionEventDispatcher = null;
    this.bufferEventDispatcher = null;
    this.generalEventDispatcher = null;
    this.adEventDispatcher = null;
    this.internalOnlyEventDispatcher = null;
    this.webPlayerWrapper = null;
    this.captionController = null;
    this.playlistController = null;
    this.relatedPlugin = null;
  }

  // Region: internal methods
  @Override
  @MainThread
  public final void setCueMarkers(final List<CueMarker> cueMarkers) {
    // Percentages are resolved against the duration current at the time of the call. A null
    // duration unboxes through SafeValues, and while the duration is still 0 every percentage
    // becomes 0.
    double totalDuration = SafeValues.unbox(getPlaybackDuration().getValue());
    MutableLiveData<List<CueMarker>> markers = this.cueMarkers;
    // The input list is copied, so replacing markers does not change the caller's list.
    List<CueMarker> clonedMarkers = new ArrayList<>(cueMarkers);
    for (int i = 0; i < clonedMarkers.size(); i++) {
      CueMarker currentMarker = clonedMarkers.get(i);
      // Only markers whose begin contains % are rewritten. For example, begin "25%" with duration
      // 200 becomes "50.0". A begin such as "x%" makes Double.parseDouble throw
      // NumberFormatException out of this method.
      if (currentMarker.getBegin().contains("%")) {
        String begin = currentMarker.getBegin();
        double beginDoubleValue =
            Double.parseDouble(begin.replace("%", "")) * totalDuration / 100;
        String end = currentMarker.getEnd();
        String beginStringValue = String.valueOf(beginDoubleValue);
        String endStringValue = end;
        // The end is converted only when the begin was a percentage and the end also contains %. A
        // null end, or an end without %, is kept as it was.
        if (end != null && end.contains("%")) {
          endStringValue = String.valueOf(Double.parseDouble(currentMarker.getEnd().replace("%", "")) * totalDuration / 100);
        }
        CueMarker newMarker =
            new CueMarker(
                beginStringValue,
                endStringValue,
                currentMarker.getText(),
                currentMarker.getCueType());
        clonedMarkers.set(i, newMarker);
      }
    }
    markers.setValue(clonedMarkers);
  }

  private void observeMenuTabs(final Handler handler, final MenuViewModel menuViewModel) {
    // observeForever must be called on the main thread. Off that thread the registration is posted
    // to the handler, so settingsAvailable starts tracking the menu tabs a little later.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      // We are on the main thread
      menuViewModel.getHasAtLeastOneVisibleTab().observeForever(settingsAvailable::setValue);
    } else {
      handler.post(() -> {
        menuViewModel.getHasAtLeastOneVisibleTab().observeForever(settingsAvailable::setValue);
      });
    }
  }

  @Override
  @MainThread
  public void onSetupError(SetupErrorEvent event) {
    showErrorState();
  }

  @Override
  @MainThread
  public void onPlaylist(PlaylistEvent rawData) {
    // A new playlist clears readiness until its first frame. The next-button bounds use this size
    // straight away, while multiItemPlaylist is recomputed from it.
    itemReady = false;
    List<PlaylistItem> newPlaylist = rawData.getPlaylist();
    playlistSize = newPlaylist.size();
    if (rawData.getPlaylist().size() > 1) {
      multiItemPlaylist.setValue(true);
    } else {
      multiItemPlaylist.setValue(false);
    }
  }

  @Override
  @MainThread
  public void onPlay(PlayEvent rawData) {
    // Audio-only follows whether an ad is playing. If an ad break or markReady set the flag, the
    // first play clears it and shows the UI unless interaction is blocked.
    visibilityManager.setAudioOnly(webPlayerWrapper.isInAdPlayback());
    updateNextItemIcon();
    if (adBreakPlaying) {
      adBreakPlaying = false;
      setUiLayerVisibility(!isInteractionBlocked());
    }
  }

  @Override
  @MainThread
  public void onPause(PauseEvent event) {
    // Shows the UI on pause unless an ad or an obstruction blocks interaction, then refreshes the
    // next-item icon.
    setUiLayerVisibility(!isInteractionBlocked());
    updateNextItemIcon();
  }

  @Override
  @MainThread
  public void onError(ErrorEvent event) {
    // Clears readiness and records the error before switching the UI into error mode. A new
    // playlist item clears both the flag and errorMode.
    itemReady = false;
    errorOccurred = true;
    showErrorState();
  }

  private void updateThumbnail(double targetTime) {
    this.thumbnailOnSeek.setValue(this.thumbnailManager.getThumbnail(targetTime));
  }

  @Override
  @MainThread
  public void onSeek(SeekEvent event) {
    // Marks seeking as started. updateSeeking ignores this while a cast session is active.
    updateSeeking(true);
  }

  @Override
  @MainThread
  public void onSeeked(SeekedEvent event) {
    // SeekedEvent supplies only a position, so the last stored duration is reused to run the same
    // classification as a time event.
    double seekPosition = event.getPosition();
    double duration = SafeValues.unbox(playbackDuration.getValue());
    updateTimeState(seekPosition, duration);
    updateSeeking(false);
    // The controls are shown after every completed seek, even if they were hidden before it.
    setUiLayerVisibility(true);
  }

  @Override
  @MainThread
  public void onTime(TimeEvent event) {
    // Each time event reclassifies the content and updates position, duration and the live-edge
    // flag.
    updateTimeState(event.getPosition(), event.getDuration());
  }

  private void updateTimeState(double playbackPosition, double playbackDuration) {
    long defaultLivePosition = DEFAULT_LIVE_POSITION;

    // The content type follows only from the duration: -1 means live, below -1 means DVR, and
    // anything else, including 0, means VOD. live, dvr and contentType are always written together
    // so they stay consistent.
    if (playbackDuration == -1) {
      // Content is Live
      live.setValue(true);
      dvr.setValue(false);
      contentType.setValue(ContentType.LIVE);
    } else if (playbackDuration < -1) {
      // Content is DVR
      dvr.setValue(true);
      live.setValue(false);
      contentType.setValue(ContentType.DVR);
    } else {
      // Content is VOD
      contentType.setValue(ContentType.VOD);
      live.setValue(false);
      dvr.setValue(false);
    }

    this.playbackDuration.setValue(playbackDuration);

    // When a seek range is known, its default live position replaces the fallback of 30.
    SeekRange seekRange = this.seekRange.getValue();
    if (seekRange != null) {
      defaultLivePosition = seekRange.getDefaultLivePosition();
    }
    // playback position for DVR live streams will be a negative number lower than the playback
    // duration
    if (playbackPosition < 0) {
      // For example, DVR duration -120 and raw position -30 give -30 + 120 = 90. Non-negative
      // positions are stored unchanged.
      playbackPosition = playbackPosition
          + Math.abs(playbackDuration);
    }
    this.playbackPosition.setValue(playbackPosition);
    // Live content (-1) is always at the edge. Otherwise, with the fallback threshold, a position
    // of 90 gives true and 20 gives false.
    boolean isLive = playbackDuration == -1 || playbackPosition >= defaultLivePosition;
    this.atLiveEdge.setValue(isLive);
  }

  @Override
  @MainThread
  public void onFullscreen(FullscreenEvent event) {
    boolean isFullscreen = event.getFullscreen();
    // The next-item icon is recomputed because it is only shown in fullscreen.
    fullScreen.setValue(isFullscreen);
    updateNextItemIcon();
  }

  @Override
  @MainThread
  public void onMute(MuteEvent event) {
    muted.setValue(event.getMute());
  }

  @Override
  @MainThread
  public void onCaptionsList(final CaptionsListEvent event) {
    // The list is published as delivered, and the index comes from the same event so both agree.
    List<Caption> tracks = event.getCaptions();

    // Update captions list
    closedCaptionList.setValue(tracks);

    // Update current captions state
    currentCaptionIndex = event.getCurrentCaptionIndex();

    // Update visibility based on number of tracks available
    if (tracks.size() >= 2) {
      // The toggle needs at least two tracks. For example, two tracks with index 1 show the toggle
      // and mark it active. With one track the toggle is hidden and closedCaptionActive keeps its
      // previous value.
      closedCaptionsToggleVisible.setValue(true);
      closedCaptionActive.setValue(hasCaptions());
    } else {
      closedCaptionsToggleVisible.setValue(false);
    }
  }

  @Override
  @MainThread
  public void onCaptionsChanged(final CaptionsChangedEvent event) {
    // This handler does not touch toggle visibility, only whether the selected track counts as
    // active.
    this.currentCaptionIndex = event.getCurrentTrack();
    this.closedCaptionActive.setValue(hasCaptions());
  }

  @Override
  @MainThread
  public void onBufferChange(BufferChangeEvent event) {
    // A duration of -1 (live) leaves bufferProgress unchanged. For example, duration 200 at 25
    // percent gives 5000 / 100 = 50. A DVR duration of -200 gives -50, which Math.abs turns into
    // 50.
    if (event.getDuration() != -1) {
      Double duration = event.getDuration();
      Double bufferPercentage = event.getBufferPercent();
      Double multi = duration * bufferPercentage;
      Double newBufferLength = multi / 100;
      int bufferLength = newBufferLength.intValue();

      bufferProgress.setValue(Math.abs(bufferLength));
    }
  }

  @Override
  @MainThread
  public void onPlaylistComplete(final PlaylistCompleteEvent event) {
    // When the playlist ends, the controls are shown unless interaction is blocked.
    setUiLayerVisibility(!isInteractionBlocked());
  }

  // Asks the web player for its cues, then marks the item as ready.
  @Override
  @MainThread
  public void onFirstFrame(final FirstFrameEvent firstFrameEvent) {
    this.webPlayerWrapper.scriptRunner.evaluate("WebResultHandler.getCues(JSON.stringify(playerInstance.getCues()));");
    // From now on, a BUFFERING state no longer makes displayClick ignore taps.
    itemReady = true;
  }

  @Override
  @MainThread
  public void onPlaylistItem(PlaylistItemEvent event) {
    // Markers from the previous item are cleared. New ones arrive through setCueMarkers.
    cueMarkers.setValue(new ArrayList<>());
    // Update playlist index in order to display the next-item button when needed
    if (this.currentItemIndex != event.getIndex()) {
      // Position and duration reset only when the index changes, so a repeated event for the same
      // item keeps the current values.
      playbackDuration.setValue((double) 0);
      playbackPosition.setValue((double) 0);
    }
    this.currentItemIndex = event.getIndex();

    // Every new item starts at 101. Either loop below raises the value to 103 if any track has
    // kind THUMBNAILS.
    thumbnailPreviewMode.setValue(101);

    List<Caption> tracks = event.getPlaylistItem().getTracks();
    // This loop tolerates a null track list, as does the later loop over the same tracks.
    if (tracks != null) {
      for (Caption caption : tracks) {
        if (caption.getKind().equals(CaptionType.THUMBNAILS)) {
          thumbnailPreviewMode.setValue(103);
        }
      }
    }

    // Caption and settings state is cleared until the new item's caption list and menu tabs report
    // again.
    this.closedCaptionList.setValue(null);
    this.closedCaptionsToggleVisible.setValue(false);
    this.settingsAvailable.setValue(false);

    // A new item leaves any previous error behind, so error mode is switched off.
    this.errorOccurred = false;
    this.errorMode.setValue(false);

    // The rate is read from the player named in the event rather than carried over from the
    // previous item.
    playbackRate.setValue(event.getPlayer().getPlaybackRate());

    if (tracks != null) {
      for (Caption track : tracks) {
        if (track.getKind() == CaptionType.THUMBNAILS) {
          thumbnailPreviewMode.setValue(103);
        }
      }
    }

    String title = SafeValues.nonNull(event.getPlaylistItem().getTitle());
    String description = SafeValues.nonNull(event.getPlaylistItem().getDescription());
    chapterTitle.setValue(title);
    itemDescription.setValue(description);
  }

  @Override
  @MainThread
  public final void setObstructed(final boolean obstructed) {
    // Repeating the current value is a no-op, so visibility is recomputed only on a real change.
    if (this.obstructed == obstructed) {
      return;
    }
    super.setObstructed(obstructed);
    // The controls are shown during ads, errors, pause, buffering, casting or completion, and only
    // when neither an ad nor the new obstruction blocks interaction.
    boolean isError = playerStateHandler.state == ERROR;
    boolean isComplete = playerStateHandler.state == COMPLETE;
    setUiLayerVisibility(
        (webPlayerWrapper.isInAdPlayback()
                || isError
                || playerStateHandler.state == PAUSED
                || playerStateHandler.state == BUFFERING
                || playerStateHandler.castActive
                || isComplete)
            && !isInteractionBlocked());
  }

  private void updateNextItemIcon() {
    // The icon shows only in fullscreen and when a later item exists. For example, with size 3,
    // index 1 shows it and index 2 hides it. A null fullScreen value counts as false.
    boolean isPrevItemIconEnabled = this.currentItemIndex < this.playlistSize - 1;
    boolean isFullscreen = SafeValues.unbox(this.fullScreen.getValue(), false);
    nextItemIconVisible.setValue(isFullscreen && isPrevItemIconEnabled);
  }

  @Override
  public final void onRelatedNextUp(final PlaylistItemEntry event) {
    // Any next-up entry makes the playlist count as multi-item. These callbacks never set the
    // value back to false.
    if (event.playlistItem != null) {
      this.multiItemPlaylist.setValue(true);
    }
  }

  @Override
  public final void onRelatedPlaylist(final PlaylistItemList event) {
    if (event.items != null) {
      this.multiItemPlaylist.setValue(true);
    }
  }

  @Override
  public void onPlayerInitialized(@NonNull JWPlayer player) {
    this.player = player;
  }

  @Override
  public void onAdBreakStart(final AdBreakStartEvent event) {
    // Only sets the flag. The next onPlay clears it and restores the controls.
    adBreakPlaying = true;
  }

  @Override
  public void onAdBreakEnd(final AdBreakEndEvent event) {
    // Shows the controls after the break unless interaction is still blocked.
    setUiLayerVisibility(!isInteractionBlocked());
  }

  @Override
  public LiveData<Double> getPlaybackRate() {
    return this.playbackRate;
  }

  @Override
  public LiveData<SeekRange> getSeekRange() {
    return this.seekRange;
  }

  @Override
  public LiveData<Boolean> isSeeking() {
    return seeking;
  }

  @Override
  public LiveData<Boolean> isChapterTitleVisible() {
    // Chapter title, visibility, list and menu are all delegated to the chapters proxy.
    return chaptersProxy.chapterTitleVisibility();
  }

  @Override
  public LiveData<String> getCurrentChapterTitle() {
    return this.chaptersProxy.chapterTitle();
  }

  @Override
  public void showChapterMenu() {
    chaptersProxy.showMenu();
  }

  @Override
  public LiveData<List<VttCue>> getChapterList() {
    return this.chaptersProxy.chapters();
  }

  @Override
  public void onPlaybackRateChanged(PlaybackRateChangedEvent event) {
    // Overrides the rate read at item start whenever the player reports a change.
    playbackRate.setValue(event.getPlaybackRate());
  }

  private void showErrorState() {
    // The UI is shown unless blocked, audio-only mode is forced on, and errorMode is set. Both
    // setup errors and playback errors go through here.
    setUiLayerVisibility(!isInteractionBlocked());
    visibilityManager.setAudioOnly(true);
    errorMode.setValue(true);
  }

  @Override
  public final void onSeekRange(final SeekRangeEvent event) {
    // Stores the range that updateTimeState and jumpToLiveEdge read.
    seekRange.setValue(event.seekRange);
  }

  @MainThread
  private void updateThumbnailTracks(final List<Caption> tracks) {
    for (Caption track : tracks) {
      if (track.getKind() == CaptionType.THUMBNAILS) {
        thumbnailPreviewMode.setValue(103);
      }
    }
  }

  private void updateSeeking(final boolean seeking) {
    // During a cast session the seeking flag is left unchanged for both the start and the end of a
    // seek.
    if (!webPlayerWrapper.isCastSessionActive()) {
      this.seeking.setValue(seeking);
    }
  }

  @MainThread
  private boolean computeUiLayerVisible() {
    boolean isError = playerStateHandler.state == ERROR;
    boolean isComplete = playerStateHandler.state == COMPLETE;
    return (webPlayerWrapper.isInAdPlayback()
            || isError
            || playerStateHandler.state == PAUSED
            || playerStateHandler.state == BUFFERING
            || playerStateHandler.castActive
            || isComplete)
        && !isInteractionBlocked();
  }

  @MainThread
  private boolean isInteractionBlocked() {
    // Interaction counts as blocked while the tracker reports an ad playing or the view is
    // obstructed. Every visibility update that respects blocking goes through this check.
    return playerStateHandler.adPlaying || obstructed;
  }

  private boolean isAutoHideDisabled() {
    if (visibilityManager == null) {
      return false;
    }
    return playerStateHandler.state == ERROR
        || playerStateHandler.state == COMPLETE
        || (!itemReady && playerStateHandler.state == BUFFERING)
        || visibilityManager.controlsVisible
        || visibilityManager.audioOnly
        || visibilityManager.casting;
  }

  private static boolean isDefaultVisible() {
    return true;
  }

  private void resetReadyState() {
    markReady();
  }

  @Override
  public void onReady(final ReadyEvent event) {
    // A ready event takes the same path as markReady.
    markReady();
  }

  public final void markReady() {
    // Hides the UI layer and clears readiness. Setting adBreakPlaying makes onBuffer keep the UI
    // hidden until the next onPlay clears the flag and shows the controls.
    adBreakPlaying = true;
    itemReady = false;
    setUiLayerVisibility(false);
  }

  @Override
  public void onBuffer(BufferEvent bufferEvent) {
    // Buffering shows the UI layer unless adBreakPlaying is set. This check does not consult
    // isInteractionBlocked.
    setUiLayerVisibility(!adBreakPlaying);
  }
}
