/*
 * Container holds the four application services handed to its constructor and returns those same
 * instances from the IContainer getters. It creates nothing lazily and checks nothing for null, so
 * whoever builds the container decides each service's lifetime and sharing.
 */
package com.draberix.stol_mobile.services;

import com.draberix.stol_mobile.services.activitynavigator.IActivityNavigator;
import com.draberix.stol_mobile.services.api.IApiService;
import com.draberix.stol_mobile.services.cache.ICacheService;
import com.draberix.stol_mobile.services.fragmentnavigator.IFragmentNavigator;

public class Container implements IContainer {

    /**
     * protected final lets subclasses read the services directly but never replace them after
     * construction.
     */
    protected final IActivityNavigator activityNavigator;
    protected final IFragmentNavigator fragmentNavigator;
    protected final IApiService apiService;
    protected final ICacheService cacheService;

    public Container(IActivityNavigator activityNavigator, IFragmentNavigator fragmentNavigator, IApiService apiService, ICacheService cacheService) {
        this.activityNavigator = activityNavigator;
        this.fragmentNavigator = fragmentNavigator;
        this.apiService = apiService;
        this.cacheService = cacheService;
    }

    @Override
    public IActivityNavigator getActivityNavigator() {
        return activityNavigator;
    }

    @Override
    public IFragmentNavigator getFragmentNavigator() {
        return fragmentNavigator;
    }

    @Override
    public IApiService getApiService() {
        return apiService;
    }

    @Override
    public ICacheService getCacheService() {
        return cacheService;
    }
}
