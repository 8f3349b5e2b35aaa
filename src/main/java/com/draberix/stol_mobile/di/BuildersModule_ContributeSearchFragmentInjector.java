/*
 * Registers SearchFragment so it can be injected through a map keyed by class, whose value is the
 * factory of a subcomponent using ViewModelModule.
 */
package com.draberix.stol_mobile.di;

import com.draberix.stol_mobile.view.fragments.SearchFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here is what makes its Factory injectable into the binding method
 * below.
 */
@Module(subcomponents = BuildersModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent.class)
public abstract class BuildersModule_ContributeSearchFragmentInjector {
    private BuildersModule_ContributeSearchFragmentInjector() {}

    @Binds
    @IntoMap
    @ClassKey(SearchFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
                                                                   SearchFragmentSubcomponent.Factory factory);

    /**
     * The subcomponent gets Context and IContainer from its parent, since its one module consumes
     * them but never provides them.
     */
    @Subcomponent(modules = {
            ViewModelModule.class
    })
    public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchFragment> {}
    }
}
