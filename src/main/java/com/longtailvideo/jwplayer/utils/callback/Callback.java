/*
 * Declares a single no-argument, no-result callback method, call.
 */
package com.longtailvideo.jwplayer.utils.callback;

public interface Callback {
    void call();
}
