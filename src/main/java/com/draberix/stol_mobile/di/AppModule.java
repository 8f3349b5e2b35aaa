/*
 * Wires the service layer as a graph rooted at the one Context. The cache, both navigators and the
 * API service are each built from it, and the API service also takes the cache. The container
 * bundles the two navigators, the API service and the cache into one object for consumers. Because
 * the cache is component-scoped, a new API service and a new container both receive the same cache
 * instance.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.StolApp;
import com.draberix.stol_mobile.services.Container;
import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.services.activitynavigator.ActivityNavigator;
import com.draberix.stol_mobile.services.activitynavigator.IActivityNavigator;
import com.draberix.stol_mobile.services.api.ApiService;
import com.draberix.stol_mobile.services.api.IApiService;
import com.draberix.stol_mobile.services.cache.CacheService;
import com.draberix.stol_mobile.services.cache.ICacheService;
import com.draberix.stol_mobile.services.fragmentnavigator.FragmentNavigator;
import com.draberix.stol_mobile.services.fragmentnavigator.IFragmentNavigator;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Module for the app-wide services: one context, cache and pair of navigators per component, a new
 * API service and container for every injection.
 */
@Module
public class AppModule {

    /**
     * The application set by StolApp before it builds the component.
     */
    @Provides
    @Singleton
    Context provideContext() {
        // Every other binding in this module depends on this one. If StolApp.getApp() returns
        // null, the null check in the matching factory throws as soon as the binding is first
        // resolved.
        return StolApp.getApp();
    }

    @Provides
    @Singleton
    ICacheService provideCacheService(Context context) {
        return new CacheService(context);
    }

    @Provides
    @Singleton
    IActivityNavigator provideActivityNavigator(Context context) {
        return new ActivityNavigator(context);
    }

    @Provides
    @Singleton
    IFragmentNavigator provideFragmentNavigator(Context context) {
        return new FragmentNavigator(context);
    }

    /**
     * Unlike the cache it receives, this binding has no scope. Two consumers asking for
     * IApiService therefore get distinct ApiService objects that share one CacheService.
     */
    @Provides
    IApiService provideApiService(Context context, ICacheService cacheService) {
        return new ApiService(context, cacheService);
    }

    /**
     * Static, so it needs no module instance to be called. It is unscoped, so each container
     * request also pulls a fresh API service through the binding above.
     */
    @Provides
    static IContainer provideContainer(IActivityNavigator activityNavigator,
                                       IFragmentNavigator fragmentNavigator,
                                       IApiService apiService,
                                       ICacheService cacheService) {
        return new Container(activityNavigator, fragmentNavigator, apiService, cacheService);
    }
}
