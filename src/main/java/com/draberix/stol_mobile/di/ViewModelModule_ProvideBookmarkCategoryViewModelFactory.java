/*
 * Builds BookmarkCategoryViewModel instances for injection. The module and both providers are
 * fixed at construction through create() or the constructor. Each later get() produces one view
 * model, and the factory keeps none of them, so two calls mean two module calls.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.viewmodel.category.BookmarkCategoryViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for BookmarkCategoryViewModel; each get() delegates to the module method with the current context
 * and container.
 */
public final class ViewModelModule_ProvideBookmarkCategoryViewModelFactory implements Factory<BookmarkCategoryViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IContainer> containerProvider;

  public ViewModelModule_ProvideBookmarkCategoryViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public BookmarkCategoryViewModel get() {
    // The context and container are fetched fresh for every view model. Whether those are the same
    // objects each time depends entirely on how the providers are bound.
    return provideBookmarkCategoryViewModel(module, contextProvider.get(), containerProvider.get());
  }

  public static ViewModelModule_ProvideBookmarkCategoryViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    return new ViewModelModule_ProvideBookmarkCategoryViewModelFactory(module, contextProvider, containerProvider);
  }

  public static BookmarkCategoryViewModel provideBookmarkCategoryViewModel(ViewModelModule instance,
      Context context, IContainer container) {
    // Static, so it works without a factory instance. A null returned by the module is rejected
    // here with a NullPointerException, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarkCategoryViewModel(context, container));
  }
}
