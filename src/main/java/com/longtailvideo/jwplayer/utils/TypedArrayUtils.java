/*
 * Reads TypedArray attributes as boxed values, returning null for an unset index so callers can
 * tell it apart from 0 or false.
 */
package com.longtailvideo.jwplayer.utils;

import android.content.res.TypedArray;

public final class TypedArrayUtils {

    private static Integer getIntegerIfPresent(TypedArray a, int index) {
        return a.hasValue(index) ? a.getInteger(index, 0) : null;
    }

    private static Boolean getBooleanIfPresent(TypedArray a, int index) {
        return a.hasValue(index) ? a.getBoolean(index, false) : null;
    }
}
