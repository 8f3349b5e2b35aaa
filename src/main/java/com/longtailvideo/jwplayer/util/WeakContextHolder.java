/*
 * Keeps a Context through a WeakReference so the holder does not keep it alive; contextRef.get()
 * returns null once the Context has been collected.
 */
package com.longtailvideo.jwplayer.util;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Hold a context as a weak reference.
 */
public final class WeakContextHolder {
    private static final String tag = "a";
    public final WeakReference<Context> contextRef;

    public WeakContextHolder(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    private WeakReference<Context> getContextRef() {
        return this.contextRef;
    }
}
