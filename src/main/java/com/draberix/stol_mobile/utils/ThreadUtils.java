package com.draberix.stol_mobile.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    /**
     * True when called on the main (UI) thread.
     */
    public static boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Runs the action at once when called on the UI thread, else posts it there.
     */
    public static void runOnUiThread(Runnable runnable) {
        // On the UI thread the action runs before this method returns; elsewhere it runs later.
        if (isUiThread()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
