package com.longtailvideo.jwplayer.player;

import java.util.Locale;

/**
 * Builds JavaScript command strings for the web player and sends each through the executor;
 * pause() and stop() send nothing.
 */
public final class PlayerScriptCommands implements PlayerBridge {
    private static final String HIDE_CONTROLS_SCRIPT =
            "var controls = document.querySelector('.jw-controlbar'); if (controls){controls.classList.add('force-controls-off');}";
    private static final String SHOW_CONTROLS_SCRIPT =
            "var controls = document.querySelector('.jw-controlbar'); if (controls){controls.classList.remove('force-controls-off');}";
    private static final String HIDE_BUFFER_ICON_SCRIPT =
            "var buffer = document.querySelector('.jw-svg-icon-buffer'); if(buffer){buffer.classList.add('force-controls-off');}";
    private static final String SHOW_BUFFER_ICON_SCRIPT =
            "var buffer = document.querySelector('.jw-svg-icon-buffer'); if(buffer){buffer.classList.remove('force-controls-off');}";
    private static final String[] RELATED_EVENTS = new String[]{"open", "close", "play"};
    private final JsExecutor executor;
    private final PlayerViewController playerInstance;

    public PlayerScriptCommands(ScriptExecutor scriptExecutor, WebPlayerInterface player) {
        executor = scriptExecutor;
        playerInstance = player;
    }

    @Override
    public final PlayerViewController getPlaybackUi() {
        return playerInstance;
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void unload() {
        // Forwards the related plugin's open, close and play events as relatedOpen, relatedClose
        // and relatedPlay; nothing is registered when the page has no 'related' plugin.
        executor.execute(String.format("var plugin = playerInstance.getPlugin('related'); if (plugin) { %s }", buildRelatedEventScript()));
    }

    @Override
    public final void sendEvent(String state) {
        // Sets the page-global oldState that load() reads later, so load() must run after this in
        // the same page or its guard reads an undefined name.
        executor.execute(String.format("var oldState = playerInstance.getState();jwplayer.mobileSdk.trigger('stateChange', '%s', 'states.BUFFERING');", state));
    }

    @Override
    public final void load(String state) {
        // Two format passes: the first puts the trigger call into the guard and keeps its '%s'
        // literal, the second fills it with the state. A '%' inside state would be read as a
        // format directive on the second pass.
        String script = String.format("if (oldState !== 'buffering') { %s }", "jwplayer.mobileSdk.trigger('stateChange', '%s', 'states.' + oldState.toUpperCase());");
        executor.execute(String.format(script, state));
    }

    @Override
    public final void play() {
        // The event name is pasted into the script as written, so it is passed already quoted
        // to reach JavaScript as a string literal.
        sendEventWithTwoArgs("'qualityLevels'", "[]", "0");
        sendEventWithTwoArgs("'audioTracks'", "[]", "0");
    }

    private static String buildRelatedEventScript() {
        StringBuilder script = new StringBuilder();
        for (String related : RELATED_EVENTS) {
            // For "close" this writes plugin.on('close', ...) forwarding to
            // playerInstance.trigger('relatedClose', data). The script runs only inside the plugin
            // check that unload() wraps around it.
            script.append(String.format("plugin.on('%s', function(data) { playerInstance.trigger('%s',data); }); ",
                    related, "related" + capitalize(related)));
        }
        return script.toString();
    }

    private static String capitalize(String text) {
        // For null or empty text this is String.valueOf on a char or null and the value is thrown
        // away; the next line returns text unchanged in those cases.
        String firstChar = String.valueOf((text != null && !text.isEmpty()) ? text.charAt(0) : text);
        // replace() changes every copy of the first character, not just the first one. For "open",
        // "close" and "play" each first letter appears once, so the results are "Open", "Close"
        // and "Play". Locale.US keeps the upper-casing the same whatever the device locale is.
        return (text != null && !text.isEmpty()) ? text.replace(firstChar, firstChar.toUpperCase(Locale.US)) : text;
    }

    /**
     * Dispatches an event to JS with a single args parameter
     *
     * @param event the name of the event
     * @param args  the arguments to the event
     */
    @Override
    public final void sendEventWithArg(String event, String args) {
        // Arguments are pasted into the script as written: callers must pass JavaScript literals,
        // with strings already quoted and escaped.
        executor.execute(String.format("jwplayer.mobileSdk.trigger(%s, %s);", event, args));
    }

    /**
     * Dispatches an event to JS with two args parameters
     *
     * @param event the name of the event
     * @param arg1  the first argument to the event
     * @param arg2  the second argument to the event
     */
    @Override
    public final void sendEventWithTwoArgs(String event, String arg1, String arg2) {
        executor.execute(String.format("jwplayer.mobileSdk.trigger(%s, %s, %s);", event, arg1, arg2));
    }

    /**
     * Dispatches an event to JS with three args parameters
     *
     * @param event the name of the event
     * @param arg1  the first argument to the event
     * @param arg2  the second argument to the event
     * @param arg3  the third argument to the event
     */
    @Override
    public final void sendEventWithThreeArgs(String event, String arg1, String arg2, String arg3) {
        executor.execute(String.format("jwplayer.mobileSdk.trigger(%s, %s, %s, %s);", event, arg1, arg2, arg3));
    }

    /**
     * Dispatches an event to JS with four args parameters
     *
     * @param event the name of the event
     * @param arg1  the first argument to the event
     * @param arg2  the second argument to the event
     * @param arg3  the third argument to the event
     * @param arg4  the fourth argument to the event
     */
    @Override
    public final void sendEventWithFourArgs(String event, String arg1, String arg2, String arg3, String arg4) {
        executor.execute(String.format("jwplayer.mobileSdk.trigger(%s, %s, %s, %s, %s);", event, arg1, arg2, arg3, arg4));
    }
}
