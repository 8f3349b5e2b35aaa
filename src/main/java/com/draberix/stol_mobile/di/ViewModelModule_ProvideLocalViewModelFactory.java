/*
 * Builds LocalViewModel instances for injection. Set it up once through create() or the
 * constructor with the module and two providers, then call get() per instance. The factory stores
 * no built view model, so every get() reaches the module.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.viewmodel.category.LocalViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for LocalViewModel; each get() delegates to the module method with the current context
 * and container.
 */
public final class ViewModelModule_ProvideLocalViewModelFactory implements Factory<LocalViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IContainer> containerProvider;

  public ViewModelModule_ProvideLocalViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public LocalViewModel get() {
    // Both providers are queried on every call. Whether the resulting view models share a context
    // or container depends on the bindings behind those providers.
    return provideLocalViewModel(module, contextProvider.get(), containerProvider.get());
  }

  public static ViewModelModule_ProvideLocalViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    return new ViewModelModule_ProvideLocalViewModelFactory(module, contextProvider, containerProvider);
  }

  public static LocalViewModel provideLocalViewModel(ViewModelModule instance,
      Context context, IContainer container) {
    // Static, so it can be called without a factory. If the module method returns null,
    // checkNotNullFromProvides throws a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalViewModel(context, container));
  }
}
