package com.longtailvideo.jwplayer.webbridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.jwplayer.api.json.helpers.CueMarkerJson;
import com.jwplayer.ui.controls.ControlbarViewModelImpl;
import com.longtailvideo.jwplayer.player.PlayerEventHandler;

import java.util.HashSet;
import java.util.Set;

/**
 * Handles results from JavaScript. All callbacks are routed to the UI thread handler before
 * being processed.
 */
public final class WebResultBridge {
    private Handler uiHandler;
    /**
     * Name of the interface that will be bridged to the webview.
     */
    public static final String INTERFACE_NAME = "WebResultHandler";

    /**
     * HashSet keeps one entry per equal listener and gives no notification order; it is not
     * synchronized, so changes belong on the UI thread.
     */
    public Set<WebCallbacks.CueListener> cueListeners;

    public Set<WebCallbacks.BufferingListener> bufferingListeners;

    /**
     * Constructor
     * @param handler A Handler for the UI thread
     * @param webView The UI webview that will be used to register interfaces in the global namespace
     */
    public WebResultBridge(Handler handler, WebView webView) {
        this.uiHandler = handler;
        cueListeners = new HashSet<>();
        bufferingListeners = new HashSet<>();

        // The interface is added on the UI handler, so it exists only after this post runs and JS
        // calls made earlier are not received.
        uiHandler.post(() -> webView.addJavascriptInterface(this, INTERFACE_NAME));
    }

    /**
     * Receive Cue Markers notifying {@link WebCallbacks.CueListener}s
     */
    @JavascriptInterface
    public final void getCues(final String jsonString) {
        // JavascriptInterface methods run on a WebView background thread; posting moves parsing
        // and listener calls onto the UI thread.
        uiHandler.post(() -> {
            CueMarkerJson cueMarkerJson = new CueMarkerJson();
            for (WebCallbacks.CueListener listener : cueListeners) {
                // The JSON is parsed again for each listener, so every listener receives its own
                // list; with no listeners nothing is parsed.
                listener.onCuesReceived(cueMarkerJson.listFromJson(jsonString));
            }
        });
    }

    /**
     * Sets the cue listener.
     * @param cueListener - listener to notify on cues
     */
    private void addCueListener(ControlbarViewModelImpl cueListener) {
        this.cueListeners.add(cueListener);
    }

    /**
     * Removes the registered CueListener.
     * @param cueListener The cueListener to be removed
     */
    private void removeCueListener(ControlbarViewModelImpl cueListener) {
        this.cueListeners.remove(cueListener);
    }

    /**
     * Receive BufferingState notifying {@link WebCallbacks.BufferingListener}s
     */
    @JavascriptInterface
    public final void handleBufferingState() {
        uiHandler.post(() -> {
            // Listeners are iterated on the UI thread; adding or removing one from inside a
            // callback would throw ConcurrentModificationException.
            for (WebCallbacks.BufferingListener listener : bufferingListeners) {
                listener.onBufferingState();
            }
        });
    }

    /**
     * Sets the bufferingListener.
     *
     * @param bufferingStateListener - listener to notify on state buffering
     */
    private void addBufferingListener(PlayerEventHandler bufferingStateListener) {
        this.bufferingListeners.add(bufferingStateListener);
    }

    /**
     * Removes the registered BufferingListener.
     *
     * @param bufferingStateListener The listener to be removed
     */
    private void removeBufferingListener(PlayerEventHandler bufferingStateListener) {
        this.bufferingListeners.remove(bufferingStateListener);
    }
}
