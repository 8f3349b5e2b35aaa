/*
 * Dagger factory for ApiService. Each get() reads a Context and an ICacheService from the two
 * stored providers and constructs a new ApiService, which builds its Retrofit clients in its
 * constructor. create() stores the providers for later use; newInstance() constructs directly from
 * ready values.
 */
package com.draberix.stol_mobile.services.api;

import android.content.Context;

import com.draberix.stol_mobile.services.cache.ICacheService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiService_Factory implements Factory<ApiService> {
  private final Provider<Context> contextProvider;

  private final Provider<ICacheService> cacheServiceProvider;

  public ApiService_Factory(Provider<Context> contextProvider,
      Provider<ICacheService> cacheServiceProvider) {
    this.contextProvider = contextProvider;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public ApiService get() {
    // Each call yields a separate ApiService with its own OkHttp and Retrofit clients.
    return newInstance(contextProvider.get(), cacheServiceProvider.get());
  }

  public static ApiService_Factory create(Provider<Context> contextProvider,
      Provider<ICacheService> cacheServiceProvider) {
    return new ApiService_Factory(contextProvider, cacheServiceProvider);
  }

  public static ApiService newInstance(Context context, ICacheService cacheService) {
    return new ApiService(context, cacheService);
  }
}
