/*
 * Owns the ControlsPresenter built from the facade's view models and applies UiGroup visibility
 * through it. refreshUiGroups calls applyVisibility for every UiGroup, always on the main thread.
 * applyConfig pushes a config into the facade, then copies its displayed groups into the
 * presenter, then refreshes.
 */
package com.jwplayer.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.ui.controls.Destroyable;
import com.jwplayer.ui.helpers.ControlsHelper;
import com.jwplayer.ui.views.ControlsContainerView;

/**
 * Presenter class to manage ViewModels and UiGroups.
 */
public final class UiPresenter {
  public ControlsPresenter controlsPresenter;
  private Handler uiHandler;
  public PlayerUiFacade viewModelManager;

  public UiPresenter(final ControlsContainerView controlsContainerView,
                     final Handler uiHandler,
                     final PlayerUiFacade viewModelManager,
                     final LifecycleOwner uiContainerLifecycleOwner) {
    this.viewModelManager = viewModelManager;
    this.uiHandler = uiHandler;

    // Built once per UiPresenter from the facade's view model map and a new ControlsHelper.
    this.controlsPresenter = new ControlsPresenter(controlsContainerView,
        viewModelManager.viewModels,
        new ControlsHelper(),
        uiContainerLifecycleOwner);
  }

  /**
   * Refresh the visibility of all UiGroups.
   */
  public final void refreshUiGroups() {
    UiGroupVisibilityManager uiGroupVisibilityManager = new UiGroupVisibilityManager();
    // On the main thread the groups are applied before this method returns; from any other thread
    // the work is posted to the UI handler and runs later.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      for (UiGroup group : UiGroup.values()) {
        UiGroupVisibilityManager.applyVisibility(controlsPresenter, group);
      }
    } else {
      uiHandler.post(() -> {
        for (UiGroup group : UiGroup.values()) {
          UiGroupVisibilityManager.applyVisibility(controlsPresenter, group);
        }
      });
    }
  }

  /**
   * Apply a config to the viewModelManager, then pass it to the controlsPresenter.
   *
   * @param config the configuration to apply.
   */
  private void applyConfig(PlayerConfig config) {
    this.viewModelManager.applyConfig(config);
    // This is set before refreshUiGroups runs, so the refresh applies the new groups.
    this.controlsPresenter.displayedUiGroups = config.getUiConfig().getDisplayedUiGroups();
    refreshUiGroups();
  }

  /**
   * Clear all ViewModels managed by the viewModelManager
   */
  private void clearViewModels() {
    // Each view model gets its destroy call before the map drops its references.
    viewModelManager.viewModels.values()
        .forEach(Destroyable::destroy);
    viewModelManager.viewModels.clear();
  }
}
