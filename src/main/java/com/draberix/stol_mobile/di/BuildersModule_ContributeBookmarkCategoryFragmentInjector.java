/*
 * Supplies the injector for BookmarkCategoryFragment by declaring a subcomponent with
 * ViewModelModule and binding its factory into the class-keyed map that AndroidInjectionModule
 * reads.
 */
package com.draberix.stol_mobile.di;

import com.draberix.stol_mobile.view.fragments.BookmarkCategoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BuildersModule_ContributeBookmarkCategoryFragmentInjector.BookmarkCategoryFragmentSubcomponent.class
)
public abstract class BuildersModule_ContributeBookmarkCategoryFragmentInjector {
  private BuildersModule_ContributeBookmarkCategoryFragmentInjector() {}

  /**
   * The ClassKey must name the exact fragment class; the map lookup uses the instance's runtime
   * class, so subclasses are not matched.
   */
  @Binds
  @IntoMap
  @ClassKey(BookmarkCategoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BookmarkCategoryFragmentSubcomponent.Factory builder);

  /**
   * Each injection request builds a fresh subcomponent from this factory, which installs
   * ViewModelModule's bindings for that fragment instance.
   */
  @Subcomponent(modules = ViewModelModule.class)
  public interface BookmarkCategoryFragmentSubcomponent extends AndroidInjector<BookmarkCategoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookmarkCategoryFragment> {}
  }
}
