/*
 * Produces an IFragmentNavigator for Dagger by passing a Context from its provider to the module's
 * provideFragmentNavigator, with static helpers to build the factory or call the provision
 * directly.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.services.fragmentnavigator.IFragmentNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideFragmentNavigatorFactory implements Factory<IFragmentNavigator> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideFragmentNavigatorFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IFragmentNavigator get() {
    // The Context is fetched and the module called on every get; this factory caches nothing.
    return provideFragmentNavigator(module, contextProvider.get());
  }

  public static AppModule_ProvideFragmentNavigatorFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideFragmentNavigatorFactory(module, contextProvider);
  }

  public static IFragmentNavigator provideFragmentNavigator(AppModule instance, Context context) {
    // A null navigator from the module causes an exception here rather than a later null
    // dereference.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentNavigator(context));
  }
}
