/*
 * Assigns StolApp's three @Inject fields from providers. injectMembers calls get() on each
 * provider every time it runs, and it sets the dispatching injector first, then the cache service,
 * then the API service. The static inject methods write the package-private fields directly, which
 * works because this class lives in the same package as StolApp.
 */
package com.draberix.stol_mobile;

import com.draberix.stol_mobile.services.api.IApiService;
import com.draberix.stol_mobile.services.cache.ICacheService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class StolApp_MembersInjector implements MembersInjector<StolApp> {
  private final Provider<DispatchingAndroidInjector<Object>> activityDispatchingAndroidInjectorProvider;
  private final Provider<ICacheService> cacheServiceProvider;
  private final Provider<IApiService> apiServiceProvider;

  public StolApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> activityDispatchingAndroidInjectorProvider,
      Provider<ICacheService> cacheServiceProvider,
      Provider<IApiService> apiServiceProvider) {
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<StolApp> create(
      Provider<DispatchingAndroidInjector<Object>> activityDispatchingAndroidInjectorProvider,
      Provider<ICacheService> cacheServiceProvider,
      Provider<IApiService> apiServiceProvider) {
    return new StolApp_MembersInjector(activityDispatchingAndroidInjectorProvider, cacheServiceProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(StolApp instance) {
    injectActivityDispatchingAndroidInjector(instance, activityDispatchingAndroidInjectorProvider.get());
    injectCacheService(instance, cacheServiceProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectActivityDispatchingAndroidInjector(StolApp instance,
      DispatchingAndroidInjector<Object> activityDispatchingAndroidInjector) {
    instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjector;
  }

  public static void injectCacheService(StolApp instance, ICacheService cacheService) {
    instance.cacheService = cacheService;
  }

  public static void injectApiService(StolApp instance, IApiService apiService) {
    instance.apiService = apiService;
  }
}
