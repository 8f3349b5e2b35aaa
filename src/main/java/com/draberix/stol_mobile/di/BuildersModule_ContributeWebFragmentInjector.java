/*
 * Registers WebFragment for class-keyed injection by mapping its class to the factory of a
 * subcomponent whose view models come from ViewModelModule.
 */
package com.draberix.stol_mobile.di;

import com.draberix.stol_mobile.view.fragments.WebFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_ContributeWebFragmentInjector.WebFragmentSubcomponent.class)
public abstract class BuildersModule_ContributeWebFragmentInjector {
    private BuildersModule_ContributeWebFragmentInjector() {}

    @Binds
    @IntoMap
    @ClassKey(WebFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
                                                                   WebFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = {
            ViewModelModule.class
    })
    public interface WebFragmentSubcomponent extends AndroidInjector<WebFragment> {
        // The Factory's create method takes the WebFragment, binds it into the new subcomponent
        // and returns an injector whose inject call fills the fragment.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebFragment> {}
    }
}
