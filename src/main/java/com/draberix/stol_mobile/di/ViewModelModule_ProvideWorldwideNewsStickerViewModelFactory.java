/*
 * Exposes the module's provideWorldwideNewsStickerViewModel as a Dagger Factory for
 * WorldwideNewstickerViewModel. The module and the Context and IContainer providers are fixed at
 * construction. Each get() resolves both providers and calls the static helper, which forwards to
 * the module and checks the result for null.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.viewmodel.category.WorldwideNewstickerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideWorldwideNewsStickerViewModelFactory implements Factory<WorldwideNewstickerViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IContainer> containerProvider;

  public ViewModelModule_ProvideWorldwideNewsStickerViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public WorldwideNewstickerViewModel get() {
    // The providers are asked for fresh values on each call, and this factory keeps no reference
    // to earlier results.
    return provideWorldwideNewsStickerViewModel(module, contextProvider.get(), containerProvider.get());
  }

  public static ViewModelModule_ProvideWorldwideNewsStickerViewModelFactory create(
      ViewModelModule module, Provider<Context> contextProvider,
      Provider<IContainer> containerProvider) {
    return new ViewModelModule_ProvideWorldwideNewsStickerViewModelFactory(module, contextProvider, containerProvider);
  }

  public static WorldwideNewstickerViewModel provideWorldwideNewsStickerViewModel(
      ViewModelModule instance, Context context, IContainer container) {
    // A null return from the module raises NullPointerException here instead of reaching the view
    // that requested the model.
    return Preconditions.checkNotNullFromProvides(instance.provideWorldwideNewsStickerViewModel(context, container));
  }
}
