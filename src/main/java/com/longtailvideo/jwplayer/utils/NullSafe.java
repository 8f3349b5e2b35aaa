package com.longtailvideo.jwplayer.utils;

import android.text.Html;

import androidx.lifecycle.LiveData;

public final class NullSafe {

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public static boolean getBooleanValue(LiveData<Boolean> value){
        // A LiveData that holds no value yet reads as false. The value is read twice, so a change
        // between reads is possible off the main thread.
        return value.getValue() != null ? value.getValue() : false;
    }

    /**
     * Null gives defaultValue instead of the NullPointerException plain unboxing would throw.
     */
    public static boolean unboxBoolean(Boolean boxedValue, boolean defaultValue) {
        return boxedValue != null ? boxedValue.booleanValue() : defaultValue;
    }

    /**
     * Unbox a potentially null Integer object to a primitive int. If the Integer being unboxed is null,
     * the provided default value is returned.
     *
     * @param boxedValue
     * @param defaultValue
     * @return int value of Integer object or the provided default, should the object, and by proxy,
     * the reference be null.
     */
    public static int unboxInt(Integer boxedValue, int defaultValue) {
        return boxedValue != null ? boxedValue.intValue() : defaultValue;
    }

    /**
     * Unbox a potentially null Double object to a primitive double. If the Double being unboxed is null,
     * the provided default value is returned.
     *
     * @param boxedValue
     * @return double value of Double object or 0 if the Double object reference is null.
     */
    public static double unboxDouble(Double boxedValue) {
        // Unlike unboxInt, there is no default parameter: null always gives 0.
        return boxedValue != null ? boxedValue.doubleValue() : 0;
    }

    /**
     * Return a string if it's non-null. Otherwise, return a default en empty String
     *
     * @param s
     * @return the provided String or "" if it's null
     */
    public static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Return a string if it's non-null. Otherwise, return the fallback String
     *
     * @param s            String to return if non-null
     * @param fallbackText String for the fallback case - if s is null
     * @return the provided String or alternate if s is null
     */
    private static String stringOrDefault(String s, String fallbackText) {
        return s != null ? s : fallbackText;
    }

    /**
     * Converts an HTML string to plain text.
     *
     * @param s
     * @return plain text version of the provided html string, or "" if it's null.
     */
    public static String htmlToText(String s) {
        // Html.fromHtml drops tags and decodes entities; null maps to "" rather than throwing.
        return s == null ? "" : Html.fromHtml(s).toString();
    }
}
