/*
 * Drives Android picture-in-picture for one player view inside an attached activity.
 * attachToActionBar binds the activity, subscribes to play, pause and ad-break events, and
 * registers a receiver for the PiP button broadcasts and the system-dialog close. isInPipMode
 * assembles aspect ratio, source rect and remote actions on a shared builder, hides the player UI
 * and asks the activity to enter PiP. isPipAvailable brings the activity back to the front.
 * Playback events update playbackState, which selects the play/pause icon and the extra its button
 * sends, and the receiver turns those broadcasts back into PlaybackController calls.
 */
package com.longtailvideo.jwplayer.pip;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Rational;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.OnPauseHandler;
import com.jwplayer.lifecycle.OnResumeHandler;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.controls.AdsControlViewModel;
import com.jwplayer.ui.controls.CenterControlsViewModel;
import com.jwplayer.ui.controls.PlayerControlsContainerViewModel;
import com.jwplayer.ui.PlayerUiFacade;
import com.jwplayer.control.PlaybackController;
import com.longtailvideo.jwplayer.R;
import com.longtailvideo.jwplayer.events.dispatch.AdEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.VideoPlayerEventDispatcher;
import com.longtailvideo.jwplayer.player.events.types.AdvertisingEventType;
import com.longtailvideo.jwplayer.player.events.types.PlaybackEventType;
import com.longtailvideo.jwplayer.player.events.handlers.PlaybackEventHandler;
import com.longtailvideo.jwplayer.player.webbridge.CaptionsCache;
import com.longtailvideo.jwplayer.player.PlayerStateTracker;

import java.util.ArrayList;

/**
 * Registered for lifecycle pause/resume in the constructor, but as a play, pause and ad-break
 * listener only while an activity is attached.
 */
public final class PipHandler implements OnPauseHandler, OnResumeHandler, AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnPlayListener, PipController {
    /**
     * Screen rectangle given to the system as the PiP source hint; when null, isInPipMode computes
     * it once from the view's position and keeps it for later entries.
     */
    private Rect sourceRectHint = null;
    /**
     * Set by attachToActionBar; while null, entry attempts report 309102.
     */
    private Activity activity = null;
    /**
     * Created in the constructor only on API 26 and above, and reused for every entry, so values
     * set on it accumulate.
     */
    private PictureInPictureParams.Builder paramsBuilder;
    private final PlaybackEventHandler playbackEventHandler;
    private final PlayerUiFacade viewModelManager;
    private final PlayerStateTracker playerStateHandler;
    private final JWPlayerView playerView;
    private final CaptionsCache pipWebTrigger;
    private BroadcastReceiver receiver;
    private final VideoPlayerEventDispatcher playbackEventDispatcher;
    private final AdEventDispatcher advertisingEventDispatcher;
    private final PlaybackController playbackController;
    /**
     * Set through setPipActive; while false, a system-dialog close never triggers PiP entry.
     */
    private boolean pipOnBackground = true;
    private ActionBar actionBar;
    private PlayerControlsContainerViewModel controlsContainer;
    /**
     * Bounds for setAspectRatio; a ratio outside them is replaced by the view's own width/height.
     */
    private final Rational maxRatio, minRatio;
    private AdsControlViewModel adsControl;
    private CenterControlsViewModel centerControls;
    private PipClickListener clickListener;
    /**
     * Static and overwritten with the package name on each attach; the receiver filter and every
     * button intent read it, so both always use the same action.
     */
    private static String mediaControlAction = "media_control";
    private static final String EXTRA_PLAYER_STATE = "player_state";
    /**
     * Selects the play/pause icon and is sent as that button's extra: 0 playing, 1 paused, 2 ad
     * break. It starts at 1.
     */
    private int playbackState = 1;
    private Rational aspectRatio = null;
    /**
     * Guards every unregister so it runs only for a receiver that is actually registered; Android
     * throws IllegalArgumentException when unregistering one that is not.
     */
    private boolean receiverRegistered = false;
    /**
     * Maintained by the lifecycle onPause/onResume; serves as the resumed test for activities that
     * are not AppCompatActivity and blocks auto-entry on a system-dialog close.
     */
    private boolean paused = false;
    /**
     * Latched true by checkPipAllowed once the app-op is seen allowed, and cleared only by
     * setAutoEnterEnabled(false), so that cleanup can still run after the permission is revoked.
     */
    private boolean pipAllowed = false;

    private static final String PIP_UNSUPPORTED_MESSAGE = "Picture in picture is not supported";
    private static final String NOT_REGISTERED_MESSAGE = "Activity was not registered for picture in picture";
    private static final String ENTER_ERROR_MESSAGE = "There was an error entering picture in picture";
    private static final String ASPECT_RATIO_ERROR_MESSAGE = "The provided aspect ratio is too extreme  " +
            "and must be greater then 0.41. and less than 2.39. It will be replaced with the closest viable ratio";
    private static final String ALREADY_IN_PIP_MESSAGE = "Attempting to enter PiP mode while PiP mode was already enabled.";

    /**
     * States 0–2 double as indexes into the icon array; actions 3 and 4 are separate extras and
     * request codes, so each button's PendingIntent stays distinct.
     */
    private final int PAUSE_STATE = 1;
    private final int PLAY_STATE = 0;
    private final int PAUSE_ACTION = 1;
    private final int PLAY_ACTION = 0;
    private final int AD_BREAK_START_STATE = 2;
    private final int REWIND_ACTION = 3;
    private final int FAST_FORWARD_ACTION = 4;


    /**
     * Only the lifecycle subscriptions happen here; event listeners and the receiver wait for
     * attachToActionBar.
     */
    public PipHandler(PlaybackController playbackController, PlayerUiFacade viewModelManager, PlayerStateTracker playerStateHandler,
                      PlaybackEventHandler playbackEventHandler, VideoPlayerEventDispatcher playbackEventDispatcher,
                      AdEventDispatcher advertisingEventDispatcher, CaptionsCache pipWebTrigger,
                      JWPlayerView playerView, Rational minRatio, Rational maxRatio, LifecycleEventDispatcher lifecycleEventDispatcher) {
        this.pipWebTrigger = pipWebTrigger;
        this.playbackEventHandler = playbackEventHandler;
        this.viewModelManager = viewModelManager;
        this.playerStateHandler = playerStateHandler;
        this.playerView = playerView;
        this.playbackController = playbackController;
        this.playbackEventDispatcher = playbackEventDispatcher;
        this.advertisingEventDispatcher = advertisingEventDispatcher;
        // PictureInPictureParams exists only from API 26, so below that no builder is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            paramsBuilder = ApiModelHelper.createPipParamsBuilder();
        }
        this.minRatio = minRatio;
        this.maxRatio = maxRatio;
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
    }

    @Override
    public void onResume() {
        // Clearing the flag and then calling updatePipState re-runs the app-op check, so the PiP
        // buttons match the permission on every resume.
        paused = false;
        updatePipState();
    }

    /**
     * Shows the PiP button on both control view models and wires its click to isInPipMode only
     * when the platform, the app-op and an attached activity all allow it; otherwise it hides the
     * button and clears the listener. Either view model may still be null at this point.
     */
    private void updatePipState() {
        boolean pipActive = isPipActive() && activity != null;
        if (centerControls != null) {
            centerControls.setPipButtonVisible(pipActive);
            if (pipActive)
                centerControls.pipClickListener = this::isInPipMode;
            else
                centerControls.pipClickListener = null;
        }

        if (adsControl != null) {
            adsControl.setPipButtonVisible(pipActive);
            if (pipActive)
                adsControl.pipClickListener = this::isInPipMode;
            else
                adsControl.pipClickListener = null;
        }
    }

    @Override
    public void onPause() {
        paused = true;
    }

    @Override
    public void attachToActionBar(Activity activity, ActionBar actionBar) {
        // View models are fetched on every call, including a detach with a null activity, so the
        // updatePipState that follows can hide their buttons.
        centerControls = (CenterControlsViewModel) viewModelManager.getViewModel(UiGroup.CENTER_CONTROLS);
        adsControl = (AdsControlViewModel) viewModelManager.getViewModel(UiGroup.ADS_CONTROL);
        controlsContainer = (PlayerControlsContainerViewModel) viewModelManager.getViewModel(UiGroup.PLAYER_CONTROLS_CONTAINER);
        // Unregisters the receiver held for the previous activity before binding the new one, so
        // re-attaching never leaves two receivers registered.
        if (receiver != null && this.activity != null && receiverRegistered) {
            this.activity.unregisterReceiver(receiver);
            receiver = null;
            receiverRegistered = false;
        }
        if (activity != null) {
            this.activity = activity;
            // The package name becomes the broadcast action for both the filter below and the
            // button intents built in updatePipActions.
            mediaControlAction = this.activity.getPackageName();
            playbackEventDispatcher.addListener(PlaybackEventType.PLAY, this);
            playbackEventDispatcher.addListener(PlaybackEventType.PAUSE, this);
            advertisingEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_START, this);
            advertisingEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_END, this);
            this.actionBar = actionBar;
            receiver = new PipActionReceiver();
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(mediaControlAction);
            intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            // From API 33 the receiver is registered as not exported, so only broadcasts from this
            // app reach it; the button intents set this package explicitly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (Build.VERSION.SDK_INT >= 33) {
                    this.activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    this.activity.registerReceiver(receiver, intentFilter);
                }
            } else {
                this.activity.registerReceiver(receiver, intentFilter);
            }
            receiverRegistered = true;

            clickListener = this::isInPipMode;
            updatePipState();
        } else {
            // Detach path: unsubscribes from the events, clears the references and hides the PiP
            // buttons. The receiver was already removed above if one was registered on the
            // previous activity.
            playbackEventDispatcher.removeListener(PlaybackEventType.PLAY, this);
            playbackEventDispatcher.removeListener(PlaybackEventType.PAUSE, this);
            advertisingEventDispatcher.removeListener(AdvertisingEventType.AD_BREAK_START, this);
            advertisingEventDispatcher.removeListener(AdvertisingEventType.AD_BREAK_END, this);
            this.activity = null;
            this.actionBar = null;
            updatePipState();
            clickListener = null;
        }
        // With a null activity the app-op check cannot pass, so a detach always reports 309101
        // here.
        if (!isPipActive()) {
            reportPipUnsupported();
        }
    }

    /**
     * Performs the same registration as attachToActionBar and needs a non-null activity.
     */
    private void registerReceiver() {
        receiver = new PipActionReceiver();
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(mediaControlAction);
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= 33) {
                activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver(receiver, intentFilter);
            }
        } else {
            activity.registerReceiver(receiver, intentFilter);
        }
        receiverRegistered = true;
    }

    /**
     * Does nothing unless a receiver is registered on the attached activity, so repeated calls are
     * harmless.
     */
    private void unregisterReceiver() {
        if (receiver != null && activity != null && receiverRegistered) {
            activity.unregisterReceiver(receiver);
            receiver = null;
            receiverRegistered = false;
        }
    }

    @Override
    public boolean isAutoEnterEnabled() {
        // True only while the attached activity is currently shown in picture-in-picture; the rest
        // of the class uses it as its "already in PiP" test.
        return (activity != null && isPipActive() && activity.isInPictureInPictureMode());
    }

    @Override
    public boolean isPipActive() {
        // Evaluated fresh on every call, so it turns false if PiP is revoked for the app or no
        // activity is attached.
        return ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && checkPipAllowed());
    }

    /**
     * Reads the PICTURE_IN_PICTURE app-op for this app's uid and package without throwing, and
     * only MODE_ALLOWED counts. A pass also latches the pipAllowed field, which a later failure
     * leaves set.
     */
    private boolean checkPipAllowed() {
        boolean pipAllowed = false;
        if (activity != null) {
            final AppOpsManager appOpsManager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                pipAllowed = (appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                        activity.getApplicationInfo().uid, activity.getPackageName()) == AppOpsManager.MODE_ALLOWED);
            if (pipAllowed)
                this.pipAllowed = true;
        }
        return pipAllowed;
    }

    /**
     * Each reporter puts its numeric code in front of the message and passes the same code to
     * reportError.
     */
    private void reportPipUnsupported() {
        final String errorMessage = "Error Code: 309101 " + PIP_UNSUPPORTED_MESSAGE;
        playbackEventHandler.reportError(errorMessage, 309101);
    }

    private void reportNotRegistered() {
        final String errorMessage = "Error Code: 309102 " + NOT_REGISTERED_MESSAGE;
        playbackEventHandler.reportError(errorMessage, 309102);
    }

    private void reportEnterError() {
        final String errorMessage = "Error Code: 309103 " + ENTER_ERROR_MESSAGE;
        playbackEventHandler.reportError(errorMessage, 309103);
    }

    private void reportAlreadyInPip() {
        final String errorMessage = "Error code 309105 " + ALREADY_IN_PIP_MESSAGE;
        playbackEventHandler.reportError(errorMessage, 309105);
    }

    /**
     * Tries to enter PiP and returns whether the system accepted it. Unusable PiP reports 309101.
     * Entry then needs an attached activity, a builder and not already being in PiP. Failing
     * those, it reports 309102 with no activity, 309105 if already in PiP, and 309103 otherwise.
     */
    @Override
    public boolean isInPipMode() {
        if (!isPipActive()) {
            reportPipUnsupported();
            return false;
        }
        if (activity != null && paramsBuilder != null && !isAutoEnterEnabled()) {
            // A finishing activity or an inactive window reports 309103 before any UI is changed.
            if (!activity.isFinishing() && activity.getWindow() != null && activity.getWindow().isActive()) {
                // AppCompat activities use their lifecycle state; other activities fall back to
                // the paused flag.
                boolean isResumed = false;
                if (activity != null) {
                    if (activity instanceof AppCompatActivity) {
                        isResumed = ((AppCompatActivity) activity).getLifecycle()
                                .getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
                    } else {
                        isResumed = !paused;
                    }
                }

                // Returns before hiding anything, since the UI would otherwise have to be
                // restored.
                if (!isResumed) {
                    Log.w("PipHandler", "Cannot enter PiP: Activity lifecycle is not in RESUMED state");
                    reportEnterError();
                    return false;
                }

                // Without an explicit ratio, the view's current size is stored and reused on later
                // entries; e.g. a 1080×608 view gives 1080/608, which Rational reduces to 135/76.
                if (getAspectRatio() == null)
                    aspectRatio = new Rational(playerView.getWidth(), playerView.getHeight());
                paramsBuilder.setAspectRatio(getAspectRatio());
                // Computed only once; e.g. a 1080×608 view at screen position (0, 200) gives
                // Rect(0, 200, 1080, 808). Later layout changes are not picked up unless
                // setSourceRectHint replaces it.
                if (sourceRectHint == null) {
                    final int[] location = new int[2];
                    playerView.getLocationOnScreen(location);
                    Rect sourceRect = new Rect(location[0], location[1],
                            location[0] + playerView.getWidth(), location[1] + playerView.getHeight());
                    sourceRectHint = sourceRect;
                }
                paramsBuilder.setSourceRectHint(sourceRectHint);
                // Installs rewind, play/pause and fast-forward buttons that match the current
                // playbackState before the params are built.
                updatePipActions(playbackState);
                // The player UI is hidden before the entry call; restoreUi reverses this if entry
                // fails.
                viewModelManager.setUiVisible(false);
                playerStateHandler.setControlsDisplayed(false);
                if (controlsContainer != null) {
                    // Subtitles stay visible only on screens with a diagonal of at least 7 inches
                    boolean isAndroidTv = false;
                    if (activity instanceof Activity) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        ((Activity) activity).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        // Worked example: 1080×1920 px at 420 dpi gives about 2.57 × 4.57 inches,
                        // a diagonal of about 5.24, which is below 7, so the subtitle view is
                        // hidden.
                        float yInches = displayMetrics.heightPixels / displayMetrics.ydpi;
                        float xInches = displayMetrics.widthPixels / displayMetrics.xdpi;
                        double diagonalInches = Math.sqrt(xInches * xInches + yInches * yInches);
                        isAndroidTv = diagonalInches >= 7.0;
                    }
                    if (!isAndroidTv) {
                        controlsContainer.setSubtitleViewVisibility(false);
                    } else {
                        controlsContainer.setSubtitleViewVisibility(true);
                    }
                }
                if (actionBar != null) {
                    actionBar.hide();
                }
                try {
                    // A false result and an IllegalStateException both restore the hidden UI, but
                    // only the exception also reports 309103.
                    final PictureInPictureParams params = paramsBuilder.build();
                    if (enterPipMode(params)) {
                        // On success the web layer receives an "open" event with an empty JSON
                        // payload.
                        pipWebTrigger.triggerEvent("open", "{}");
                        return true;
                    }

                    restoreUi();
                } catch (IllegalStateException e) {
                    Log.w("PipHandler", "Failed to enter PiP mode: Activity not in resumed state", e);
                    restoreUi();
                    reportEnterError();
                }
                return false;
            } else {
                reportEnterError();
                return false;
            }
        } else if (activity == null) {
            reportNotRegistered();
            return false;
        } else if (isAutoEnterEnabled()) {
            playbackEventHandler.reportError("Error code 309105 " + ALREADY_IN_PIP_MESSAGE, 309105);
            return false;
        } else {
            reportEnterError();
            return false;
        }
    }

    /**
     * Uses the same resumed test as isInPipMode: lifecycle state for AppCompat activities, the
     * paused flag otherwise.
     */
    private boolean isActivityResumed() {
        if (activity == null) return false;

        if (activity instanceof AppCompatActivity) {
            return ((AppCompatActivity) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        }

        return !paused;
    }

    private boolean enterPipMode(final PictureInPictureParams params) {
        return activity.enterPictureInPictureMode(params);
    }

    /**
     * Reverses everything hidden before an entry attempt: action bar, player UI, the
     * controls-displayed flag and the subtitle view.
     */
    private void restoreUi() {
        if (actionBar != null) {
            actionBar.show();
        }
        viewModelManager.setUiVisible(true);
        playerStateHandler.setControlsDisplayed(true);
        if (controlsContainer != null) {
            controlsContainer.setSubtitleViewVisibility(true);
        }

    }

    /**
     * Returns true only when the activity was in PiP, after bringing it back to full screen and
     * notifying the web layer of the close. When an activity is attached but not in PiP, it
     * returns false without reporting an error.
     */
    @Override
    public boolean isPipAvailable() {
        if (!isPipActive()) {
            reportPipUnsupported();
            return false;
        }
        if (activity != null && isAutoEnterEnabled()) {
            if (actionBar != null) {
                actionBar.show();
            }
            final Intent intent = new Intent();
            intent.setClass(activity, activity.getClass());
            // REORDER_TO_FRONT brings the existing activity instance forward instead of starting a
            // new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);
            pipWebTrigger.triggerClose();
            return true;
        } else if (activity == null) {
            reportNotRegistered();
        }
        return false;
    }

    /**
     * Only a false argument has any effect: it clears the latched pipAllowed, restores the full UI
     * and notifies the web layer. The guard reports 309101 only when PiP is unusable now and was
     * never seen allowed.
     */
    @Override
    public void setAutoEnterEnabled(final boolean isPipEnabled) {
        if (!isPipActive() && !pipAllowed) {
            reportPipUnsupported();
            return;
        }
        if (!isPipEnabled) {
            if (pipAllowed) {
                if (pipAllowed) {
                    pipAllowed = false;
                }

                if (actionBar != null) {
                    actionBar.show();
                }

                viewModelManager.setUiVisible(true);
                playerStateHandler.setControlsDisplayed(true);
                if (controlsContainer != null) {
                    controlsContainer.setSubtitleViewVisibility(true);
                }

                // Playback is paused when the AppCompat lifecycle is exactly CREATED, that is
                // stopped but not destroyed.
                if (activity instanceof AppCompatActivity &&
                        ((AppCompatActivity) activity).getLifecycle().getCurrentState() == Lifecycle.State.CREATED) {
                    playbackController.pause();
                }

                pipWebTrigger.triggerClose();
            }
        }
    }

    @Override
    public void setPipActive(final boolean isActive) {
        pipOnBackground = isActive;
    }

    private Rational getAspectRatio() {
        return aspectRatio;
    }

    @Override
    public void setAspectRatio(final Rational desiredRatio) {
        final float min = minRatio.floatValue();
        final float max = maxRatio.floatValue();
        final float desired = desiredRatio.floatValue();
        if (desired < min || desired > max) {
            final String errorMessage = "Error Code: 309104 " + ASPECT_RATIO_ERROR_MESSAGE;
            playbackEventHandler.reportError(errorMessage, 309104);
            final Rational defaultRatio = new Rational(playerView.getWidth(), playerView.getHeight());
            aspectRatio = defaultRatio;
            return;
        }
        aspectRatio = desiredRatio;
    }

    @Override
    public void setSourceRectHint(final Rect visibleArea) {
        sourceRectHint = visibleArea;
    }

    /**
     * Buttons are added in the order rewind, play/pause, fast-forward. playbackState indexes the
     * icons: 0 shows pause, 1 shows play, and 2 (ad break) shows a transparent resource.
     */
    private void updatePipActions(final int playbackState) {
        if (!isPipActive()) return;
        final ArrayList<RemoteAction> actionsList = new ArrayList<>();
        final int[] icons = {R.drawable.exo_icon_pause, R.drawable.exo_icon_play, R.color.jw_transparent};
        final Icon playPauseIcon = Icon.createWithResource(activity.getApplicationContext(), icons[playbackState]);
        final Icon rewindIcon = Icon.createWithResource(activity.getApplicationContext(), R.drawable.exo_icon_rewind);
        final Icon fastForwardIcon = Icon.createWithResource(activity.getApplicationContext(), R.drawable.exo_icon_fastforward);
        // The play/pause extra carries the current state: the receiver pauses on 0 and plays on 1
        final String packageName = activity.getPackageName();
        final Intent playPauseIntent = new Intent(this.mediaControlAction).setPackage(packageName).putExtra(EXTRA_PLAYER_STATE, playbackState);
        final Intent rewindIntent = new Intent(this.mediaControlAction).setPackage(packageName).putExtra(EXTRA_PLAYER_STATE, REWIND_ACTION);
        final Intent fastForwardIntent = new Intent(this.mediaControlAction).setPackage(packageName).putExtra(EXTRA_PLAYER_STATE, FAST_FORWARD_ACTION);

        // Request codes differ per button (state 0–2, 3 or 4) because the system matches
        // PendingIntents by intent and request code and ignores extras, so equal codes would make
        // buttons share one PendingIntent.
        final PendingIntent playPausePendingIntent = PendingIntent.getBroadcast(activity.getApplicationContext(), playbackState,
                playPauseIntent, PendingIntent.FLAG_IMMUTABLE);

        final PendingIntent rewindPendingIntent = PendingIntent.getBroadcast(activity.getApplicationContext(), REWIND_ACTION,
                rewindIntent, PendingIntent.FLAG_IMMUTABLE);

        final PendingIntent fastForwardPendingIntent = PendingIntent.getBroadcast(activity.getApplicationContext(), FAST_FORWARD_ACTION,
                fastForwardIntent, PendingIntent.FLAG_IMMUTABLE);
        final RemoteAction rewindAction = ApiModelHelper.createRemoteAction(rewindIcon, "", "", rewindPendingIntent);
        final RemoteAction playPauseAction = ApiModelHelper.createRemoteAction(playPauseIcon, "", "", playPausePendingIntent);
        final RemoteAction fastforwardAction = ApiModelHelper.createRemoteAction(fastForwardIcon, "", "", fastForwardPendingIntent);
        actionsList.add(rewindAction);
        actionsList.add(playPauseAction);
        actionsList.add(fastforwardAction);

        paramsBuilder.setActions(actionsList);
        // Params are pushed to the system only while already in PiP; otherwise they stay on the
        // builder for the next entry.
        if (isAutoEnterEnabled()) {
            activity.setPictureInPictureParams(paramsBuilder.build());
        } else {
            Log.w("PipHandler", "Activity is paused, destroyed, or invalid and we are not updating PiP params");
        }
    }

    @Override
    public void onPlay(final PlayEvent event) {
        playbackState = PLAY_STATE;
        if (isAutoEnterEnabled()) {
            updatePipActions(PLAY_STATE);
        }
    }

    @Override
    public void onPause(final PauseEvent event) {
        playbackState = PAUSE_STATE;
        if (isAutoEnterEnabled()) {
            updatePipActions(PAUSE_STATE);
        }
    }

    @Override
    public void onAdBreakStart(final AdBreakStartEvent event) {
        playbackState = AD_BREAK_START_STATE;
        if (isPipActive()) {
            updatePipActions(AD_BREAK_START_STATE);
        }
    }

    @Override
    public void onAdBreakEnd(final AdBreakEndEvent event) {
        playbackState = PLAY_STATE;
        if (isPipActive()) {
            updatePipActions(PLAY_STATE);
        }
    }

    public interface PipClickListener {
        boolean onClickedPipIcon();
    }

    /**
     * Registered on the activity by attachToActionBar and handles both the PiP button broadcasts
     * and the system-dialog close.
     */
    public final class PipActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent != null) {
                // Comparing with the stored action first means a null intent action yields false
                // here instead of throwing.
                if (mediaControlAction.equals(intent.getAction())) {
                    handlePlayerAction(intent);
                } else if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS) &&
                        pipOnBackground && !paused && !isAutoEnterEnabled() && !activity.isFinishing() && activity.getWindow() != null && activity.getWindow().isActive()) {
                    // Entry is tried only while setPipActive allows it, the activity is resumed
                    // and not already in PiP, it is not finishing, and its window is active.
                    handleSystemDialog();
                }
            }
        }

        private void handlePlayerAction(final Intent intent) {
            // If the extras bundle is null, the state defaults to PLAY_ACTION, which pauses.
            if (intent.hasExtra(EXTRA_PLAYER_STATE)) {
                final Bundle extras = intent.getExtras();
                int state = PLAY_ACTION;
                if (extras != null) {
                    state = extras.getInt(EXTRA_PLAYER_STATE, PLAY_ACTION);
                }
                // The extra is the state when the button was built: 1 (paused) resumes playback, 0
                // (playing) pauses, and 2 from an ad break falls to default and does nothing.
                switch (state) {
                    case PAUSE_ACTION:
                        playbackController.play();
                        break;
                    case PLAY_ACTION:
                        playbackController.pause();
                        break;
                    case REWIND_ACTION:
                        playbackController.rewind();
                        break;
                    case FAST_FORWARD_ACTION:
                        playbackController.fastForward();
                        break;
                    default:
                        break;
                }
            }
        }

        /**
         * The return value is ignored; any failure is reported through isInPipMode's own error
         * reporting.
         */
        private void handleSystemDialog() {
            isInPipMode();
        }
    }
}
