/*
 * Enables injection of CategoryFragment through a subcomponent with ViewModelModule, whose factory
 * is bound into the class-keyed injector map.
 */
package com.draberix.stol_mobile.di;

import com.draberix.stol_mobile.view.fragments.CategoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BuildersModule_ContributeCategoryFragmentInjector.CategoryFragmentSubcomponent.class
)
public abstract class BuildersModule_ContributeCategoryFragmentInjector {
  private BuildersModule_ContributeCategoryFragmentInjector() {}

  /**
   * This entry is keyed by the top-level CategoryFragment class, separate from the per-category
   * fragments in the category package, which have their own keys.
   */
  @Binds
  @IntoMap
  @ClassKey(CategoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CategoryFragmentSubcomponent.Factory builder);

  /**
   * Everything the fragment injects must be reachable from ViewModelModule or the parent
   * component's bindings.
   */
  @Subcomponent(modules = ViewModelModule.class)
  public interface CategoryFragmentSubcomponent extends AndroidInjector<CategoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoryFragment> {}
  }
}
