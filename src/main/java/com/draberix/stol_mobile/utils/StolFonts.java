/*
 * Loads typefaces from the app's asset folder through the given context, with one method for
 * regular text and one for bold.
 */
package com.draberix.stol_mobile.utils;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.NonNull;

public class StolFonts {

    @NonNull
    public static Typeface getRegularTypeface(@NonNull Context context) {
        // A new Typeface is built from the asset on each call, and nothing is cached here.
        return Typeface.createFromAsset(context.getAssets(), "fonts/");
    }

    @NonNull
    public static Typeface getBoldTypeface(@NonNull Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/");
    }
}
