/*
 * Contract for views that attach to a ControlsPresenter and detach.
 */
package com.jwplayer.ui;

public interface UiBindable {
  void bind(final ControlsPresenter presenter);
  void unbind();
  boolean isBound();
}
