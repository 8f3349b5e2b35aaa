/*
 * Runs JavaScript in the player WebView on the main thread, holding scripts back until the web
 * player is ready and checking them against the license edition. Scripts sent with overrideQueue
 * set while sdkReady is false go into the JsCommandQueue. Other scripts are posted to the main
 * Looper only if every feature they need is allowed.
 */
package com.longtailvideo.jwplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.license.LicenseKey;
import com.longtailvideo.jwplayer.license.feature.Edition;
import com.longtailvideo.jwplayer.license.feature.Feature;
import com.longtailvideo.jwplayer.license.feature.LicenseChecker;
import com.longtailvideo.jwplayer.player.webview.PlayerWebView;
import com.longtailvideo.jwplayer.utils.WebViewScriptRunner;

@SuppressWarnings("WeakerAccess")
public final class ScriptExecutor extends JsExecutor {
    private final Context context;
    public final JsCommandQueue scriptQueue;
    public LicenseKey licenseKey;
    /**
     * Package-private so PlayerEventHandler can clear it on each load and set it on READY.
     */
    boolean sdkReady;
    private final WebView webView;
    private final Handler handler;

    public ScriptExecutor(Context context, PlayerWebView nativeView) {
        this.context = context;
        webView = nativeView;
        // Evaluation is posted to the main Looper, so executeScript may be called from any thread.
        handler = new Handler(Looper.getMainLooper());
        scriptQueue = new JsCommandQueue(this);
    }

    public final void loadScript(String command, Feature... features) {
        scriptQueue.setLoadCommand(command, features);
    }

    @Override
    public final void executeScript(final String command, final boolean isLoadCommand, boolean overrideQueue,
                                    Feature... usedFeatures) {
        final WebView view = webView;
        // Only overrideQueue decides whether a script waits. A script with overrideQueue false
        // runs even before ready, and one with it true runs at once after ready.
        if (!sdkReady && overrideQueue) {
            scriptQueue.queuedScripts.add(new QueuedScript(command, isLoadCommand, usedFeatures));
        } else if (canExecuteScript(usedFeatures)) {
            handler.post(() -> WebViewScriptRunner.evaluateScript(view, command));
        }
    }

    private void setSdkReady(boolean sdkReady) {
        this.sdkReady = sdkReady;
    }

    private LicenseKey getLicenseKey() {
        return licenseKey;
    }

    private void setLicenseKey(LicenseKey licenseKey) {
        this.licenseKey = licenseKey;
    }

    private boolean canExecuteScript(Feature[] requiredFeatures) {
        Edition edition = licenseKey.edition;
        // INVALID and FREE editions skip the per-feature check and allow every script; other
        // editions need each listed feature to pass, and an empty list passes.
        if (edition == Edition.INVALID || edition == Edition.FREE) {
            return true;
        }
        for (Feature requiredFeature : requiredFeatures) {
            if (!LicenseChecker.checkFeature(context, requiredFeature, edition)) {
                return false;
            }
        }
        return true;
    }

    private void flushQueuedScripts() {
        JsCommandQueue queue = scriptQueue;
        for (QueuedScript script : queue.queuedScripts) {
            // Entries are re-sent with overrideQueue true, so this drains them only after sdkReady
            // is true; otherwise they are queued again during the loop.
            queue.executor.executeScript(script.script, script.debugOutput, true, script.features);
        }
        queue.queuedScripts.clear();
    }

    private void flushDeferredScript() {
        JsCommandQueue queue = scriptQueue;
        if (queue.deferredScript != null) {
            // The deferred script is sent with overrideQueue false, so it is not queued and runs
            // as soon as its features pass.
            queue.executor.executeScript(queue.deferredScript.script, queue.deferredScript.debugOutput, false,
                    queue.deferredScript.features);
            queue.deferredScript = null;
        }
    }
}
