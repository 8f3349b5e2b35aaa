/*
 * Produces an IActivityNavigator for Dagger by calling the module's provideActivityNavigator with
 * a Context taken from a provider. Static create and provideActivityNavigator let a component
 * build the factory or call the provision directly.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.services.activitynavigator.IActivityNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideActivityNavigatorFactory implements Factory<IActivityNavigator> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideActivityNavigatorFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IActivityNavigator get() {
    // Each get fetches the Context again and calls the module again; nothing is cached here, so
    // any reuse depends on scoping in the component.
    return provideActivityNavigator(module, contextProvider.get());
  }

  public static AppModule_ProvideActivityNavigatorFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideActivityNavigatorFactory(module, contextProvider);
  }

  public static IActivityNavigator provideActivityNavigator(AppModule instance, Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so consumers never
    // receive a null navigator.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityNavigator(context));
  }
}
