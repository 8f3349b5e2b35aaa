/*
 * Builds MainNavigationViewModel instances on demand. The module and two providers are fixed once
 * through create() or the constructor, and each get() produces one view model from them. The
 * factory caches nothing, so two calls give two separate module calls.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.viewmodel.MainNavigationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for MainNavigationViewModel; each get() delegates to the module method with the current context
 * and container.
 */
public final class ViewModelModule_ProvideMainNavigationViewModelFactory implements Factory<MainNavigationViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IContainer> containerProvider;

  public ViewModelModule_ProvideMainNavigationViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public MainNavigationViewModel get() {
    // The context and container are obtained from their providers at call time. Any sharing
    // between view models is decided by those providers' bindings, not by this factory.
    return provideMainNavigationViewModel(module, contextProvider.get(), containerProvider.get());
  }

  public static ViewModelModule_ProvideMainNavigationViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    return new ViewModelModule_ProvideMainNavigationViewModelFactory(module, contextProvider, containerProvider);
  }

  public static MainNavigationViewModel provideMainNavigationViewModel(ViewModelModule instance,
      Context context, IContainer container) {
    // Static, so it is usable without a factory instance. A null returned by the module makes
    // checkNotNullFromProvides throw a NullPointerException, so callers never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideMainNavigationViewModel(context, container));
  }
}
