/*
 * Navigation contract for activities: open a target activity class from the current one, with or
 * without extras.
 */
package com.draberix.stol_mobile.services.activitynavigator;

import android.os.Bundle;

import com.draberix.stol_mobile.view.activities.AbstractBaseActivity;

public interface IActivityNavigator {

    void openActivity(AbstractBaseActivity currentActivity, Class clazz);

    void openActivity(AbstractBaseActivity currentActivity, Class clazz, Bundle extras);

}
