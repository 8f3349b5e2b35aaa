/*
 * Lets CategoryAllFragment be injected by declaring a subcomponent with ViewModelModule bindings
 * and binding its factory into the multibound injector map under the fragment's class.
 */
package com.draberix.stol_mobile.di;

import com.draberix.stol_mobile.view.fragments.category.CategoryAllFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BuildersModule_ContributeCategoryAllFragmentInjector.CategoryAllFragmentSubcomponent.class
)
public abstract class BuildersModule_ContributeCategoryAllFragmentInjector {
  private BuildersModule_ContributeCategoryAllFragmentInjector() {}

  /**
   * IntoMap with ClassKey adds one entry, so a second binding with the same key would fail the
   * graph with a duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(CategoryAllFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CategoryAllFragmentSubcomponent.Factory builder);

  /**
   * The Factory nested here is the type bound above; the subcomponent only injects
   * CategoryAllFragment.
   */
  @Subcomponent(modules = ViewModelModule.class)
  public interface CategoryAllFragmentSubcomponent extends AndroidInjector<CategoryAllFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoryAllFragment> {}
  }
}
