/*
 * Builds CategoryViewModel instances on request. Create the factory once through create() or the
 * constructor, then call get() for each instance needed. The factory stores only the module and
 * providers, never a built view model.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.viewmodel.CategoryViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for CategoryViewModel; each get() delegates to the module method with the current context
 * and container.
 */
public final class ViewModelModule_ProvideCategoryViewModelFactory implements Factory<CategoryViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IContainer> containerProvider;

  public ViewModelModule_ProvideCategoryViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public CategoryViewModel get() {
    // Both dependencies are resolved from their providers on every call. Reuse of a context or
    // container across view models follows those providers' own bindings.
    return provideCategoryViewModel(module, contextProvider.get(), containerProvider.get());
  }

  public static ViewModelModule_ProvideCategoryViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    return new ViewModelModule_ProvideCategoryViewModelFactory(module, contextProvider, containerProvider);
  }

  public static CategoryViewModel provideCategoryViewModel(ViewModelModule instance,
      Context context, IContainer container) {
    // Static, so it can be called without a factory. A null from the module method raises a
    // NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryViewModel(context, container));
  }
}
