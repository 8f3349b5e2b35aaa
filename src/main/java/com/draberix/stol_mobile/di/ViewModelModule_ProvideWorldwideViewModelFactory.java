/*
 * Provides WorldwideViewModel instances to Dagger. The constructor captures the module and
 * providers for a Context and an IContainer. get() resolves both on every call and delegates to
 * the static provideWorldwideViewModel, which invokes the module and checks for null.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.viewmodel.category.WorldwideViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideWorldwideViewModelFactory implements Factory<WorldwideViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IContainer> containerProvider;

  public ViewModelModule_ProvideWorldwideViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public WorldwideViewModel get() {
    // Context is resolved before container; both are obtained anew for each call rather than
    // stored.
    return provideWorldwideViewModel(module, contextProvider.get(), containerProvider.get());
  }

  public static ViewModelModule_ProvideWorldwideViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    return new ViewModelModule_ProvideWorldwideViewModelFactory(module, contextProvider, containerProvider);
  }

  public static WorldwideViewModel provideWorldwideViewModel(ViewModelModule instance,
      Context context, IContainer container) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWorldwideViewModel(context, container));
  }
}
