/*
 * Builds SearchViewModel for Dagger. get() reads a Context and an IContainer from the two
 * providers each time it is called. It passes them, with the module, to the static
 * provideSearchViewModel, which calls the module's own method. create() is the static way to wire
 * the factory. Every get() asks the module again, so whether callers share an instance depends on
 * the module method.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.viewmodel.SearchViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for SearchViewModel; each get() delegates to the module method with the current context
 * and container.
 */
public final class ViewModelModule_ProvideSearchViewModelFactory implements Factory<SearchViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IContainer> containerProvider;

  public ViewModelModule_ProvideSearchViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public SearchViewModel get() {
    return provideSearchViewModel(module, contextProvider.get(), containerProvider.get());
  }

  public static ViewModelModule_ProvideSearchViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    return new ViewModelModule_ProvideSearchViewModelFactory(module, contextProvider, containerProvider);
  }

  public static SearchViewModel provideSearchViewModel(ViewModelModule instance,
      Context context, IContainer container) {
    // checkNotNullFromProvides throws if the module method returns null, so a null view model
    // fails here rather than where it is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchViewModel(context, container));
  }
}
