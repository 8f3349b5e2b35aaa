/*
 * Turns PlayerViewController calls into JavaScript strings and runs them through the JsExecutor.
 * Methods that use executeScript target playerInstance; the rest build their own strings, some
 * calling top-level functions such as setViewable, resolvePromise and
 * registerSDKPlaylistItemCallback. Boolean arguments are written as true or false.
 */
package com.longtailvideo.jwplayer.player;

import com.jwplayer.api.json.helpers.CueMarkerJson;
import com.jwplayer.pub.api.media.markers.CueMarker;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends commands to the web player.
 */
public class WebPlayerInterface implements PlayerViewController {
    private final JsExecutor executor;

    private static final String emptyString = "";

    public WebPlayerInterface(ScriptExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final void setBufferingVisible(boolean newVisibility) {
        String visibility = Boolean.toString(newVisibility);
        // Sends, for example, setViewable(true); without the playerInstance prefix.
        executor.execute("setViewable(" + visibility + ");");
    }

    @Override
    public final void enablePlaylistItemCallback() {
        executor.execute("registerSDKPlaylistItemCallback()");
    }

    @Override
    public final void resumePlaylistItem(String newPlaylistItem) {
        // A null item resolves unchanged; otherwise the string is spliced in raw, so it must
        // already be a JavaScript expression such as a JSON object.
        String resolvePromise = "resolvePromise()";
        if (newPlaylistItem != null) {
            resolvePromise = "resolvePromiseWithReplacement(" + newPlaylistItem + ")";
        }
        executor.execute(resolvePromise);
    }

    @Override
    public final void skipPlaylistItem() {
        executor.execute("rejectPromise()");
    }

    @Override
    public final void disablePlaylistItemCallback() {
        executor.execute("clearPlaylistItemCallback()");
    }

    @Override
    public final void setControlsEnabled(boolean fullscreen) {
        // Runs playerInstance.setFullscreen with the argument's value.
        executeScript(String.format("setFullscreen(%s);", fullscreen));
    }

    @Override
    public final void setKeepScreenOn(boolean controls) {
        // Runs playerInstance.setControls with the argument's value.
        executeScript(String.format("setControls(%s);", controls));
    }

    @Override
    public final void setPlayerInteractive(boolean showContent) {
        // true makes the .jw-wrapper background transparent, false makes it black.
        executeScript(String.format("getContainer().querySelector('.jw-wrapper').style['background-color'] = '%s';", showContent ? "transparent" : "black"));
    }

    @Override
    public final void setCueMarkers(List<CueMarker> cuePoints) {
        CueMarkerJson cueMarkerJson = new CueMarkerJson();
        JSONArray jsonCueMarkers = cueMarkerJson.toJsonArray(cuePoints);
        // The same serialized markers go to setCues as a literal array and to
        // WebResultHandler.getCues as a quoted string.
        executeScript("setCues(" + jsonCueMarkers.toString() + ");");
        executor.execute("WebResultHandler.getCues(" + JSONObject.quote(jsonCueMarkers.toString()) + ")");
    }

    @Override
    public final void setMediaInfo(String eventName, String extras) {
        // Both arguments are inserted as they are, so eventName must arrive already quoted.
        executeScript(String.format("trigger(%s, %s);", eventName, extras));
    }

    @Override
    public final void setCaptionsEnabled(String fieldName, boolean value) {
        // fieldName is wrapped in single quotes and value is written as true or false.
        executor.execute(String.format("playerInstance.set('%s', %s);", fieldName, value));
    }

    /**
     * Prefixes playerInstance. to the given call.
     */
    private void executeScript(String method) {
        executor.execute(String.format("playerInstance.%s", method));
    }
}
