/*
 * Sets the web player's quality level by index through a JavaScript call; unlike the audio track
 * controller, it passes the index on with no range check.
 */
package com.jwplayer.control;

import com.longtailvideo.jwplayer.player.JsExecutor;
import com.longtailvideo.jwplayer.player.ScriptExecutor;

public final class QualityController {
    private final JsExecutor executor;

    public QualityController(ScriptExecutor executor) {
        this.executor = executor;
    }

    public final void setQuality(int qualityLevelIndex) {
        String method = String.format("setCurrentQuality(%s);", qualityLevelIndex);
        callPlayerMethod(method);
    }

    private void callPlayerMethod(String method) {
        executor.execute(String.format("playerInstance.%s", method));
    }
}
