/*
 * Builds LocalNewstickerViewModel instances on demand. The factory is created once via create() or
 * the constructor with the module and two providers, and each get() yields one view model. No view
 * model is kept, so repeated calls each reach the module.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.viewmodel.category.LocalNewstickerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for LocalNewstickerViewModel; each get() delegates to the module method with the current context
 * and container.
 */
public final class ViewModelModule_ProvideLocalNewsStickerViewModelFactory implements Factory<LocalNewstickerViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IContainer> containerProvider;

  public ViewModelModule_ProvideLocalNewsStickerViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public LocalNewstickerViewModel get() {
    // The context and container are pulled from their providers for each call. Sharing between
    // view models, if any, comes from how those providers are bound.
    return provideLocalNewsStickerViewModel(module, contextProvider.get(), containerProvider.get());
  }

  public static ViewModelModule_ProvideLocalNewsStickerViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    return new ViewModelModule_ProvideLocalNewsStickerViewModelFactory(module, contextProvider, containerProvider);
  }

  public static LocalNewstickerViewModel provideLocalNewsStickerViewModel(ViewModelModule instance,
      Context context, IContainer container) {
    // Static, so no factory instance is required. A null from the module method is rejected with a
    // NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalNewsStickerViewModel(context, container));
  }
}
