package com.draberix.stol_mobile.utils;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point of the generated API for StolAppGlideModule (Glide's annotation-processor form):
 * GlideApp.with returns GlideRequests, whose builders are GlideRequest.
 */
public final class GlideApp {
    /**
     * Private constructor, so GlideApp is never instantiated and only its static entry points are
     * used.
     */
    private GlideApp() {
    }

    /**
     * @see Glide#with(View)
     */
    @NonNull
    public static GlideRequests with(@NonNull View view) {
        // The cast holds only when Glide's request manager for this view is a GlideRequests;
        // otherwise it throws ClassCastException.
        return (GlideRequests) Glide.with(view);
    }
}
