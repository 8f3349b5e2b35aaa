/*
 * Tracks the WebView that gets added to an ad container so it can later be taken out of the view
 * hierarchy. The constructor makes this object the container's hierarchy listener. Each WebView
 * child that is added is recorded, and each removal of that child clears the record. removeWebView
 * detaches whichever WebView is recorded.
 */
package com.jwplayer.ima;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Keeps a reference to the {@link WebView} added to the ad container
 * so that it can be removed from the view hierarchy.
 */
public class AdWebViewHolder implements ViewGroup.OnHierarchyChangeListener {

  private final ViewGroup container;
  private final int apiVersion;
  private WebView webView;

  public AdWebViewHolder(ViewGroup adContainer, int androidApiVersion) {
    this.container = adContainer;
    this.apiVersion = androidApiVersion;
    // A ViewGroup holds one hierarchy-change listener, so any listener already set on the
    // container is replaced.
    adContainer.setOnHierarchyChangeListener(this);
  }

  private void scheduleRemoval() {
    removeWebView();
  }

  public final void removeWebView() {
    // The field is not cleared here; onChildViewRemoved clears it when the container reports the
    // removal.
    if (webView != null) {
      container.removeView(webView);
    }
  }

  @Override
  public void onChildViewAdded(View parent, View child) {
                        if (child instanceof WebView) {
                            if (apiVersion == Build.VERSION_CODES.JELLY_BEAN) {
                                child.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            }
                            // Only the most recently added WebView is kept, so an earlier one is
                            // overwritten.
                            webView = (WebView) child;
                        }
        }

  @Override
  public void onChildViewRemoved(View parent, View child) {
        if (child == webView) {
            webView = null;
        }

  }
}
