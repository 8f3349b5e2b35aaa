/*
 * Counts started activities across the app, so the foreground flag turns false only after the last
 * started activity stops, not after any single one.
 */
package com.selmemex.ats

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Keeps LRAtsManagerHelper.appInForeground: true while one of the app's activities is started. */
internal class LRBackgroundObserver : Application.ActivityLifecycleCallbacks {
    private var startedActivities = 0

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        LRAtsManagerHelper.appInForeground = true
    }

    override fun onActivityStopped(activity: Activity) {
        // maxOf keeps the count at zero or above. With one activity started and two stops
        // reported, the count goes 1, 0, 0, and the flag stays false.
        startedActivities = maxOf(0, startedActivities - 1)
        LRAtsManagerHelper.appInForeground = startedActivities > 0
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
