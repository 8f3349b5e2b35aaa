/*
 * Builds NewstickerViewModel instances for injection. Create the factory once with create() or the
 * constructor, passing the module and two providers, then call get() for each instance needed. No
 * view model is held, so each get() is a fresh module call.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.viewmodel.NewstickerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for NewstickerViewModel; each get() delegates to the module method with the current context
 * and container.
 */
public final class ViewModelModule_ProvideNewsStickerViewModelFactory implements Factory<NewstickerViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IContainer> containerProvider;

  public ViewModelModule_ProvideNewsStickerViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public NewstickerViewModel get() {
    // Both dependencies are fetched from their providers on each call. Whether successive view
    // models share them depends on those providers' bindings.
    return provideNewsStickerViewModel(module, contextProvider.get(), containerProvider.get());
  }

  public static ViewModelModule_ProvideNewsStickerViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    return new ViewModelModule_ProvideNewsStickerViewModelFactory(module, contextProvider, containerProvider);
  }

  public static NewstickerViewModel provideNewsStickerViewModel(ViewModelModule instance,
      Context context, IContainer container) {
    // Static, so it can be called without a factory. A null result from the module is rejected by
    // checkNotNullFromProvides with a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsStickerViewModel(context, container));
  }
}
