/*
 * Builds JavaScript calls prefixed with playerInstance. and runs them on the JsExecutor;
 * setViewable is the one public entry.
 */
package com.longtailvideo.jwplayer.player;

/**
 * Sends trigger calls to the web player instance.
 */
public final class PlayerScriptBridge {
    private final JsExecutor jsExecutor;

    public PlayerScriptBridge(ScriptExecutor jsEvaluator) {
        this.jsExecutor = jsEvaluator;
    }

    private void runScript(String functionCall) {
        jsExecutor.execute("playerInstance." + functionCall);
    }

    public final void setViewable(boolean isVisible) {
        // true yields playerInstance.trigger('viewable', { "viewable": 1 }); and false sends 0
        // instead.
        String payload = "{ \"viewable\": " + (isVisible ? 1 : 0) + " }";
        trigger2("viewable", payload);
    }

    private void trigger2(String eventName, String eventPayload) {
        runScript("trigger('" + eventName + "', " + eventPayload + ");");
    }
}
