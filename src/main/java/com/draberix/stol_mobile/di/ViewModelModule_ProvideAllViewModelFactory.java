/*
 * Builds AllViewModel instances on demand. Build the factory with create() or the constructor,
 * then call get() once per view model needed. Nothing is cached here, so every call makes a fresh
 * trip through the module.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.viewmodel.category.AllViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AllViewModel; each get() delegates to the module method with the current context
 * and container.
 */
public final class ViewModelModule_ProvideAllViewModelFactory implements Factory<AllViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IContainer> containerProvider;

  public ViewModelModule_ProvideAllViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public AllViewModel get() {
    // The context and container are taken from their providers at this moment. Any sharing between
    // two view models comes from those providers' bindings.
    return provideAllViewModel(module, contextProvider.get(), containerProvider.get());
  }

  public static ViewModelModule_ProvideAllViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    return new ViewModelModule_ProvideAllViewModelFactory(module, contextProvider, containerProvider);
  }

  /**
   * Static, so it can be called without a factory instance. If the module returns null,
   * checkNotNullFromProvides throws a NullPointerException rather than returning null.
   */
  public static AllViewModel provideAllViewModel(ViewModelModule instance,
      Context context, IContainer container) {
    return Preconditions.checkNotNullFromProvides(instance.provideAllViewModel(context, container));
  }
}
