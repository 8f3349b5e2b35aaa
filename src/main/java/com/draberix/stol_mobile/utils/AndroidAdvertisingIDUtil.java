/*
 * Subclasses implement the two callbacks and call getID. The Play services lookup runs on the io
 * scheduler, since it may not run on the main thread, and exactly one callback then runs on the
 * main thread.
 */
package com.draberix.stol_mobile.utils;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Reads the Android advertising id off the main thread and reports it, or the failure, through
 * the callbacks on the main thread.
 */
public abstract class AndroidAdvertisingIDUtil {

    public abstract void onRetrievedID(String id, boolean isLimitAdTrackingEnabled);

    public abstract void onFailedToRetrieveID();

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public void getID(Context context) {
        // Only the application context is captured, so a slow lookup does not keep the caller's
        // context alive.
        final Context appContext = context.getApplicationContext();
        Single.fromCallable(() -> AdvertisingIdClient.getAdvertisingIdInfo(appContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    if (info.getId() != null) {
                        onRetrievedID(info.getId(), info.isLimitAdTrackingEnabled());
                    } else {
                        onFailedToRetrieveID();
                    }
                }, throwable -> onFailedToRetrieveID());
    }
}
