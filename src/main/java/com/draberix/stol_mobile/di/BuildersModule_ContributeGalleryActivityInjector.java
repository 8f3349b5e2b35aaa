/*
 * Connects GalleryActivity to injection by class: its class keys a map entry holding this module's
 * subcomponent factory, and the subcomponent supplies view models from ViewModelModule.
 */
package com.draberix.stol_mobile.di;

import com.draberix.stol_mobile.view.activities.GalleryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_ContributeGalleryActivityInjector.GalleryActivitySubcomponent.class)
public abstract class BuildersModule_ContributeGalleryActivityInjector {
    private BuildersModule_ContributeGalleryActivityInjector() {}

    @Binds
    @IntoMap
    @ClassKey(GalleryActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
                                                                   GalleryActivitySubcomponent.Factory factory);

    /**
     * Extending AndroidInjector<GalleryActivity> gives the subcomponent an inject method for that
     * activity, and the activity instance passed to the factory is bound inside this graph.
     */
    @Subcomponent(modules = {
            ViewModelModule.class
    })
    public interface GalleryActivitySubcomponent extends AndroidInjector<GalleryActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GalleryActivity> {}
    }
}
