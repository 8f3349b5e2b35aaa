/*
 * Builds DetailWebViewModel instances on demand. The factory is set up once with the module and
 * two providers through create() or the constructor, and each get() yields a new module call. No
 * view model is held between calls.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.viewmodel.DetailWebViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DetailWebViewModel; each get() delegates to the module method with the current context
 * and container.
 */
public final class ViewModelModule_ProvideDetailWebViewModelFactory implements Factory<DetailWebViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IContainer> containerProvider;

  public ViewModelModule_ProvideDetailWebViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public DetailWebViewModel get() {
    // The context and container are asked for afresh on every call. Whether they are shared across
    // view models depends on the bindings that feed these providers.
    return provideDetailWebViewModel(module, contextProvider.get(), containerProvider.get());
  }

  public static ViewModelModule_ProvideDetailWebViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    return new ViewModelModule_ProvideDetailWebViewModelFactory(module, contextProvider, containerProvider);
  }

  public static DetailWebViewModel provideDetailWebViewModel(ViewModelModule instance,
      Context context, IContainer container) {
    // Static, so no factory instance is needed. If the module method returns null,
    // checkNotNullFromProvides throws a NullPointerException rather than passing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideDetailWebViewModel(context, container));
  }
}
