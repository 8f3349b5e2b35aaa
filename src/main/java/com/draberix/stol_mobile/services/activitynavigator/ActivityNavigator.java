/*
 * Starts a target activity from the given current activity, copying optional extras into the
 * intent, then finishes the current activity. The two-argument overload delegates to the
 * three-argument one with null extras.
 */
package com.draberix.stol_mobile.services.activitynavigator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.draberix.stol_mobile.view.activities.AbstractBaseActivity;

import javax.inject.Inject;

public class ActivityNavigator implements IActivityNavigator {

    private Context context;

    @Inject
    public ActivityNavigator(Context context) {
        this.context = context;
    }

    @Override
    public void openActivity(AbstractBaseActivity activity, Class activityClass) {
        openActivity(activity, activityClass, null);
    }

    @Override
    public void openActivity(AbstractBaseActivity activity, Class activityClass, Bundle extras) {
        Intent intent = new Intent(activity, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // CLEAR_TOP removes activities above an existing instance of the target, and SINGLE_TOP
        // hands the intent to that instance when it is on top instead of creating a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
