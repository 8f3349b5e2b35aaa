/*
 * Builds the ExtensibleFullscreenHandler for a player view from three delegates. The three
 * delegates handle system UI on the fullscreen dialog's window, device orientation, and how the
 * player view is moved into fullscreen. create inspects the view's ancestors to choose that layout
 * delegate: one for RecyclerView hosts, one for ListView hosts, and a dialog-based one otherwise.
 * It also arranges for the dialog to be dismissed when the lifecycle dispatcher reports
 * ON_DESTROY.
 */
package com.longtailvideo.jwplayer.fullscreen;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewParent;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.fullscreen.ExtensibleFullscreenHandler;
import com.jwplayer.pub.api.fullscreen.FullscreenDialog;
import com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.DialogLayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.LayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.ListViewLayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.RecyclerViewLayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.SystemUiDelegate;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.factory.ViewFactory;
import com.longtailvideo.jwplayer.utils.ReflectionUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class FullscreenHandlerFactory {

  /**
   * Source-retention marker for the int constants below, used to annotate resolveLayoutType's
   * return value.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface LayoutType {}
  public static final int LAYOUT_NONE = 0;
  public static final int LAYOUT_LIST_VIEW = 1;
  public static final int LAYOUT_RECYCLER_VIEW = 2;

  private final ListViewLayoutDelegateFactory listViewFactory;
  private final RecyclerViewLayoutDelegateFactory recyclerViewFactory;
  private final DialogLayoutDelegateFactory dialogFactory;

  private static final String primaryClassName = "androidx.recyclerview.widget.RecyclerView";
  private static final String fallbackClassName = "androidx.recyclerview.widget.RecyclerView";
  private final ViewFactory viewFactory;

  public FullscreenHandlerFactory(ListViewLayoutDelegateFactory listViewFactory, RecyclerViewLayoutDelegateFactory recyclerViewFactory, DialogLayoutDelegateFactory dialogFactory, ViewFactory viewFactory) {
    this.listViewFactory = listViewFactory;
    this.recyclerViewFactory = recyclerViewFactory;
    this.dialogFactory = dialogFactory;
    this.viewFactory = viewFactory;
  }

  public final ExtensibleFullscreenHandler create(Activity activity, Handler ui, Lifecycle lifecycle, JWPlayerView playerView, FullscreenDialog dialog, LifecycleEventDispatcher lifecycleEventDispatcher) {
    // The system UI delegate works on the fullscreen dialog's decor view, not the activity's
    // window.
    SystemUiDelegate systemUiDelegate = new SystemUiDelegate(activity, lifecycle, ui, dialog.getWindow().getDecorView());
    DeviceOrientationDelegate deviceOrientationDelegate = new DeviceOrientationDelegate(activity, lifecycle, ui);
    // Ties the dialog's dismissal to the ON_DESTROY event, so the dialog does not outlive the
    // host's destruction.
    lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, dialog::dismiss);
    LayoutDelegate layoutDelegate;
    int layoutType = resolveLayoutType(playerView);
    switch (layoutType) {
      case LAYOUT_LIST_VIEW:
        layoutDelegate = new ListViewLayoutDelegate(playerView, dialog);
        break;
      case LAYOUT_RECYCLER_VIEW:
        layoutDelegate = new RecyclerViewLayoutDelegate(playerView, ui, dialog);
        break;
      // LAYOUT_NONE and any unexpected value both fall back to the dialog delegate, the only one
      // that receives the ViewFactory.
      case LAYOUT_NONE:
      default:
        layoutDelegate = new DialogLayoutDelegate(playerView, dialog, viewFactory);
        break;
    }
    return new ExtensibleFullscreenHandler(layoutDelegate, deviceOrientationDelegate, systemUiDelegate);
  }

  /**
   * Searches for a RecyclerView ancestor anywhere up the tree first, and only then searches for a
   * ListView ancestor. A RecyclerView therefore wins even when a ListView is closer. For example,
   * a player in a ListView that is itself inside a RecyclerView resolves to LAYOUT_RECYCLER_VIEW.
   */
  private static @LayoutType int resolveLayoutType(@NonNull View view) {
    boolean foundRecycler = false;
    ViewParent parent = view.getParent();
    // RecyclerView is found by class name at runtime, so the library need not be present. When the
    // lookup returns null, the RecyclerView search is skipped and only ListView ancestors are
    // considered.
    Class recyclerViewClass = ReflectionUtil.findClass(primaryClassName, fallbackClassName);
    if (recyclerViewClass != null) {
      while (parent != null && !foundRecycler) {
        if (recyclerViewClass.isInstance(parent)) {
          foundRecycler = true;
        }
        parent = parent.getParent();
      }
    }

    if (foundRecycler) {
      return LAYOUT_RECYCLER_VIEW;
    }

    // The second search restarts from the view's direct parent, because the first loop left parent
    // at null or past the match.
    parent = view.getParent();

    while (parent != null) {
      if (parent instanceof ListView) {
        return LAYOUT_LIST_VIEW;
      }
      parent = parent.getParent();
    }
    // A view with no parent, or with no matching ancestor, ends up here.
    return LAYOUT_NONE;
  }
}
