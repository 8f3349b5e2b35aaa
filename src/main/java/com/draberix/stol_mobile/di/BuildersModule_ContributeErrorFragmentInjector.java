/*
 * Makes ErrorFragment injectable through a class-keyed factory map, with one subcomponent per
 * fragment instance that supplies view models from ViewModelModule.
 */
package com.draberix.stol_mobile.di;

import com.draberix.stol_mobile.view.fragments.ErrorFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_ContributeErrorFragmentInjector.ErrorFragmentSubcomponent.class)
public abstract class BuildersModule_ContributeErrorFragmentInjector {
    private BuildersModule_ContributeErrorFragmentInjector() {}

    @Binds
    @IntoMap
    @ClassKey(ErrorFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
                                                                   ErrorFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = {
            ViewModelModule.class
    })
    public interface ErrorFragmentSubcomponent extends AndroidInjector<ErrorFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ErrorFragment> {}
    }
}
