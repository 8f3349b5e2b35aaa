/*
 * Sends ad commands to the web player by building JavaScript call strings on the player instance
 * and running them through the script executor. Pause and resume both use pauseAd, with true or
 * false as the first argument. The reason variants add a metadata object as a second argument.
 */
package com.jwplayer.control;

import android.util.Log;

import com.jwplayer.pub.api.events.AdPauseReason;
import com.jwplayer.pub.api.events.AdPlayReason;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.longtailvideo.jwplayer.license.feature.Feature;
import com.longtailvideo.jwplayer.player.JsExecutor;
import com.longtailvideo.jwplayer.player.ScriptExecutor;

import java.util.Locale;

import org.json.JSONArray;

public final class AdsController {
    public final JsExecutor executor;

    public AdsController(ScriptExecutor executor) {
        this.executor = executor;
    }

    private void playAd(String... adTags) {
        JSONArray adTagsJsonArray = new JSONArray();
        for (String tag : adTags) {
            adTagsJsonArray.put(tag);
        }

        // Example: tags "a" and "b" give playerInstance.playAd(["a","b"]), with the JSON array
        // quoting and escaping each tag; the script runs through executeWithFeatures with the ADS
        // feature.
        String script = String.format("playerInstance.playAd(%s);", adTagsJsonArray);
        executor.executeWithFeatures(script, Feature.ADS);
    }

    public final void skipAd() {
        executor.execute("playerInstance.skipAd();");
    }

    private void skipAdBreak(AdClient adClient) {
        // VAST skips through the player and IMA through the native plugin; IMA DAI is only logged
        // as unsupported, and any other value logs an error and sends nothing.
        switch (adClient) {
            case VAST:
                executor.execute("playerInstance.skipAdBreak();");
                break;
            case IMA:
                executor.execute("ImaNativePlugin.discardAdBreak();");
                break;
            case IMA_DAI:
                Log.w("skipAdBreak", "IMA DAI ad client is not supported");
                break;
            default:
                Log.e("skipAdBreak", "AdClient was null or unspecified");
                break;
        }
    }

    private void pauseAd() {
        executor.execute("playerInstance.pauseAd(true);");
    }

    private void pauseAdWithReason(AdPauseReason adPauseReason) {
        // The reason is the enum's toString lowercased in Locale.US, so the text does not depend
        // on the device locale.
        String meta = "{'reason':'" + adPauseReason.toString().toLowerCase(Locale.US) + "'}";
        String script = "playerInstance.pauseAd(true, " + meta + ");";
        executor.execute(script);
    }

    public final void resumeAd() {
        executor.execute("playerInstance.pauseAd(false);");
    }

    private void resumeAdWithReason(AdPlayReason adPlayReason) {
        String meta = "{'reason':'" + adPlayReason.toString().toLowerCase(Locale.US) + "'}";
        String script = "playerInstance.pauseAd(false, " + meta + ");";
        executor.execute(script);
    }

    public final void clickAd() {
        // Triggers the instream click event; AdClickThroughListener calls this before opening the
        // click-through link.
        executor.execute("playerInstance.get('instream').trigger('instreamClick');");
    }
}
