/*
 * Tracks which player controller entry the page script reports as active and tells listeners on
 * the UI thread. JavaScript calls setActiveProvider through the interface registered on the
 * WebView. The choice is stored and a notification is posted to the UI handler.
 */
package com.jwplayer.providertracking;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.playback.session.PlayerControllerEntry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ActiveProviderTracker implements ProviderSelector {
    private static final String JS_INTERFACE_NAME = "activeProviderTracker";
    private final List<PlayerControllerEntry> providers;
    /**
     * A copy-on-write set, so listeners can be added or removed during notification, and
     * duplicates are stored once.
     */
    private final CopyOnWriteArraySet<ProviderListener> listeners = new CopyOnWriteArraySet<>();
    private final Handler uiHandler;
    private PlayerControllerEntry activeProvider;

    public ActiveProviderTracker(List<PlayerControllerEntry> providers, Handler uiThreadHandler, WebView webView) {
        this.providers = providers;
        this.uiHandler = uiThreadHandler;
        // The first entry stays active until script reports another one. An empty list throws
        // here.
        this.activeProvider = providers.get(0);
        uiThreadHandler.post(() -> webView.addJavascriptInterface(this, JS_INTERFACE_NAME));
    }

    @JavascriptInterface
    public void setActiveProvider(String providerId) {
        // Every entry is checked without breaking, so with duplicate ids the last match wins. An
        // unknown or null id keeps the previous choice, yet listeners are still notified.
        for (PlayerControllerEntry provider : providers) {
            final String currentId = provider.getProviderId();
            if (currentId != null && currentId.equals(providerId)) {
                this.activeProvider = provider;
            }
        }

        uiHandler.post(this::notifyListeners);
    }

    @Override
    public void addListener(ProviderListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(ProviderListener listener) {
        listeners.remove(listener);
    }

    @Override
    public PlayerControllerEntry getActiveProvider() {
        return activeProvider;
    }

    private void notifyListeners() {
        for (ProviderListener listener : listeners) {
            listener.onActiveProviderChanged(this.activeProvider);
        }
    }
}
