/*
 * Buffers JavaScript commands and a single pending load command until they are flushed to the
 * executor. Queued commands run in insertion order with the executor's enqueue flag set to true.
 * The load command runs with that flag false and always with debug output on.
 */
package com.longtailvideo.jwplayer.player;

import com.longtailvideo.jwplayer.license.feature.Feature;

import java.util.ArrayList;
import java.util.List;

/**
 * A queue of JavaScript statements and a pending load command, executed later.
 */
@SuppressWarnings("unused")
public final class JsCommandQueue {

    public final JsExecutor executor;

    final List<JsCommand> queue = new ArrayList<>();

    /**
     * Only one load is held, so a later setLoadCommand replaces an earlier one that has not been
     * flushed.
     */
    public JsCommand pendingLoad;

    public JsCommandQueue(ScriptExecutor executor) {
        this.executor = executor;
    }

    private void enqueue(String jsCode, boolean debugOutput, Feature... sdkFeaturesUsed) {
        this.queue.add(new JsCommand(jsCode, debugOutput, sdkFeaturesUsed));
    }

    private void flushQueue() {
        for (JsCommand command : this.queue) {
            executor.executeScript(command.command, command.debugOutput, true, command.sdkFeatures);
        }

        // The list is cleared only after the loop. If executeScript throws, every command stays
        // queued, including those that already ran.
        this.queue.clear();
    }

    public final void setLoadCommand(String loadCommand, Feature... sdkFeaturesUsed) {
        this.pendingLoad = new JsCommand(loadCommand, true, sdkFeaturesUsed);
    }

    private void flushLoadCommand() {
        if (this.pendingLoad != null) {
            executor.executeScript(this.pendingLoad.command,
                    this.pendingLoad.debugOutput,
                    false,
                    this.pendingLoad.sdkFeatures);
            // The field is cleared only after executing, so a second flush does nothing until
            // setLoadCommand is called again.
            this.pendingLoad = null;
        }
    }
}
