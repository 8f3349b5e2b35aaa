/*
 * Assembles an IContainer for Dagger from four services, the activity navigator, fragment
 * navigator, API service and cache service, each drawn from its own provider. Unlike the other
 * AppModule factories shown, it keeps no module instance, because provideContainer is called
 * statically on AppModule. The static create method wires the four providers into a factory, and
 * the static provideContainer runs the provision when the caller already has the services.
 */
package com.draberix.stol_mobile.di;

import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.services.activitynavigator.IActivityNavigator;
import com.draberix.stol_mobile.services.api.IApiService;
import com.draberix.stol_mobile.services.cache.ICacheService;
import com.draberix.stol_mobile.services.fragmentnavigator.IFragmentNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideContainerFactory implements Factory<IContainer> {
  // Each field is a provider rather than a ready value, so services are resolved only when get
  // runs.
  private final Provider<IActivityNavigator> activityNavigatorProvider;

  private final Provider<IFragmentNavigator> fragmentNavigatorProvider;

  private final Provider<IApiService> apiServiceProvider;

  private final Provider<ICacheService> cacheServiceProvider;

  public AppModule_ProvideContainerFactory(Provider<IActivityNavigator> activityNavigatorProvider,
      Provider<IFragmentNavigator> fragmentNavigatorProvider,
      Provider<IApiService> apiServiceProvider, Provider<ICacheService> cacheServiceProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public IContainer get() {
    // All four providers are resolved in argument order before the container is built, and
    // unscoped services are created anew on each call.
    return provideContainer(activityNavigatorProvider.get(), fragmentNavigatorProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get());
  }

  public static AppModule_ProvideContainerFactory create(
      Provider<IActivityNavigator> activityNavigatorProvider,
      Provider<IFragmentNavigator> fragmentNavigatorProvider,
      Provider<IApiService> apiServiceProvider, Provider<ICacheService> cacheServiceProvider) {
    return new AppModule_ProvideContainerFactory(activityNavigatorProvider, fragmentNavigatorProvider, apiServiceProvider, cacheServiceProvider);
  }

  public static IContainer provideContainer(IActivityNavigator activityNavigator,
      IFragmentNavigator fragmentNavigator, IApiService apiService, ICacheService cacheService) {
    // checkNotNullFromProvides throws if AppModule.provideContainer returns null, so a container
    // is always non-null for consumers.
    return Preconditions.checkNotNullFromProvides(AppModule.provideContainer(activityNavigator, fragmentNavigator, apiService, cacheService));
  }
}
