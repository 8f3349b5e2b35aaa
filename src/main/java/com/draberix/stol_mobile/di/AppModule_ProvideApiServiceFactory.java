/*
 * Produces an IApiService for Dagger: each get pulls a Context and an ICacheService from their
 * providers and hands both to the module's provideApiService. The static create method builds the
 * factory from its three inputs, and the static provideApiService lets a component invoke the
 * provision without an instance of this class.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.services.api.IApiService;
import com.draberix.stol_mobile.services.cache.ICacheService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideApiServiceFactory implements Factory<IApiService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ICacheService> cacheServiceProvider;

  public AppModule_ProvideApiServiceFactory(AppModule module, Provider<Context> contextProvider,
      Provider<ICacheService> cacheServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public IApiService get() {
    // The context provider is resolved before the cache service provider, and both are resolved
    // again on every call, since no result is held in this factory.
    return provideApiService(module, contextProvider.get(), cacheServiceProvider.get());
  }

  public static AppModule_ProvideApiServiceFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<ICacheService> cacheServiceProvider) {
    return new AppModule_ProvideApiServiceFactory(module, contextProvider, cacheServiceProvider);
  }

  public static IApiService provideApiService(AppModule instance, Context context,
      ICacheService cacheService) {
    // A null result from the module is rejected with an exception instead of reaching code that
    // injects the API service.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(context, cacheService));
  }
}
