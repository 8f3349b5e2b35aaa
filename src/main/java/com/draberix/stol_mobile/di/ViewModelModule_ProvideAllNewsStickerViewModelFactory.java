/*
 * Builds AllNewstickerViewModel instances on demand. Obtain it through create() or the constructor
 * with the module and two providers, then call get() once per instance wanted. The factory itself
 * holds no view model, so repeated get() calls each reach the module.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.viewmodel.category.AllNewstickerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AllNewstickerViewModel; each get() delegates to the module method with the current context
 * and container.
 */
public final class ViewModelModule_ProvideAllNewsStickerViewModelFactory implements Factory<AllNewstickerViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IContainer> containerProvider;

  public ViewModelModule_ProvideAllNewsStickerViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public AllNewstickerViewModel get() {
    // Both providers are read at call time. Whether successive view models share a context or
    // container is decided by the bindings behind them, not here.
    return provideAllNewsStickerViewModel(module, contextProvider.get(), containerProvider.get());
  }

  public static ViewModelModule_ProvideAllNewsStickerViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    return new ViewModelModule_ProvideAllNewsStickerViewModelFactory(module, contextProvider, containerProvider);
  }

  /**
   * Static, so it can be called without a factory. A null from the module method makes
   * checkNotNullFromProvides throw a NullPointerException instead of passing null on.
   */
  public static AllNewstickerViewModel provideAllNewsStickerViewModel(ViewModelModule instance,
      Context context, IContainer container) {
    return Preconditions.checkNotNullFromProvides(instance.provideAllNewsStickerViewModel(context, container));
  }
}
