/*
 * Wraps each option of Glide's RequestBuilder: every override calls the superclass option and
 * casts its result back to GlideRequest, so callers keep the generated type through the whole
 * chain. The cast relies on the superclass returning an object of this same runtime class. An
 * option added to GlideOptions reaches chains started from GlideApp.with only once it is wrapped
 * here in the same way.
 */
package com.draberix.stol_mobile.utils;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * RequestBuilder of the generated API: each option returns GlideRequest, so chains started from
 * GlideApp.with keep the generated type.
 */
@SuppressWarnings({"unused", "deprecation"})
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    // Package-private, so only code in this package creates builders; all four arguments go
    // unchanged to RequestBuilder.
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * @see GlideOptions#diskCacheStrategy(DiskCacheStrategy)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Selects which data Glide keeps in its disk cache for this load.
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    /**
     * @see GlideOptions#placeholder(int)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int id) {
        // Shown while the load is running.
        return (GlideRequest<TranscodeType>) super.placeholder(id);
    }

    /**
     * @see GlideOptions#error(int)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(@DrawableRes int id) {
        // Shown when the load fails.
        return (GlideRequest<TranscodeType>) super.error(id);
    }

    /**
     * @see GlideOptions#format(DecodeFormat)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        // Picks the bitmap config for decoding, such as RGB_565 for smaller bitmaps or ARGB_8888
        // for full colour.
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    /**
     * @see GlideOptions#override(int)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> override(int size) {
        // Uses one value for width and height, so override(200) asks for a 200×200 result.
        return (GlideRequest<TranscodeType>) super.override(size);
    }

    /**
     * @see GlideOptions#centerCrop()
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop() {
        // Scales to fill the target and crops whatever extends past it.
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    /**
     * @see GlideOptions#fitCenter()
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fitCenter() {
        // Scales to fit inside the target while keeping the aspect ratio.
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    /**
     * @see GlideOptions#centerInside()
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerInside() {
        // Like fitCenter, but an image that is already smaller than the target is not enlarged.
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    /**
     * @see GlideOptions#dontTransform()
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontTransform() {
        // Drops the transformations set so far, so the image is loaded without any.
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }
}
