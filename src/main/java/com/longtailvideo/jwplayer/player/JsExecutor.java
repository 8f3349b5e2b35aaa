package com.longtailvideo.jwplayer.player;

import com.longtailvideo.jwplayer.license.feature.Feature;

/**
 * A sink for JavaScript to run with optional SDK features.
 */
@SuppressWarnings("WeakerAccess")
public abstract class JsExecutor {
    /**
     * Run JavaScript code.
     * @param jsCode a fragment of JavaScript.
     */
    public final void execute(String jsCode) {
        // Both convenience methods turn debug output on and pass enqueue=true.
        executeScript(jsCode, true, true);
    }

    /**
     * Run JavaScript code with optional features.
     * @param jsCode a fragment of JavaScript.
     * @param sdkFeatures a list of optional SDK features used by the code.
     */
    public final void executeWithFeatures(String jsCode, Feature... sdkFeatures) {
        executeScript(jsCode, true, true, sdkFeatures);
    }
    /**
     * Execute a script with optional features.
     */
    public abstract void executeScript(final String jsExec, final boolean debugOutput,
                                       boolean enqueue, Feature... features);
}
