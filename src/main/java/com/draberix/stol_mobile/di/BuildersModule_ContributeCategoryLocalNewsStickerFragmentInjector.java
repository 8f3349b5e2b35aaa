/*
 * Provides the injector behind BuildersModule's NewsSticker entry for
 * CategoryLocalNewstickerFragment. It declares a subcomponent with ViewModelModule and places the
 * subcomponent's factory in the class-keyed map used by AndroidInjectionModule.
 */
package com.draberix.stol_mobile.di;

import com.draberix.stol_mobile.view.fragments.category.CategoryLocalNewstickerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BuildersModule_ContributeCategoryLocalNewsStickerFragmentInjector.CategoryLocalNewstickerFragmentSubcomponent.class
)
public abstract class BuildersModule_ContributeCategoryLocalNewsStickerFragmentInjector {
  private BuildersModule_ContributeCategoryLocalNewsStickerFragmentInjector() {}

  /**
   * Lookup goes by the fragment's exact runtime class, so this key must match
   * CategoryLocalNewstickerFragment itself and not a parent or subclass.
   */
  @Binds
  @IntoMap
  @ClassKey(CategoryLocalNewstickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CategoryLocalNewstickerFragmentSubcomponent.Factory builder);

  /**
   * As in the other newsticker entries, the subcomponent follows the fragment class spelling,
   * while the module name follows the BuildersModule method.
   */
  @Subcomponent(modules = ViewModelModule.class)
  public interface CategoryLocalNewstickerFragmentSubcomponent extends AndroidInjector<CategoryLocalNewstickerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoryLocalNewstickerFragment> {}
  }
}
