/*
 * Configures Glide once for the whole app through an annotated AppGlideModule. It sets the size of
 * the bitmap reuse pool and of the disk cache, and it sets the default options that every image
 * request starts from.
 */
package com.draberix.stol_mobile.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.draberix.stol_mobile.R;

@GlideModule
public final class StolAppGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The pool keeps up to 30 * 1024 * 1024 = 31,457,280 bytes of decoded bitmaps for reuse.
        builder.setBitmapPool(new LruBitmapPool(30 * 1024 * 1024)); // 30MB
        // Cached files go to external cache storage when it is available, capped at 104,857,600
        // bytes.
        builder.setDiskCache(new ExternalPreferredCacheDiskCacheFactory(context, 100 * 1024 * 1024)); // 100MB
        // RGB_565 uses two bytes per pixel and has no alpha. Hardware bitmaps are turned off, and
        // one drawable serves for both loading and error.
        builder.setDefaultRequestOptions(
                new RequestOptions()
                        .dontAnimate()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .error(R.drawable.placeholder)
                        .placeholder(R.drawable.placeholder)
                        .disallowHardwareConfig());
    }
}
