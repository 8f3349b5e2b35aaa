/*
 * Produces a SplashScreenViewModel for Dagger. The factory stores the module and the Context and
 * IContainer providers, and get() feeds freshly obtained values from both into the module's
 * provideSplashScreenViewModel. The static create is an alternative to calling the constructor.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.viewmodel.SplashScreenViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideSplashScreenViewModelFactory implements Factory<SplashScreenViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IContainer> containerProvider;

  public ViewModelModule_ProvideSplashScreenViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public SplashScreenViewModel get() {
    // No instance is held between calls, so repeated get() calls return whatever the module method
    // builds each time.
    return provideSplashScreenViewModel(module, contextProvider.get(), containerProvider.get());
  }

  public static ViewModelModule_ProvideSplashScreenViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    return new ViewModelModule_ProvideSplashScreenViewModelFactory(module, contextProvider, containerProvider);
  }

  public static SplashScreenViewModel provideSplashScreenViewModel(ViewModelModule instance,
      Context context, IContainer container) {
    // Wrapped in checkNotNullFromProvides, which throws NullPointerException when the module
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSplashScreenViewModel(context, container));
  }
}
