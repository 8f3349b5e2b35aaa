package com.draberix.stol_mobile.utils;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestOptions type of the generated API; GlideRequests wraps any other options in it.
 */
@SuppressWarnings({"unused", "deprecation"})
public final class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        // Only narrows the return type so chains keep GlideOptions; the cast relies on super.apply
        // returning this object.
        return (GlideOptions) super.apply(options);
    }
}
