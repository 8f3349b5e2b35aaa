/*
 * Declares load, unload and playback controls, access to the playback UI controller, and event
 * sends that take a name plus zero to four string arguments. JsEventSenderImpl passes those
 * arguments already quoted or encoded.
 */
package com.longtailvideo.jwplayer.player;

public interface PlayerBridge {
    void unload();
    void load(String uuid);
    void play();
    void pause();
    void stop();
    PlayerViewController getPlaybackUi();
    void sendEvent(String name);
    void sendEventWithArg(String name, String arg);
    void sendEventWithTwoArgs(String name, String arg1, String arg2);
    void sendEventWithThreeArgs(String name, String arg1, String arg2, String arg3);
    @SuppressWarnings("SameParameterValue")
    void sendEventWithFourArgs(String name, String arg1, String arg2, String arg3, String arg4);
}
