/*
 * Dagger factory that builds a CacheService from the Context its provider supplies.
 */
package com.draberix.stol_mobile.services.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheService_Factory implements Factory<CacheService> {
  private final Provider<Context> contextProvider;

  public CacheService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheService get() {
    // Constructs a fresh instance on every call, which also replaces the value
    // CacheService.getInstance returns.
    return newInstance(contextProvider.get());
  }

  public static CacheService_Factory create(Provider<Context> contextProvider) {
    return new CacheService_Factory(contextProvider);
  }

  public static CacheService newInstance(Context context) {
    return new CacheService(context);
  }
}
