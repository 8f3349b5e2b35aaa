/*
 * Registers how CategoryWorldwideFragment instances get their dependencies: a map entry keyed by
 * the fragment class points to the factory of a dedicated subcomponent, which builds a graph
 * around one fragment instance using the view-model providers of ViewModelModule.
 */
package com.draberix.stol_mobile.di;

import com.draberix.stol_mobile.view.fragments.category.CategoryWorldwideFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_ContributeCategoryWorldwideFragmentInjector.CategoryWorldwideFragmentSubcomponent.class)
public abstract class BuildersModule_ContributeCategoryWorldwideFragmentInjector {
    private BuildersModule_ContributeCategoryWorldwideFragmentInjector() {}

    /**
     * Dagger adds this factory to a class-keyed map of AndroidInjector.Factory values, so looking
     * up CategoryWorldwideFragment.class in that map yields it.
     */
    @Binds
    @IntoMap
    @ClassKey(CategoryWorldwideFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
                                                                   CategoryWorldwideFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = {
            ViewModelModule.class
    })
    public interface CategoryWorldwideFragmentSubcomponent extends AndroidInjector<CategoryWorldwideFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CategoryWorldwideFragment> {}
    }
}
