/*
 * Produces an ICacheService for Dagger by passing a Context from its provider to the module's
 * provideCacheService, with static helpers to build the factory or run the provision directly.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.services.cache.ICacheService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideCacheServiceFactory implements Factory<ICacheService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideCacheServiceFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ICacheService get() {
    // Every call asks the module again; no instance is cached here, so a shared cache service
    // depends on scoping set elsewhere in the graph.
    return provideCacheService(module, contextProvider.get());
  }

  public static AppModule_ProvideCacheServiceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideCacheServiceFactory(module, contextProvider);
  }

  public static ICacheService provideCacheService(AppModule instance, Context context) {
    // Throws if the module returns null rather than passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheService(context));
  }
}
