/*
 * Builds OnTourViewModel for Dagger. get() reads a Context and an IContainer from the two
 * providers each time it is called. It passes them, with the module, to the static
 * provideOnTourViewModel, which calls the module's own method. create() is the static way to wire
 * the factory. Every get() asks the module again, so whether callers share an instance depends on
 * the module method.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.viewmodel.category.OnTourViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for OnTourViewModel; each get() delegates to the module method with the current context
 * and container.
 */
public final class ViewModelModule_ProvideOnTourViewModelFactory implements Factory<OnTourViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IContainer> containerProvider;

  public ViewModelModule_ProvideOnTourViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public OnTourViewModel get() {
    return provideOnTourViewModel(module, contextProvider.get(), containerProvider.get());
  }

  public static ViewModelModule_ProvideOnTourViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    return new ViewModelModule_ProvideOnTourViewModelFactory(module, contextProvider, containerProvider);
  }

  public static OnTourViewModel provideOnTourViewModel(ViewModelModule instance,
      Context context, IContainer container) {
    // checkNotNullFromProvides throws if the module method returns null, so a null view model
    // fails here rather than where it is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideOnTourViewModel(context, container));
  }
}
