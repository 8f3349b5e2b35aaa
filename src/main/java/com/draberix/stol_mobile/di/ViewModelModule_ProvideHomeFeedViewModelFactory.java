/*
 * Builds HomeFeedViewModel instances for the graph. Create the factory once with the module and
 * two providers through create() or the constructor, then call get() for each view model. Nothing
 * built is retained, so each call is a separate module call.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.viewmodel.HomeFeedViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for HomeFeedViewModel; each get() delegates to the module method with the current context
 * and container.
 */
public final class ViewModelModule_ProvideHomeFeedViewModelFactory implements Factory<HomeFeedViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IContainer> containerProvider;

  public ViewModelModule_ProvideHomeFeedViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public HomeFeedViewModel get() {
    // Both dependencies come from their providers at call time. Any reuse of a context or
    // container across view models is governed by those bindings.
    return provideHomeFeedViewModel(module, contextProvider.get(), containerProvider.get());
  }

  public static ViewModelModule_ProvideHomeFeedViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    return new ViewModelModule_ProvideHomeFeedViewModelFactory(module, contextProvider, containerProvider);
  }

  public static HomeFeedViewModel provideHomeFeedViewModel(ViewModelModule instance,
      Context context, IContainer container) {
    // Static, so it can be called without a factory. If the module yields null,
    // checkNotNullFromProvides throws a NullPointerException and no null escapes.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeFeedViewModel(context, container));
  }
}
