/*
 * IContainer is the lookup point for the app's four services: activity and fragment navigation,
 * API access and cache. Code that depends on this interface can receive Container or any other
 * implementation.
 */
package com.draberix.stol_mobile.services;

import com.draberix.stol_mobile.services.activitynavigator.IActivityNavigator;
import com.draberix.stol_mobile.services.api.IApiService;
import com.draberix.stol_mobile.services.cache.ICacheService;
import com.draberix.stol_mobile.services.fragmentnavigator.IFragmentNavigator;

public interface IContainer {
    IActivityNavigator getActivityNavigator();

    IFragmentNavigator getFragmentNavigator();

    IApiService getApiService();

    ICacheService getCacheService();
}
