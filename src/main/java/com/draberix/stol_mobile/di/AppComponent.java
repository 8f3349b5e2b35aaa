/*
 * Declares the application-wide Dagger singleton component, built from the app instance and three
 * modules, whose inject method fills the app object's injected members.
 */
package com.draberix.stol_mobile.di;

import com.draberix.stol_mobile.StolApp;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
    AndroidInjectionModule.class,
    AppModule.class,
    BuildersModule.class
})
public interface AppComponent  {

    void inject(StolApp stolApp);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder application(StolApp application);

        AppComponent build();
    }
}
