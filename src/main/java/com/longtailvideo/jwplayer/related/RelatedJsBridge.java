/*
 * Turns related-plugin commands into JavaScript snippets for the player script executor: opening
 * or closing the plugin, triggering a named related event with a payload, and signalling
 * relatedReady.
 */
package com.longtailvideo.jwplayer.related;

import com.longtailvideo.jwplayer.player.PlayerBridge;
import com.longtailvideo.jwplayer.player.JsExecutor;
import com.longtailvideo.jwplayer.player.ScriptExecutor;

public final class RelatedJsBridge
    implements PlayerBridge {
  private final JsExecutor executor;

  public RelatedJsBridge(ScriptExecutor randomParameterName) {
    this.executor = randomParameterName;
  }

  @Override
  public final void setOpen(boolean randomParameterName) {
    String randomActionState = randomParameterName ? "open" : "close";

    // The check makes this a no-op when the page has no related plugin.
    this.executor.execute(String.format(
        "var relatedPlugin = playerInstance.getPlugin('related');if (relatedPlugin) relatedPlugin.%s();",
        randomActionState));
  }

  @Override
  public final void trigger(String randomParameterName,
      String randomParameterNameAgain) {
    // The payload is inserted unquoted, so it must be a JavaScript expression such as the JSON
    // text that buildPayload returns.
    this.executor.execute(
        ("playerInstance.plugins.related.trigger('" + randomParameterName +
            "'," + randomParameterNameAgain + ");"));
  }

  @Override
  public final void notifyReady() {
    this.executor.execute("playerInstance.trigger('relatedReady', {});");
  }
}
