/*
 * Wires SingleCategoryFragment into class-keyed injection, mapping its class to the factory of a
 * subcomponent that builds a graph around one fragment with ViewModelModule's providers.
 */
package com.draberix.stol_mobile.di;

import com.draberix.stol_mobile.view.fragments.SingleCategoryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_ContributeSingleCategoryFragmentInjector.SingleCategoryFragmentSubcomponent.class)
public abstract class BuildersModule_ContributeSingleCategoryFragmentInjector {
    private BuildersModule_ContributeSingleCategoryFragmentInjector() {}

    @Binds
    @IntoMap
    @ClassKey(SingleCategoryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
                                                                   SingleCategoryFragmentSubcomponent.Factory factory);

    /**
     * Each subcomponent built here is a child graph: it sees the parent's bindings plus
     * ViewModelModule, while the parent cannot see bindings made only here.
     */
    @Subcomponent(modules = {
            ViewModelModule.class
    })
    public interface SingleCategoryFragmentSubcomponent extends AndroidInjector<SingleCategoryFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SingleCategoryFragment> {}
    }
}
