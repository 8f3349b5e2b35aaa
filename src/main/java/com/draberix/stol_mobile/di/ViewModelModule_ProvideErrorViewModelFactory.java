/*
 * Builds ErrorViewModel instances for injection. Set it up once with create() or the constructor,
 * passing the module and the two providers, then call get() per instance. The factory caches
 * nothing, so every get() reaches the module.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.viewmodel.ErrorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ErrorViewModel; each get() delegates to the module method with the current context
 * and container.
 */
public final class ViewModelModule_ProvideErrorViewModelFactory implements Factory<ErrorViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IContainer> containerProvider;

  public ViewModelModule_ProvideErrorViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public ErrorViewModel get() {
    // Both providers are read at the time of the call. Any sharing of context or container between
    // view models comes from their bindings.
    return provideErrorViewModel(module, contextProvider.get(), containerProvider.get());
  }

  public static ViewModelModule_ProvideErrorViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    return new ViewModelModule_ProvideErrorViewModelFactory(module, contextProvider, containerProvider);
  }

  public static ErrorViewModel provideErrorViewModel(ViewModelModule instance,
      Context context, IContainer container) {
    // Static, so it can be called without a factory. A null result from the module triggers a
    // NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorViewModel(context, container));
  }
}
