/*
 * Binds NewstickerFragment into class-keyed injection: the fragment class maps to a factory that
 * builds a per-instance subcomponent drawing view models from ViewModelModule.
 */
package com.draberix.stol_mobile.di;

import com.draberix.stol_mobile.view.fragments.NewstickerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_ContributeNewsStickerFragmentInjector.NewstickerFragmentSubcomponent.class)
public abstract class BuildersModule_ContributeNewsStickerFragmentInjector {
    private BuildersModule_ContributeNewsStickerFragmentInjector() {}

    @Binds
    @IntoMap
    @ClassKey(NewstickerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
                                                                   NewstickerFragmentSubcomponent.Factory factory);

    /**
     * Every view-model provider in ViewModelModule is visible in this subcomponent, so the
     * fragment may inject any of those types and receives a newly constructed one each time.
     */
    @Subcomponent(modules = {
            ViewModelModule.class
    })
    public interface NewstickerFragmentSubcomponent extends AndroidInjector<NewstickerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewstickerFragment> {}
    }
}
