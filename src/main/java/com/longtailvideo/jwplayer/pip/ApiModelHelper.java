/*
 * Static pass-throughs that each construct one platform object or forward one call to an Android,
 * Material or player-service method, so callers reach those APIs through a single class.
 * PipHandler uses the params-builder and remote-action factories when it assembles
 * picture-in-picture parameters.
 */
package com.longtailvideo.jwplayer.pip;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Icon;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.jwplayer.pub.api.background.MediaService;

import dalvik.system.DelegateLastClassLoader;

public final class ApiModelHelper {
    /**
     * Returns a new, empty builder on each call; PipHandler keeps one and reuses it, so the aspect
     * ratio, source rect and actions set on it carry over between builds.
     */
    public static PictureInPictureParams.Builder createPipParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }

    /**
     * Wraps the four-argument RemoteAction constructor; PipHandler passes empty strings for title
     * and description.
     */
    public static RemoteAction createRemoteAction(Icon icon, CharSequence title, CharSequence contentDescription, PendingIntent intent) {
        return new RemoteAction(icon, title, contentDescription, intent);

    }

    /**
     * Passes flagValue through as the registration flags and returns whatever the service's
     * registerReceiver returns, which is a matching sticky intent or null.
     */
    public static Intent registerReceiver(MediaService MediaService, BroadcastReceiver receiver, IntentFilter filter, int flagValue) {
        return MediaService.registerReceiver(receiver, filter, flagValue);
    }

    public static AutofillId getAutofillId(TextInputLayout textInputLayout) {
        return textInputLayout.getAutofillId();
    }

    /**
     * A delegate-last loader searches the given APK path before asking the parent.
     */
    public static DelegateLastClassLoader createDelegateLastClassLoader(String apkPath, ClassLoader parent) {
        return new DelegateLastClassLoader(apkPath, parent);
    }

    public static void doNothing() {
    }

    public static void setKeyboardNavigationCluster(AppBarLayout appBarLayout, boolean value) {
        appBarLayout.setKeyboardNavigationCluster(value);
    }

    public static void onProvideAutofillStructure(TextInputLayout textInput, ViewStructure structure, int flags) {
        textInput.onProvideAutofillStructure(structure, flags);
    }

    public static void onProvideAutofillVirtualStructure(TextInputLayout textInputLayout, ViewStructure structure, int flags) {
        textInputLayout.onProvideAutofillVirtualStructure(structure, flags);
    }
}
