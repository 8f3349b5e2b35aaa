/*
 * Registers CategoryLocalFragment for injection: a subcomponent with ViewModelModule does the
 * work, and its factory is bound into the injector map under the fragment's class.
 */
package com.draberix.stol_mobile.di;

import com.draberix.stol_mobile.view.fragments.category.CategoryLocalFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BuildersModule_ContributeCategoryLocalFragmentInjector.CategoryLocalFragmentSubcomponent.class
)
public abstract class BuildersModule_ContributeCategoryLocalFragmentInjector {
  private BuildersModule_ContributeCategoryLocalFragmentInjector() {}

  /**
   * The Binds method is abstract and never called; Dagger uses its types to map the key to the
   * subcomponent factory.
   */
  @Binds
  @IntoMap
  @ClassKey(CategoryLocalFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CategoryLocalFragmentSubcomponent.Factory builder);

  /**
   * AndroidInjector supplies the inject method for CategoryLocalFragment, and the Factory creates
   * a subcomponent per instance.
   */
  @Subcomponent(modules = ViewModelModule.class)
  public interface CategoryLocalFragmentSubcomponent extends AndroidInjector<CategoryLocalFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoryLocalFragment> {}
  }
}
