/*
 * Builds a SingleCategoryViewModel for Dagger. It keeps the module plus providers for a Context
 * and an IContainer, resolves both on every get(), and routes them through a static helper. That
 * helper calls the module's provideSingleCategoryViewModel and rejects a null result.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.viewmodel.category.SingleCategoryViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideSingleCategoryViewModelFactory implements Factory<SingleCategoryViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IContainer> containerProvider;

  public ViewModelModule_ProvideSingleCategoryViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public SingleCategoryViewModel get() {
    // Arguments are resolved in order, context first and then container, each time get() runs;
    // nothing is cached in this factory.
    return provideSingleCategoryViewModel(module, contextProvider.get(), containerProvider.get());
  }

  public static ViewModelModule_ProvideSingleCategoryViewModelFactory create(
      ViewModelModule module, Provider<Context> contextProvider,
      Provider<IContainer> containerProvider) {
    return new ViewModelModule_ProvideSingleCategoryViewModelFactory(module, contextProvider, containerProvider);
  }

  public static SingleCategoryViewModel provideSingleCategoryViewModel(
      ViewModelModule instance, Context context, IContainer container) {
    // A null from the module becomes a NullPointerException here, so a module method that can
    // return null breaks injection at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideSingleCategoryViewModel(context, container));
  }
}
