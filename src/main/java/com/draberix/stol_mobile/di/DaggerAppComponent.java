/*
 * Builds and holds the app's object graph. Builder creates the component, whose constructor sets
 * up scoped providers for a context, a cache service and two navigators, plus one provider of a
 * subcomponent factory per activity or fragment class. inject(StolApp) gives the application a
 * dispatching injector keyed by 22 classes, the shared cache service and an API service built from
 * the shared context and cache. When that dispatcher meets one of those classes, the matching
 * factory makes a subcomponent with a fresh ViewModelModule, and that subcomponent sets the
 * instance's view model from the shared context and a newly assembled container.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.draberix.stol_mobile.StolApp;
import com.draberix.stol_mobile.StolApp_MembersInjector;
import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.services.activitynavigator.IActivityNavigator;
import com.draberix.stol_mobile.services.api.IApiService;
import com.draberix.stol_mobile.services.cache.ICacheService;
import com.draberix.stol_mobile.services.fragmentnavigator.IFragmentNavigator;
import com.draberix.stol_mobile.view.activities.GalleryActivity;
import com.draberix.stol_mobile.view.activities.GalleryActivity_MembersInjector;
import com.draberix.stol_mobile.view.activities.MainNavigationActivity;
import com.draberix.stol_mobile.view.activities.MainNavigationActivity_MembersInjector;
import com.draberix.stol_mobile.view.activities.SplashScreenActivity;
import com.draberix.stol_mobile.view.activities.SplashScreenActivity_MembersInjector;
import com.draberix.stol_mobile.view.fragments.AroundMeFragment;
import com.draberix.stol_mobile.view.fragments.AroundMeFragment_MembersInjector;
import com.draberix.stol_mobile.view.fragments.BookmarkCategoryFragment;
import com.draberix.stol_mobile.view.fragments.BookmarkCategoryFragment_MembersInjector;
import com.draberix.stol_mobile.view.fragments.CategoryFragment;
import com.draberix.stol_mobile.view.fragments.CategoryFragment_MembersInjector;
import com.draberix.stol_mobile.view.fragments.DetailWebFragment;
import com.draberix.stol_mobile.view.fragments.DetailWebFragment_MembersInjector;
import com.draberix.stol_mobile.view.fragments.ErrorFragment;
import com.draberix.stol_mobile.view.fragments.ErrorFragment_MembersInjector;
import com.draberix.stol_mobile.view.fragments.HomeFeedFragment;
import com.draberix.stol_mobile.view.fragments.HomeFeedFragment_MembersInjector;
import com.draberix.stol_mobile.view.fragments.NewstickerFragment;
import com.draberix.stol_mobile.view.fragments.NewstickerFragment_MembersInjector;
import com.draberix.stol_mobile.view.fragments.NotificationFragment;
import com.draberix.stol_mobile.view.fragments.NotificationFragment_MembersInjector;
import com.draberix.stol_mobile.view.fragments.OnTourFragment;
import com.draberix.stol_mobile.view.fragments.OnTourFragment_MembersInjector;
import com.draberix.stol_mobile.view.fragments.SearchFragment;
import com.draberix.stol_mobile.view.fragments.SearchFragment_MembersInjector;
import com.draberix.stol_mobile.view.fragments.SettingsFragment;
import com.draberix.stol_mobile.view.fragments.SettingsFragment_MembersInjector;
import com.draberix.stol_mobile.view.fragments.SingleCategoryFragment;
import com.draberix.stol_mobile.view.fragments.SingleCategoryFragment_MembersInjector;
import com.draberix.stol_mobile.view.fragments.WebFragment;
import com.draberix.stol_mobile.view.fragments.WebFragment_MembersInjector;
import com.draberix.stol_mobile.view.fragments.category.CategoryAllFragment;
import com.draberix.stol_mobile.view.fragments.category.CategoryAllFragment_MembersInjector;
import com.draberix.stol_mobile.view.fragments.category.CategoryAllNewstickerFragment;
import com.draberix.stol_mobile.view.fragments.category.CategoryAllNewstickerFragment_MembersInjector;
import com.draberix.stol_mobile.view.fragments.category.CategoryLocalFragment;
import com.draberix.stol_mobile.view.fragments.category.CategoryLocalFragment_MembersInjector;
import com.draberix.stol_mobile.view.fragments.category.CategoryLocalNewstickerFragment;
import com.draberix.stol_mobile.view.fragments.category.CategoryLocalNewstickerFragment_MembersInjector;
import com.draberix.stol_mobile.view.fragments.category.CategoryWorldwideFragment;
import com.draberix.stol_mobile.view.fragments.category.CategoryWorldwideFragment_MembersInjector;
import com.draberix.stol_mobile.view.fragments.category.CategoryWorldwideNewstickerFragment;
import com.draberix.stol_mobile.view.fragments.category.CategoryWorldwideNewstickerFragment_MembersInjector;
import com.draberix.stol_mobile.viewmodel.CategoryViewModel;
import com.draberix.stol_mobile.viewmodel.DetailWebViewModel;
import com.draberix.stol_mobile.viewmodel.ErrorViewModel;
import com.draberix.stol_mobile.viewmodel.GalleryViewModel;
import com.draberix.stol_mobile.viewmodel.HomeFeedViewModel;
import com.draberix.stol_mobile.viewmodel.MainNavigationViewModel;
import com.draberix.stol_mobile.viewmodel.NewstickerViewModel;
import com.draberix.stol_mobile.viewmodel.NotificationViewModel;
import com.draberix.stol_mobile.viewmodel.SearchViewModel;
import com.draberix.stol_mobile.viewmodel.SettingsViewModel;
import com.draberix.stol_mobile.viewmodel.SplashScreenViewModel;
import com.draberix.stol_mobile.viewmodel.WebViewModel;
import com.draberix.stol_mobile.viewmodel.category.AllNewstickerViewModel;
import com.draberix.stol_mobile.viewmodel.category.AllViewModel;
import com.draberix.stol_mobile.viewmodel.category.BookmarkCategoryViewModel;
import com.draberix.stol_mobile.viewmodel.category.LocalNewstickerViewModel;
import com.draberix.stol_mobile.viewmodel.category.LocalViewModel;
import com.draberix.stol_mobile.viewmodel.category.OnTourViewModel;
import com.draberix.stol_mobile.viewmodel.category.SingleCategoryViewModel;
import com.draberix.stol_mobile.viewmodel.category.WorldwideNewstickerViewModel;
import com.draberix.stol_mobile.viewmodel.category.WorldwideViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent for the whole application. All of its state lives in the fields below,
 * which initialize assigns once during construction. The inner subcomponent classes are not
 * static, so they read those fields through DaggerAppComponent.this, and a subcomponent can only
 * exist after this component's constructor has finished.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field whose name ends in SubcomponentFactoryProvider is assigned in initialize to an
   * anonymous provider that builds a new factory on every get.
   * mapOfClassOfAndProviderOfAndroidInjectorFactoryOf puts all of them into the dispatcher map. A
   * field left unassigned there would be null, and ImmutableMap.Builder rejects null values with a
   * NullPointerException when the map is built.
   */
  private Provider<BuildersModule_ContributeAroundMeFragmentInjector.AroundMeFragmentSubcomponent.Factory> aroundMeFragmentSubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeBookmarkCategoryFragmentInjector.BookmarkCategoryFragmentSubcomponent.Factory> bookmarkCategoryFragmentSubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeCategoryAllFragmentInjector.CategoryAllFragmentSubcomponent.Factory> categoryAllFragmentSubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeCategoryAllNewsStickerFragmentInjector.CategoryAllNewstickerFragmentSubcomponent.Factory> categoryAllNewstickerFragmentSubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeCategoryFragmentInjector.CategoryFragmentSubcomponent.Factory> categoryFragmentSubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeCategoryLocalFragmentInjector.CategoryLocalFragmentSubcomponent.Factory> categoryLocalFragmentSubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeCategoryLocalNewsStickerFragmentInjector.CategoryLocalNewstickerFragmentSubcomponent.Factory> categoryLocalNewstickerFragmentSubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeCategoryWorldwideFragmentInjector.CategoryWorldwideFragmentSubcomponent.Factory> categoryWorldwideFragmentSubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeCategoryWorldwideNewsStickerFragmentInjector.CategoryWorldwideNewstickerFragmentSubcomponent.Factory> categoryWorldwideNewstickerFragmentSubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeDetailWebFragmentInjector.DetailWebFragmentSubcomponent.Factory> detailWebFragmentSubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeErrorFragmentInjector.ErrorFragmentSubcomponent.Factory> errorFragmentSubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeGalleryActivityInjector.GalleryActivitySubcomponent.Factory> galleryActivitySubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeHomeFeedFragmentInjector.HomeFeedFragmentSubcomponent.Factory> homeFeedFragmentSubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeMainNavigationActivityInjector.MainNavigationActivitySubcomponent.Factory> mainNavigationActivitySubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeNewsStickerFragmentInjector.NewstickerFragmentSubcomponent.Factory> newstickerFragmentSubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeNotificationFragmentInjector.NotificationFragmentSubcomponent.Factory> notificationFragmentSubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeOnTourFragmentInjector.OnTourFragmentSubcomponent.Factory> onTourFragmentSubcomponentFactoryProvider;

  /**
   * Wrapped by DoubleCheck in initialize, so every get within one component returns the same
   * navigator. That one navigator is shared by every container that iContainer assembles.
   */
  private Provider<IActivityNavigator> provideActivityNavigatorProvider;

  /**
   * Scoped like the navigators. The instance injected into StolApp is the same one that every API
   * service and every container receives, so they all share one cache.
   */
  private Provider<ICacheService> provideCacheServiceProvider;

  /**
   * Must be assigned before the other three scoped providers in initialize, because each of them
   * is created with this field as an argument. After its first get, it supplies the same context
   * to every view model and service.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Scoped through DoubleCheck, like provideActivityNavigatorProvider. Every container gets this
   * same fragment navigator.
   */
  private Provider<IFragmentNavigator> provideFragmentNavigatorProvider;

  private Provider<BuildersModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeSettingsFragmentInjector.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeSingleCategoryFragmentInjector.SingleCategoryFragmentSubcomponent.Factory> singleCategoryFragmentSubcomponentFactoryProvider;

  /**
   * One of only three factory providers that serve activities rather than fragments; the other two
   * are for MainNavigationActivity and GalleryActivity. Unlike those two, its subcomponent injects
   * no fragment injector.
   */
  private Provider<BuildersModule_ContributeSplashScreenActivityInjector.SplashScreenActivitySubcomponent.Factory> splashScreenActivitySubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeWebFragmentInjector.WebFragmentSubcomponent.Factory> webFragmentSubcomponentFactoryProvider;

  /**
   * Kept only for iApiService. initialize receives the same module as a parameter and uses that
   * instead, and the subcomponents build their own ViewModelModule rather than using this one.
   */
  private final AppModule appModule;

  /**
   * Private, so Builder.build is the only way to get an instance, and that path guarantees the
   * application was set. The module is stored first and initialize runs next. After that, every
   * provider field that the subcomponents and helper methods read has been assigned.
   */
  private DaggerAppComponent(AppModule appModule, StolApp app) {
    this.appModule = appModule;
    initialize(appModule, app);
  }

  /**
   * Entry point for outside code. The caller must call application(...) before build(), or build
   * throws.
   */
  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  // Raw casts widen each subcomponent factory provider to the map's value type.
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // Builds a new map on each call, but its values are the same provider objects held in the
    // fields, so every dispatcher sees the same factory sources. The expected size of 22 matches
    // the 3 activity entries plus 19 fragment entries; it only sizes the builder. A class listed
    // twice would make build throw IllegalArgumentException. A class missing from the map gets no
    // factory from the dispatcher.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(22)
        .put(SplashScreenActivity.class, (Provider) splashScreenActivitySubcomponentFactoryProvider)
        .put(MainNavigationActivity.class, (Provider) mainNavigationActivitySubcomponentFactoryProvider)
        .put(GalleryActivity.class, (Provider) galleryActivitySubcomponentFactoryProvider)
        .put(HomeFeedFragment.class, (Provider) homeFeedFragmentSubcomponentFactoryProvider)
        .put(WebFragment.class, (Provider) webFragmentSubcomponentFactoryProvider)
        .put(DetailWebFragment.class, (Provider) detailWebFragmentSubcomponentFactoryProvider)
        .put(CategoryFragment.class, (Provider) categoryFragmentSubcomponentFactoryProvider)
        .put(NewstickerFragment.class, (Provider) newstickerFragmentSubcomponentFactoryProvider)
        .put(CategoryAllFragment.class, (Provider) categoryAllFragmentSubcomponentFactoryProvider)
        .put(CategoryLocalFragment.class, (Provider) categoryLocalFragmentSubcomponentFactoryProvider)
        .put(CategoryWorldwideFragment.class, (Provider) categoryWorldwideFragmentSubcomponentFactoryProvider)
        .put(CategoryAllNewstickerFragment.class, (Provider) categoryAllNewstickerFragmentSubcomponentFactoryProvider)
        .put(CategoryLocalNewstickerFragment.class, (Provider) categoryLocalNewstickerFragmentSubcomponentFactoryProvider)
        .put(CategoryWorldwideNewstickerFragment.class,
            (Provider) categoryWorldwideNewstickerFragmentSubcomponentFactoryProvider)
        .put(ErrorFragment.class, (Provider) errorFragmentSubcomponentFactoryProvider)
        .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider)
        .put(SingleCategoryFragment.class, (Provider) singleCategoryFragmentSubcomponentFactoryProvider)
        .put(AroundMeFragment.class, (Provider) aroundMeFragmentSubcomponentFactoryProvider)
        .put(SearchFragment.class, (Provider) searchFragmentSubcomponentFactoryProvider)
        .put(NotificationFragment.class, (Provider) notificationFragmentSubcomponentFactoryProvider)
        .put(OnTourFragment.class, (Provider) onTourFragmentSubcomponentFactoryProvider)
        .put(BookmarkCategoryFragment.class, (Provider) bookmarkCategoryFragmentSubcomponentFactoryProvider)
        .build();
  }

  /**
   * Creates a new dispatcher over a new class-keyed map on every call. It is called for StolApp
   * and for each GalleryActivity or MainNavigationActivity injection, so those never share a
   * dispatcher object. The second, empty map adds no further entries, so only the class keys above
   * take part in lookups.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory
        .<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  /**
   * Not scoped: every call runs provideApiService again with the scoped context and cache. For
   * example, injecting one HomeFeedFragment calls iContainer once, which calls this method once.
   * Injecting StolApp calls it one more time directly. Whether those calls yield distinct objects
   * depends on provideApiService itself.
   */
  private IApiService iApiService() {
    return AppModule_ProvideApiServiceFactory.provideApiService(appModule, provideContextProvider.get(),
        provideCacheServiceProvider.get());
  }

  /**
   * Not scoped, so every view-model method in the subcomponents triggers a new provideContainer
   * call. Java evaluates the arguments left to right: activity navigator, fragment navigator, then
   * iApiService, then the cache. Both navigators and the cache come from DoubleCheck providers and
   * are the same on every call; only the API service is requested anew.
   */
  private IContainer iContainer() {
    return AppModule_ProvideContainerFactory.provideContainer(provideActivityNavigatorProvider.get(),
        provideFragmentNavigatorProvider.get(), iApiService(), provideCacheServiceProvider.get());
  }

  /**
   * First assigns the 22 anonymous factory providers, then the four DoubleCheck providers. The
   * order of the last four matters: the cache and navigator factories capture the value of
   * provideContextProvider at the moment they are created, so moving them above the context line
   * would hand them null. The app parameter plays no part in any assignment here.
   */
  private void initialize(AppModule module, StolApp app) {
    // Returns a new factory on every get, with no caching; the factory itself holds no state.
    // Because the factory class is an inner class, the subcomponents it creates can reach this
    // component's scoped providers and helper methods.
    this.splashScreenActivitySubcomponentFactoryProvider = new Provider<BuildersModule_ContributeSplashScreenActivityInjector.SplashScreenActivitySubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeSplashScreenActivityInjector.SplashScreenActivitySubcomponent.Factory get() {
        return new SplashScreenActivitySubcomponentFactory();
      }
    };
    // The subcomponent behind this factory injects both a MainNavigationViewModel and a fresh
    // dispatcher, which becomes the activity's fragment injector.
    this.mainNavigationActivitySubcomponentFactoryProvider = new Provider<BuildersModule_ContributeMainNavigationActivityInjector.MainNavigationActivitySubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeMainNavigationActivityInjector.MainNavigationActivitySubcomponent.Factory get() {
        return new MainNavigationActivitySubcomponentFactory();
      }
    };
    // As with the main-navigation activity, the GalleryActivity subcomponent sets a view model and
    // also a new dispatcher as its fragment injector.
    this.galleryActivitySubcomponentFactoryProvider = new Provider<BuildersModule_ContributeGalleryActivityInjector.GalleryActivitySubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeGalleryActivityInjector.GalleryActivitySubcomponent.Factory get() {
        return new GalleryActivitySubcomponentFactory();
      }
    };
    // HomeFeedFragment instances are handled by the subcomponent this factory creates, one
    // subcomponent per create call.
    this.homeFeedFragmentSubcomponentFactoryProvider = new Provider<BuildersModule_ContributeHomeFeedFragmentInjector.HomeFeedFragmentSubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeHomeFeedFragmentInjector.HomeFeedFragmentSubcomponent.Factory get() {
        return new HomeFeedFragmentSubcomponentFactory();
      }
    };
    this.webFragmentSubcomponentFactoryProvider = new Provider<BuildersModule_ContributeWebFragmentInjector.WebFragmentSubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeWebFragmentInjector.WebFragmentSubcomponent.Factory get() {
        return new WebFragmentSubcomponentFactory();
      }
    };
    // DetailWebFragment and WebFragment have separate factories and separate view-model provider
    // methods, even though their names share a suffix.
    this.detailWebFragmentSubcomponentFactoryProvider = new Provider<BuildersModule_ContributeDetailWebFragmentInjector.DetailWebFragmentSubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeDetailWebFragmentInjector.DetailWebFragmentSubcomponent.Factory get() {
        return new DetailWebFragmentSubcomponentFactory();
      }
    };
    // CategoryFragment has its own factory here. The six classes in the category package each have
    // their own factory further down.
    this.categoryFragmentSubcomponentFactoryProvider = new Provider<BuildersModule_ContributeCategoryFragmentInjector.CategoryFragmentSubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeCategoryFragmentInjector.CategoryFragmentSubcomponent.Factory get() {
        return new CategoryFragmentSubcomponentFactory();
      }
    };
    this.newstickerFragmentSubcomponentFactoryProvider = new Provider<BuildersModule_ContributeNewsStickerFragmentInjector.NewstickerFragmentSubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeNewsStickerFragmentInjector.NewstickerFragmentSubcomponent.Factory get() {
        return new NewstickerFragmentSubcomponentFactory();
      }
    };
    // First of the six category-package fragment providers. Each one creates subcomponents that
    // call a different ViewModelModule provider method.
    this.categoryAllFragmentSubcomponentFactoryProvider = new Provider<BuildersModule_ContributeCategoryAllFragmentInjector.CategoryAllFragmentSubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeCategoryAllFragmentInjector.CategoryAllFragmentSubcomponent.Factory get() {
        return new CategoryAllFragmentSubcomponentFactory();
      }
    };
    this.categoryLocalFragmentSubcomponentFactoryProvider = new Provider<BuildersModule_ContributeCategoryLocalFragmentInjector.CategoryLocalFragmentSubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeCategoryLocalFragmentInjector.CategoryLocalFragmentSubcomponent.Factory get() {
        return new CategoryLocalFragmentSubcomponentFactory();
      }
    };
    this.categoryWorldwideFragmentSubcomponentFactoryProvider = new Provider<BuildersModule_ContributeCategoryWorldwideFragmentInjector.CategoryWorldwideFragmentSubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeCategoryWorldwideFragmentInjector.CategoryWorldwideFragmentSubcomponent.Factory get() {
        return new CategoryWorldwideFragmentSubcomponentFactory();
      }
    };
    this.categoryAllNewstickerFragmentSubcomponentFactoryProvider = new Provider<BuildersModule_ContributeCategoryAllNewsStickerFragmentInjector.CategoryAllNewstickerFragmentSubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeCategoryAllNewsStickerFragmentInjector.CategoryAllNewstickerFragmentSubcomponent.Factory get() {
        return new CategoryAllNewstickerFragmentSubcomponentFactory();
      }
    };
    this.categoryLocalNewstickerFragmentSubcomponentFactoryProvider = new Provider<BuildersModule_ContributeCategoryLocalNewsStickerFragmentInjector.CategoryLocalNewstickerFragmentSubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeCategoryLocalNewsStickerFragmentInjector.CategoryLocalNewstickerFragmentSubcomponent.Factory get() {
        return new CategoryLocalNewstickerFragmentSubcomponentFactory();
      }
    };
    this.categoryWorldwideNewstickerFragmentSubcomponentFactoryProvider = new Provider<BuildersModule_ContributeCategoryWorldwideNewsStickerFragmentInjector.CategoryWorldwideNewstickerFragmentSubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeCategoryWorldwideNewsStickerFragmentInjector.CategoryWorldwideNewstickerFragmentSubcomponent.Factory get() {
        return new CategoryWorldwideNewstickerFragmentSubcomponentFactory();
      }
    };
    this.errorFragmentSubcomponentFactoryProvider = new Provider<BuildersModule_ContributeErrorFragmentInjector.ErrorFragmentSubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeErrorFragmentInjector.ErrorFragmentSubcomponent.Factory get() {
        return new ErrorFragmentSubcomponentFactory();
      }
    };
    this.settingsFragmentSubcomponentFactoryProvider = new Provider<BuildersModule_ContributeSettingsFragmentInjector.SettingsFragmentSubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeSettingsFragmentInjector.SettingsFragmentSubcomponent.Factory get() {
        return new SettingsFragmentSubcomponentFactory();
      }
    };
    // SingleCategoryFragment's subcomponent calls provideSingleCategoryViewModel, the same
    // provider method that the AroundMeFragment subcomponent uses.
    this.singleCategoryFragmentSubcomponentFactoryProvider = new Provider<BuildersModule_ContributeSingleCategoryFragmentInjector.SingleCategoryFragmentSubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeSingleCategoryFragmentInjector.SingleCategoryFragmentSubcomponent.Factory get() {
        return new SingleCategoryFragmentSubcomponentFactory();
      }
    };
    // AroundMeFragment's subcomponent injects a SingleCategoryViewModel instead of a view model
    // type of its own. Each injection still makes its own call to the provider method.
    this.aroundMeFragmentSubcomponentFactoryProvider = new Provider<BuildersModule_ContributeAroundMeFragmentInjector.AroundMeFragmentSubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeAroundMeFragmentInjector.AroundMeFragmentSubcomponent.Factory get() {
        return new AroundMeFragmentSubcomponentFactory();
      }
    };
    this.searchFragmentSubcomponentFactoryProvider = new Provider<BuildersModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent.Factory get() {
        return new SearchFragmentSubcomponentFactory();
      }
    };
    this.notificationFragmentSubcomponentFactoryProvider = new Provider<BuildersModule_ContributeNotificationFragmentInjector.NotificationFragmentSubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeNotificationFragmentInjector.NotificationFragmentSubcomponent.Factory get() {
        return new NotificationFragmentSubcomponentFactory();
      }
    };
    this.onTourFragmentSubcomponentFactoryProvider = new Provider<BuildersModule_ContributeOnTourFragmentInjector.OnTourFragmentSubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeOnTourFragmentInjector.OnTourFragmentSubcomponent.Factory get() {
        return new OnTourFragmentSubcomponentFactory();
      }
    };
    // Last factory provider. Its class, BookmarkCategoryFragment, is also the last entry put into
    // the dispatcher map.
    this.bookmarkCategoryFragmentSubcomponentFactoryProvider = new Provider<BuildersModule_ContributeBookmarkCategoryFragmentInjector.BookmarkCategoryFragmentSubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeBookmarkCategoryFragmentInjector.BookmarkCategoryFragmentSubcomponent.Factory get() {
        return new BookmarkCategoryFragmentSubcomponentFactory();
      }
    };
    // DoubleCheck caches the first value that get returns and hands back that same object
    // afterwards, with locking, so concurrent first calls still yield one context per component.
    // The factory is created from the module alone, with no other provider.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(module));
    // Receives the already wrapped context provider. The cache's creation therefore reuses the one
    // scoped context instead of asking the module for a new one.
    this.provideCacheServiceProvider = DoubleCheck.provider(AppModule_ProvideCacheServiceFactory.create(module, provideContextProvider));
    // Like the cache, it depends on the scoped context and is itself scoped. Its first get forces
    // the context's creation if that has not already happened.
    this.provideActivityNavigatorProvider = DoubleCheck.provider(AppModule_ProvideActivityNavigatorFactory.create(module, provideContextProvider));
    // Last assignment in initialize. iContainer reads this field, so no container can be assembled
    // before construction completes.
    this.provideFragmentNavigatorProvider = DoubleCheck.provider(AppModule_ProvideFragmentNavigatorFactory.create(module, provideContextProvider));
  }

  /**
   * The one injection method that AppComponent exposes for the application object. It delegates to
   * injectStolApp and discards the returned instance.
   */
  @Override
  public void inject(StolApp app) {
    injectStolApp(app);
  }

  /**
   * Sets three members in order: the dispatcher, then the cache service, then the API service. On
   * a first call, the get at the cache step creates the context and then the cache. iApiService
   * then receives those same cached objects, so the API service built here and the app's own cache
   * field share one cache.
   */
  private StolApp injectStolApp(StolApp stolApp) {
    // The app receives the dispatcher as its activity injector. The map behind it also holds
    // fragment entries, so the same dispatcher could inject fragments too.
    StolApp_MembersInjector.injectActivityDispatchingAndroidInjector(stolApp, dispatchingAndroidInjectorOfObject());
    StolApp_MembersInjector.injectCacheService(stolApp, provideCacheServiceProvider.get());
    StolApp_MembersInjector.injectApiService(stolApp, iApiService());
    return stolApp;
  }

  /**
   * Each build creates a new AppModule and a new component with its own scoped context, cache and
   * navigators. Calling build twice therefore gives two independent graphs built from the same
   * application.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application is called. build checks this field before it constructs
     * anything.
     */
    private StolApp application;

    @Override
    public DaggerAppComponent.Builder application(StolApp app) {
      // Preconditions.checkNotNull throws a NullPointerException for a null app. The check happens
      // here, so the failure points at the call to application rather than at build.
      this.application = Preconditions.checkNotNull(app);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws an IllegalStateException naming StolApp if application was never called. No
      // component or module is created in that case.
      Preconditions.checkBuilderRequirement(application, StolApp.class);
      // A new AppModule is made on every build; the builder accepts no module from outside.
      return new DaggerAppComponent(new AppModule(), application);
    }
  }

  /**
   * Created once per create call on its factory. It holds only the ViewModelModule that the
   * factory made, and it reads the context and container from the outer component.
   */
  private final class BookmarkCategoryFragmentSubcomponentImpl
      implements BuildersModule_ContributeBookmarkCategoryFragmentInjector.BookmarkCategoryFragmentSubcomponent {
    private final ViewModelModule viewModelModule;

    private BookmarkCategoryFragmentSubcomponentImpl(ViewModelModule viewModelModule,
        BookmarkCategoryFragment fragment) {
      this.viewModelModule = viewModelModule;
    }

    /**
     * Each call passes the module, the scoped context and a newly assembled container to the
     * provider method. inject calls it exactly once per fragment.
     */
    private BookmarkCategoryViewModel bookmarkCategoryViewModel() {
      return ViewModelModule_ProvideBookmarkCategoryViewModelFactory.provideBookmarkCategoryViewModel(viewModelModule,
          DaggerAppComponent.this.provideContextProvider.get(),
          DaggerAppComponent.this.iContainer());
    }

    /**
     * Called by the dispatcher right after the factory creates this subcomponent for the same
     * fragment instance.
     */
    @Override
    public void inject(BookmarkCategoryFragment fragment) {
      injectBookmarkCategoryFragment(fragment);
    }

    /**
     * Sets the fragment's only injected member, its view model. The fragment is returned for
     * chaining, but inject ignores the result.
     */
    private BookmarkCategoryFragment injectBookmarkCategoryFragment(BookmarkCategoryFragment instance) {
      BookmarkCategoryFragment_MembersInjector.injectViewModel(instance, bookmarkCategoryViewModel());
      return instance;
    }
  }

  /**
   * Stateless, like every factory in this class. create first rejects a null fragment, then pairs
   * a new ViewModelModule with a new subcomponent, so two fragments never share a module object.
   */
  private final class BookmarkCategoryFragmentSubcomponentFactory
      implements BuildersModule_ContributeBookmarkCategoryFragmentInjector.BookmarkCategoryFragmentSubcomponent.Factory {
    @Override
    public BuildersModule_ContributeBookmarkCategoryFragmentInjector.BookmarkCategoryFragmentSubcomponent create(
        BookmarkCategoryFragment fragment) {
      // A null fragment fails here with a NullPointerException, before any module or subcomponent
      // is built.
      Preconditions.checkNotNull(fragment);
      return new BookmarkCategoryFragmentSubcomponentImpl(new ViewModelModule(), fragment);
    }
  }

  /**
   * Per-fragment subcomponent for OnTourFragment. It follows the same shape as the bookmark
   * subcomponent: one module field and one view-model method, with the container coming from the
   * outer component.
   */
  private final class OnTourFragmentSubcomponentImpl
      implements BuildersModule_ContributeOnTourFragmentInjector.OnTourFragmentSubcomponent {
    private final ViewModelModule viewModelModule;

    private OnTourFragmentSubcomponentImpl(ViewModelModule viewModelModule, OnTourFragment fragment) {
      this.viewModelModule = viewModelModule;
    }

    /**
     * Provides an OnTourViewModel. Its container is assembled fresh on this call, but the
     * navigators and cache inside it are the component-wide singletons.
     */
    private OnTourViewModel onTourViewModel() {
      return ViewModelModule_ProvideOnTourViewModelFactory.provideOnTourViewModel(viewModelModule,
          DaggerAppComponent.this.provideContextProvider.get(),
          DaggerAppComponent.this.iContainer());
    }

    @Override
    public void inject(OnTourFragment fragment) {
      injectOnTourFragment(fragment);
    }

    /**
     * Only the view model is injected; no fragment injector is set on this fragment.
     */
    private OnTourFragment injectOnTourFragment(OnTourFragment instance) {
      OnTourFragment_MembersInjector.injectViewModel(instance, onTourViewModel());
      return instance;
    }
  }

  /**
   * Each create call returns a new subcomponent; nothing is cached between calls.
   */
  private final class OnTourFragmentSubcomponentFactory
      implements BuildersModule_ContributeOnTourFragmentInjector.OnTourFragmentSubcomponent.Factory {
    @Override
    public BuildersModule_ContributeOnTourFragmentInjector.OnTourFragmentSubcomponent create(
        OnTourFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OnTourFragmentSubcomponentImpl(new ViewModelModule(), fragment);
    }
  }

  /**
   * Subcomponent for NotificationFragment. It lives only as long as the dispatcher keeps a
   * reference to it, and it holds no fragment state.
   */
  private final class NotificationFragmentSubcomponentImpl
      implements BuildersModule_ContributeNotificationFragmentInjector.NotificationFragmentSubcomponent {
    private final ViewModelModule viewModelModule;

    private NotificationFragmentSubcomponentImpl(ViewModelModule viewModelModule,
        NotificationFragment fragment) {
      this.viewModelModule = viewModelModule;
    }

    /**
     * The arguments are evaluated left to right: module, context from the scoped provider, then
     * iContainer, which in turn requests the navigators, an API service and the cache.
     */
    private NotificationViewModel notificationViewModel() {
      return ViewModelModule_ProvideNotificationViewModelFactory.provideNotificationViewModel(viewModelModule,
          DaggerAppComponent.this.provideContextProvider.get(),
          DaggerAppComponent.this.iContainer());
    }

    @Override
    public void inject(NotificationFragment fragment) {
      injectNotificationFragment(fragment);
    }

    /**
     * Sets the view model on the instance the dispatcher handed to inject.
     */
    private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
      NotificationFragment_MembersInjector.injectViewModel(instance, notificationViewModel());
      return instance;
    }
  }

  /**
   * Rejects null and then builds a fresh module and subcomponent, as do all factories here.
   */
  private final class NotificationFragmentSubcomponentFactory
      implements BuildersModule_ContributeNotificationFragmentInjector.NotificationFragmentSubcomponent.Factory {
    @Override
    public BuildersModule_ContributeNotificationFragmentInjector.NotificationFragmentSubcomponent create(
        NotificationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NotificationFragmentSubcomponentImpl(new ViewModelModule(), fragment);
    }
  }

  /**
   * Subcomponent for SearchFragment. Its single member injection is the search view model.
   */
  private final class SearchFragmentSubcomponentImpl
      implements BuildersModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent {
    private final ViewModelModule viewModelModule;

    private SearchFragmentSubcomponentImpl(ViewModelModule viewModelModule, SearchFragment fragment) {
      this.viewModelModule = viewModelModule;
    }

    /**
     * Calls provideSearchViewModel once per injection. A SearchFragment injected twice receives
     * two separate calls, with two separately assembled containers.
     */
    private SearchViewModel searchViewModel() {
      return ViewModelModule_ProvideSearchViewModelFactory.provideSearchViewModel(viewModelModule,
          DaggerAppComponent.this.provideContextProvider.get(),
          DaggerAppComponent.this.iContainer());
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    /**
     * The view model is the only member this subcomponent sets.
     */
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      SearchFragment_MembersInjector.injectViewModel(instance, searchViewModel());
      return instance;
    }
  }

  /**
   * Factory registered under SearchFragment.class in the dispatcher map.
   */
  private final class SearchFragmentSubcomponentFactory
      implements BuildersModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent.Factory {
    @Override
    public BuildersModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent create(
        SearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SearchFragmentSubcomponentImpl(new ViewModelModule(), fragment);
    }
  }

  /**
   * Subcomponent for AroundMeFragment. Its view-model method mirrors the one in
   * SingleCategoryFragmentSubcomponentImpl.
   */
  private final class AroundMeFragmentSubcomponentImpl
      implements BuildersModule_ContributeAroundMeFragmentInjector.AroundMeFragmentSubcomponent {
    private final ViewModelModule viewModelModule;

    private AroundMeFragmentSubcomponentImpl(ViewModelModule viewModelModule, AroundMeFragment fragment) {
      this.viewModelModule = viewModelModule;
    }

    /**
     * Uses provideSingleCategoryViewModel, so an AroundMeFragment receives a
     * SingleCategoryViewModel. Changing that provider method changes what both AroundMeFragment
     * and SingleCategoryFragment get.
     */
    private SingleCategoryViewModel singleCategoryViewModel() {
      return ViewModelModule_ProvideSingleCategoryViewModelFactory.provideSingleCategoryViewModel(viewModelModule,
          DaggerAppComponent.this.provideContextProvider.get(),
          DaggerAppComponent.this.iContainer());
    }

    @Override
    public void inject(AroundMeFragment fragment) {
      injectAroundMeFragment(fragment);
    }

    /**
     * AroundMeFragment_MembersInjector expects a SingleCategoryViewModel here, which matches the
     * provider method above.
     */
    private AroundMeFragment injectAroundMeFragment(AroundMeFragment instance) {
      AroundMeFragment_MembersInjector.injectViewModel(instance, singleCategoryViewModel());
      return instance;
    }
  }

  /**
   * Factory registered under AroundMeFragment.class. Its subcomponent type differs from the
   * SingleCategoryFragment one, even though both end up calling the same view-model provider.
   */
  private final class AroundMeFragmentSubcomponentFactory
      implements BuildersModule_ContributeAroundMeFragmentInjector.AroundMeFragmentSubcomponent.Factory {
    @Override
    public BuildersModule_ContributeAroundMeFragmentInjector.AroundMeFragmentSubcomponent create(
        AroundMeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AroundMeFragmentSubcomponentImpl(new ViewModelModule(), fragment);
    }
  }

  /**
   * Subcomponent for SingleCategoryFragment. It shares its view-model provider method with the
   * AroundMeFragment subcomponent but not a module instance, since each has its own
   * ViewModelModule.
   */
  private final class SingleCategoryFragmentSubcomponentImpl
      implements BuildersModule_ContributeSingleCategoryFragmentInjector.SingleCategoryFragmentSubcomponent {
    private final ViewModelModule viewModelModule;

    private SingleCategoryFragmentSubcomponentImpl(ViewModelModule viewModelModule,
        SingleCategoryFragment fragment) {
      this.viewModelModule = viewModelModule;
    }

    /**
     * A new call per injection, with a newly assembled container and the scoped context.
     */
    private SingleCategoryViewModel singleCategoryViewModel() {
      return ViewModelModule_ProvideSingleCategoryViewModelFactory.provideSingleCategoryViewModel(viewModelModule,
          DaggerAppComponent.this.provideContextProvider.get(),
          DaggerAppComponent.this.iContainer());
    }

    @Override
    public void inject(SingleCategoryFragment fragment) {
      injectSingleCategoryFragment(fragment);
    }

    /**
     * Sets the view model and returns the fragment. inject discards that return value.
     */
    private SingleCategoryFragment injectSingleCategoryFragment(SingleCategoryFragment instance) {
      SingleCategoryFragment_MembersInjector.injectViewModel(instance, singleCategoryViewModel());
      return instance;
    }
  }

  /**
   * Creates the subcomponent for each SingleCategoryFragment instance the dispatcher passes in.
   */
  private final class SingleCategoryFragmentSubcomponentFactory
      implements BuildersModule_ContributeSingleCategoryFragmentInjector.SingleCategoryFragmentSubcomponent.Factory {
    @Override
    public BuildersModule_ContributeSingleCategoryFragmentInjector.SingleCategoryFragmentSubcomponent create(
        SingleCategoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SingleCategoryFragmentSubcomponentImpl(new ViewModelModule(), fragment);
    }
  }

  /**
   * Subcomponent for SettingsFragment. Like the others, it reaches the outer component only
   * through the scoped context provider and iContainer.
   */
  private final class SettingsFragmentSubcomponentImpl
      implements BuildersModule_ContributeSettingsFragmentInjector.SettingsFragmentSubcomponent {
    private final ViewModelModule viewModelModule;

    private SettingsFragmentSubcomponentImpl(ViewModelModule viewModelModule, SettingsFragment fragment) {
      this.viewModelModule = viewModelModule;
    }

    /**
     * Each settings view model gets its own container from iContainer, not one shared with other
     * screens.
     */
    private SettingsViewModel settingsViewModel() {
      return ViewModelModule_ProvideSettingsViewModelFactory.provideSettingsViewModel(viewModelModule,
          DaggerAppComponent.this.provideContextProvider.get(),
          DaggerAppComponent.this.iContainer());
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * Injects the settings view model, the only member this subcomponent sets.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectViewModel(instance, settingsViewModel());
      return instance;
    }
  }

  /**
   * Checks for null and then pairs a fresh ViewModelModule with the new subcomponent.
   */
  private final class SettingsFragmentSubcomponentFactory
      implements BuildersModule_ContributeSettingsFragmentInjector.SettingsFragmentSubcomponent.Factory {
    @Override
    public BuildersModule_ContributeSettingsFragmentInjector.SettingsFragmentSubcomponent create(
        SettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(new ViewModelModule(), fragment);
    }
  }

  /**
   * Subcomponent for ErrorFragment. Its error view model receives the same inputs as every other
   * screen: module, context and container.
   */
  private final class ErrorFragmentSubcomponentImpl
      implements BuildersModule_ContributeErrorFragmentInjector.ErrorFragmentSubcomponent {
    private final ViewModelModule viewModelModule;

    private ErrorFragmentSubcomponentImpl(ViewModelModule viewModelModule, ErrorFragment fragment) {
      this.viewModelModule = viewModelModule;
    }

    /**
     * Provides the error view model. A failure inside provideErrorViewModel or inside any of the
     * container's parts would surface from inject.
     */
    private ErrorViewModel errorViewModel() {
      return ViewModelModule_ProvideErrorViewModelFactory.provideErrorViewModel(viewModelModule,
          DaggerAppComponent.this.provideContextProvider.get(),
          DaggerAppComponent.this.iContainer());
    }

    @Override
    public void inject(ErrorFragment fragment) {
      injectErrorFragment(fragment);
    }

    /**
     * Sets the view model on the error fragment.
     */
    private ErrorFragment injectErrorFragment(ErrorFragment instance) {
      ErrorFragment_MembersInjector.injectViewModel(instance, errorViewModel());
      return instance;
    }
  }

  /**
   * Factory registered under ErrorFragment.class.
   */
  private final class ErrorFragmentSubcomponentFactory
      implements BuildersModule_ContributeErrorFragmentInjector.ErrorFragmentSubcomponent.Factory {
    @Override
    public BuildersModule_ContributeErrorFragmentInjector.ErrorFragmentSubcomponent create(
        ErrorFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ErrorFragmentSubcomponentImpl(new ViewModelModule(), fragment);
    }
  }

  /**
   * Subcomponent for the worldwide newsticker fragment in the category package. Its view-model
   * provider is distinct from the plain worldwide one.
   */
  private final class CategoryWorldwideNewstickerFragmentSubcomponentImpl
      implements BuildersModule_ContributeCategoryWorldwideNewsStickerFragmentInjector.CategoryWorldwideNewstickerFragmentSubcomponent {
    private final ViewModelModule viewModelModule;

    private CategoryWorldwideNewstickerFragmentSubcomponentImpl(ViewModelModule viewModelModule,
        CategoryWorldwideNewstickerFragment fragment) {
      this.viewModelModule = viewModelModule;
    }

    /**
     * Calls provideWorldwideNewsStickerViewModel. The provider method's spelling differs from the
     * view-model class name, so search for both spellings when renaming.
     */
    private WorldwideNewstickerViewModel worldwideNewstickerViewModel() {
      return ViewModelModule_ProvideWorldwideNewsStickerViewModelFactory.provideWorldwideNewsStickerViewModel(viewModelModule,
          DaggerAppComponent.this.provideContextProvider.get(),
          DaggerAppComponent.this.iContainer());
    }

    @Override
    public void inject(CategoryWorldwideNewstickerFragment fragment) {
      injectCategoryWorldwideNewstickerFragment(fragment);
    }

    /**
     * The single injected member is the worldwide newsticker view model.
     */
    private CategoryWorldwideNewstickerFragment injectCategoryWorldwideNewstickerFragment(
        CategoryWorldwideNewstickerFragment instance) {
      CategoryWorldwideNewstickerFragment_MembersInjector.injectViewModel(instance,
          worldwideNewstickerViewModel());
      return instance;
    }
  }

  /**
   * Registered under CategoryWorldwideNewstickerFragment.class; this is the map entry whose put
   * call spans two lines.
   */
  private final class CategoryWorldwideNewstickerFragmentSubcomponentFactory
      implements BuildersModule_ContributeCategoryWorldwideNewsStickerFragmentInjector.CategoryWorldwideNewstickerFragmentSubcomponent.Factory {
    @Override
    public BuildersModule_ContributeCategoryWorldwideNewsStickerFragmentInjector.CategoryWorldwideNewstickerFragmentSubcomponent create(
        CategoryWorldwideNewstickerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CategoryWorldwideNewstickerFragmentSubcomponentImpl(new ViewModelModule(), fragment);
    }
  }

  /**
   * Subcomponent for the local newsticker fragment. It follows the worldwide newsticker
   * subcomponent's shape but uses the local provider method.
   */
  private final class CategoryLocalNewstickerFragmentSubcomponentImpl
      implements BuildersModule_ContributeCategoryLocalNewsStickerFragmentInjector.CategoryLocalNewstickerFragmentSubcomponent {
    private final ViewModelModule viewModelModule;

    private CategoryLocalNewstickerFragmentSubcomponentImpl(ViewModelModule viewModelModule,
        CategoryLocalNewstickerFragment fragment) {
      this.viewModelModule = viewModelModule;
    }

    /**
     * Calls provideLocalNewsStickerViewModel with the scoped context and a newly built container.
     */
    private LocalNewstickerViewModel localNewstickerViewModel() {
      return ViewModelModule_ProvideLocalNewsStickerViewModelFactory.provideLocalNewsStickerViewModel(viewModelModule,
          DaggerAppComponent.this.provideContextProvider.get(),
          DaggerAppComponent.this.iContainer());
    }

    @Override
    public void inject(CategoryLocalNewstickerFragment fragment) {
      injectCategoryLocalNewstickerFragment(fragment);
    }

    /**
     * Injects only the local newsticker view model.
     */
    private CategoryLocalNewstickerFragment injectCategoryLocalNewstickerFragment(
        CategoryLocalNewstickerFragment instance) {
      CategoryLocalNewstickerFragment_MembersInjector.injectViewModel(instance, localNewstickerViewModel());
      return instance;
    }
  }

  /**
   * Makes a new subcomponent per CategoryLocalNewstickerFragment after the null check.
   */
  private final class CategoryLocalNewstickerFragmentSubcomponentFactory
      implements BuildersModule_ContributeCategoryLocalNewsStickerFragmentInjector.CategoryLocalNewstickerFragmentSubcomponent.Factory {
    @Override
    public BuildersModule_ContributeCategoryLocalNewsStickerFragmentInjector.CategoryLocalNewstickerFragmentSubcomponent create(
        CategoryLocalNewstickerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CategoryLocalNewstickerFragmentSubcomponentImpl(new ViewModelModule(), fragment);
    }
  }

  /**
   * Subcomponent for the all-categories newsticker fragment, the third of the newsticker variants
   * in the category package.
   */
  private final class CategoryAllNewstickerFragmentSubcomponentImpl
      implements BuildersModule_ContributeCategoryAllNewsStickerFragmentInjector.CategoryAllNewstickerFragmentSubcomponent {
    private final ViewModelModule viewModelModule;

    private CategoryAllNewstickerFragmentSubcomponentImpl(ViewModelModule viewModelModule,
        CategoryAllNewstickerFragment fragment) {
      this.viewModelModule = viewModelModule;
    }

    /**
     * Calls provideAllNewsStickerViewModel once per injection.
     */
    private AllNewstickerViewModel allNewstickerViewModel() {
      return ViewModelModule_ProvideAllNewsStickerViewModelFactory.provideAllNewsStickerViewModel(viewModelModule,
          DaggerAppComponent.this.provideContextProvider.get(),
          DaggerAppComponent.this.iContainer());
    }

    @Override
    public void inject(CategoryAllNewstickerFragment fragment) {
      injectCategoryAllNewstickerFragment(fragment);
    }

    /**
     * Sets the view model for the all-categories newsticker fragment.
     */
    private CategoryAllNewstickerFragment injectCategoryAllNewstickerFragment(
        CategoryAllNewstickerFragment instance) {
      CategoryAllNewstickerFragment_MembersInjector.injectViewModel(instance, allNewstickerViewModel());
      return instance;
    }
  }

  /**
   * Registered under CategoryAllNewstickerFragment.class in the dispatcher map.
   */
  private final class CategoryAllNewstickerFragmentSubcomponentFactory
      implements BuildersModule_ContributeCategoryAllNewsStickerFragmentInjector.CategoryAllNewstickerFragmentSubcomponent.Factory {
    @Override
    public BuildersModule_ContributeCategoryAllNewsStickerFragmentInjector.CategoryAllNewstickerFragmentSubcomponent create(
        CategoryAllNewstickerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CategoryAllNewstickerFragmentSubcomponentImpl(new ViewModelModule(), fragment);
    }
  }

  /**
   * Subcomponent for CategoryWorldwideFragment, the non-newsticker worldwide variant.
   */
  private final class CategoryWorldwideFragmentSubcomponentImpl
      implements BuildersModule_ContributeCategoryWorldwideFragmentInjector.CategoryWorldwideFragmentSubcomponent {
    private final ViewModelModule viewModelModule;

    private CategoryWorldwideFragmentSubcomponentImpl(ViewModelModule viewModelModule,
        CategoryWorldwideFragment fragment) {
      this.viewModelModule = viewModelModule;
    }

    /**
     * Provides a WorldwideViewModel, assembled from the shared context and a fresh container.
     */
    private WorldwideViewModel worldwideViewModel() {
      return ViewModelModule_ProvideWorldwideViewModelFactory.provideWorldwideViewModel(viewModelModule,
          DaggerAppComponent.this.provideContextProvider.get(),
          DaggerAppComponent.this.iContainer());
    }

    @Override
    public void inject(CategoryWorldwideFragment fragment) {
      injectCategoryWorldwideFragment(fragment);
    }

    /**
     * Injects the worldwide view model and nothing else.
     */
    private CategoryWorldwideFragment injectCategoryWorldwideFragment(
        CategoryWorldwideFragment instance) {
      CategoryWorldwideFragment_MembersInjector.injectViewModel(instance, worldwideViewModel());
      return instance;
    }
  }

  /**
   * Factory registered under CategoryWorldwideFragment.class.
   */
  private final class CategoryWorldwideFragmentSubcomponentFactory
      implements BuildersModule_ContributeCategoryWorldwideFragmentInjector.CategoryWorldwideFragmentSubcomponent.Factory {
    @Override
    public BuildersModule_ContributeCategoryWorldwideFragmentInjector.CategoryWorldwideFragmentSubcomponent create(
        CategoryWorldwideFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CategoryWorldwideFragmentSubcomponentImpl(new ViewModelModule(), fragment);
    }
  }

  /**
   * Subcomponent for CategoryLocalFragment. It uses the local view-model provider, not the local
   * newsticker one.
   */
  private final class CategoryLocalFragmentSubcomponentImpl
      implements BuildersModule_ContributeCategoryLocalFragmentInjector.CategoryLocalFragmentSubcomponent {
    private final ViewModelModule viewModelModule;

    private CategoryLocalFragmentSubcomponentImpl(ViewModelModule viewModelModule,
        CategoryLocalFragment fragment) {
      this.viewModelModule = viewModelModule;
    }

    /**
     * Calls provideLocalViewModel with the module, the scoped context and a newly assembled
     * container.
     */
    private LocalViewModel localViewModel() {
      return ViewModelModule_ProvideLocalViewModelFactory.provideLocalViewModel(viewModelModule,
          DaggerAppComponent.this.provideContextProvider.get(),
          DaggerAppComponent.this.iContainer());
    }

    @Override
    public void inject(CategoryLocalFragment fragment) {
      injectCategoryLocalFragment(fragment);
    }

    /**
     * Sets the local view model on the fragment.
     */
    private CategoryLocalFragment injectCategoryLocalFragment(CategoryLocalFragment instance) {
      CategoryLocalFragment_MembersInjector.injectViewModel(instance, localViewModel());
      return instance;
    }
  }

  /**
   * Checks for null, then creates a fresh ViewModelModule and subcomponent for each
   * CategoryLocalFragment.
   */
  private final class CategoryLocalFragmentSubcomponentFactory
      implements BuildersModule_ContributeCategoryLocalFragmentInjector.CategoryLocalFragmentSubcomponent.Factory {
    @Override
    public BuildersModule_ContributeCategoryLocalFragmentInjector.CategoryLocalFragmentSubcomponent create(
        CategoryLocalFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CategoryLocalFragmentSubcomponentImpl(new ViewModelModule(), fragment);
    }
  }

  /**
   * Subcomponent for CategoryAllFragment, whose view model type is AllViewModel.
   */
  private final class CategoryAllFragmentSubcomponentImpl
      implements BuildersModule_ContributeCategoryAllFragmentInjector.CategoryAllFragmentSubcomponent {
    private final ViewModelModule viewModelModule;

    private CategoryAllFragmentSubcomponentImpl(ViewModelModule viewModelModule,
        CategoryAllFragment fragment) {
      this.viewModelModule = viewModelModule;
    }

    /**
     * One provideAllViewModel call per injection.
     */
    private AllViewModel allViewModel() {
      return ViewModelModule_ProvideAllViewModelFactory.provideAllViewModel(viewModelModule,
          DaggerAppComponent.this.provideContextProvider.get(),
          DaggerAppComponent.this.iContainer());
    }

    @Override
    public void inject(CategoryAllFragment fragment) {
      injectCategoryAllFragment(fragment);
    }

    /**
     * Injects the AllViewModel into the fragment.
     */
    private CategoryAllFragment injectCategoryAllFragment(CategoryAllFragment instance) {
      CategoryAllFragment_MembersInjector.injectViewModel(instance, allViewModel());
      return instance;
    }
  }

  /**
   * Registered under CategoryAllFragment.class, the first of the category-package entries in the
   * map.
   */
  private final class CategoryAllFragmentSubcomponentFactory
      implements BuildersModule_ContributeCategoryAllFragmentInjector.CategoryAllFragmentSubcomponent.Factory {
    @Override
    public BuildersModule_ContributeCategoryAllFragmentInjector.CategoryAllFragmentSubcomponent create(
        CategoryAllFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CategoryAllFragmentSubcomponentImpl(new ViewModelModule(), fragment);
    }
  }

  /**
   * Subcomponent for NewstickerFragment, the newsticker screen outside the category package.
   */
  private final class NewstickerFragmentSubcomponentImpl
      implements BuildersModule_ContributeNewsStickerFragmentInjector.NewstickerFragmentSubcomponent {
    private final ViewModelModule viewModelModule;

    private NewstickerFragmentSubcomponentImpl(ViewModelModule viewModelModule,
        NewstickerFragment fragment) {
      this.viewModelModule = viewModelModule;
    }

    /**
     * Calls provideNewsStickerViewModel. The shared context and a new container are its only
     * inputs besides the module.
     */
    private NewstickerViewModel newstickerViewModel() {
      return ViewModelModule_ProvideNewsStickerViewModelFactory.provideNewsStickerViewModel(viewModelModule,
          DaggerAppComponent.this.provideContextProvider.get(),
          DaggerAppComponent.this.iContainer());
    }

    @Override
    public void inject(NewstickerFragment fragment) {
      injectNewstickerFragment(fragment);
    }

    /**
     * Sets the newsticker view model on the fragment.
     */
    private NewstickerFragment injectNewstickerFragment(NewstickerFragment instance) {
      NewstickerFragment_MembersInjector.injectViewModel(instance, newstickerViewModel());
      return instance;
    }
  }

  /**
   * Creates one subcomponent per NewstickerFragment instance.
   */
  private final class NewstickerFragmentSubcomponentFactory
      implements BuildersModule_ContributeNewsStickerFragmentInjector.NewstickerFragmentSubcomponent.Factory {
    @Override
    public BuildersModule_ContributeNewsStickerFragmentInjector.NewstickerFragmentSubcomponent create(
        NewstickerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NewstickerFragmentSubcomponentImpl(new ViewModelModule(), fragment);
    }
  }

  /**
   * Subcomponent for CategoryFragment. It is independent of the category-package subcomponents and
   * shares no module object with them.
   */
  private final class CategoryFragmentSubcomponentImpl
      implements BuildersModule_ContributeCategoryFragmentInjector.CategoryFragmentSubcomponent {
    private final ViewModelModule viewModelModule;

    private CategoryFragmentSubcomponentImpl(ViewModelModule viewModelModule, CategoryFragment fragment) {
      this.viewModelModule = viewModelModule;
    }

    /**
     * Provides a CategoryViewModel with a newly assembled container.
     */
    private CategoryViewModel categoryViewModel() {
      return ViewModelModule_ProvideCategoryViewModelFactory.provideCategoryViewModel(viewModelModule,
          DaggerAppComponent.this.provideContextProvider.get(),
          DaggerAppComponent.this.iContainer());
    }

    @Override
    public void inject(CategoryFragment fragment) {
      injectCategoryFragment(fragment);
    }

    /**
     * The view model is CategoryFragment's only injected member here.
     */
    private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
      CategoryFragment_MembersInjector.injectViewModel(instance, categoryViewModel());
      return instance;
    }
  }

  /**
   * Registered under CategoryFragment.class.
   */
  private final class CategoryFragmentSubcomponentFactory
      implements BuildersModule_ContributeCategoryFragmentInjector.CategoryFragmentSubcomponent.Factory {
    @Override
    public BuildersModule_ContributeCategoryFragmentInjector.CategoryFragmentSubcomponent create(
        CategoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CategoryFragmentSubcomponentImpl(new ViewModelModule(), fragment);
    }
  }

  /**
   * Subcomponent for DetailWebFragment, separate from WebFragment's subcomponent.
   */
  private final class DetailWebFragmentSubcomponentImpl
      implements BuildersModule_ContributeDetailWebFragmentInjector.DetailWebFragmentSubcomponent {
    private final ViewModelModule viewModelModule;

    private DetailWebFragmentSubcomponentImpl(ViewModelModule viewModelModule,
        DetailWebFragment fragment) {
      this.viewModelModule = viewModelModule;
    }

    /**
     * Calls provideDetailWebViewModel once per injection, with the scoped context and a fresh
     * container.
     */
    private DetailWebViewModel detailWebViewModel() {
      return ViewModelModule_ProvideDetailWebViewModelFactory.provideDetailWebViewModel(viewModelModule,
          DaggerAppComponent.this.provideContextProvider.get(),
          DaggerAppComponent.this.iContainer());
    }

    @Override
    public void inject(DetailWebFragment fragment) {
      injectDetailWebFragment(fragment);
    }

    /**
     * Sets the detail web view model on the fragment.
     */
    private DetailWebFragment injectDetailWebFragment(DetailWebFragment instance) {
      DetailWebFragment_MembersInjector.injectViewModel(instance, detailWebViewModel());
      return instance;
    }
  }

  /**
   * Checks for null, then builds the DetailWebFragment subcomponent with a new module.
   */
  private final class DetailWebFragmentSubcomponentFactory
      implements BuildersModule_ContributeDetailWebFragmentInjector.DetailWebFragmentSubcomponent.Factory {
    @Override
    public BuildersModule_ContributeDetailWebFragmentInjector.DetailWebFragmentSubcomponent create(
        DetailWebFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DetailWebFragmentSubcomponentImpl(new ViewModelModule(), fragment);
    }
  }

  /**
   * Subcomponent for WebFragment.
   */
  private final class WebFragmentSubcomponentImpl
      implements BuildersModule_ContributeWebFragmentInjector.WebFragmentSubcomponent {
    private final ViewModelModule viewModelModule;

    private WebFragmentSubcomponentImpl(ViewModelModule viewModelModule, WebFragment fragment) {
      this.viewModelModule = viewModelModule;
    }

    /**
     * Provides the WebViewModel from the module, the scoped context and a newly built container.
     */
    private WebViewModel webViewModel() {
      return ViewModelModule_ProvideWebViewModelFactory.provideWebViewModel(viewModelModule,
          DaggerAppComponent.this.provideContextProvider.get(),
          DaggerAppComponent.this.iContainer());
    }

    @Override
    public void inject(WebFragment fragment) {
      injectWebFragment(fragment);
    }

    /**
     * Injects only the web view model.
     */
    private WebFragment injectWebFragment(WebFragment instance) {
      WebFragment_MembersInjector.injectViewModel(instance, webViewModel());
      return instance;
    }
  }

  /**
   * Registered under WebFragment.class in the dispatcher map.
   */
  private final class WebFragmentSubcomponentFactory
      implements BuildersModule_ContributeWebFragmentInjector.WebFragmentSubcomponent.Factory {
    @Override
    public BuildersModule_ContributeWebFragmentInjector.WebFragmentSubcomponent create(
        WebFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WebFragmentSubcomponentImpl(new ViewModelModule(), fragment);
    }
  }

  /**
   * Subcomponent for HomeFeedFragment, the first fragment entry in the dispatcher map.
   */
  private final class HomeFeedFragmentSubcomponentImpl
      implements BuildersModule_ContributeHomeFeedFragmentInjector.HomeFeedFragmentSubcomponent {
    private final ViewModelModule viewModelModule;

    private HomeFeedFragmentSubcomponentImpl(ViewModelModule viewModelModule, HomeFeedFragment fragment) {
      this.viewModelModule = viewModelModule;
    }

    /**
     * One provideHomeFeedViewModel call per injection; the call also triggers one iContainer and
     * one iApiService call.
     */
    private HomeFeedViewModel homeFeedViewModel() {
      return ViewModelModule_ProvideHomeFeedViewModelFactory.provideHomeFeedViewModel(viewModelModule,
          DaggerAppComponent.this.provideContextProvider.get(),
          DaggerAppComponent.this.iContainer());
    }

    @Override
    public void inject(HomeFeedFragment fragment) {
      injectHomeFeedFragment(fragment);
    }

    /**
     * Sets the home feed view model on the fragment.
     */
    private HomeFeedFragment injectHomeFeedFragment(HomeFeedFragment instance) {
      HomeFeedFragment_MembersInjector.injectViewModel(instance, homeFeedViewModel());
      return instance;
    }
  }

  /**
   * Creates a fresh subcomponent and module per HomeFeedFragment.
   */
  private final class HomeFeedFragmentSubcomponentFactory
      implements BuildersModule_ContributeHomeFeedFragmentInjector.HomeFeedFragmentSubcomponent.Factory {
    @Override
    public BuildersModule_ContributeHomeFeedFragmentInjector.HomeFeedFragmentSubcomponent create(
        HomeFeedFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeFeedFragmentSubcomponentImpl(new ViewModelModule(), fragment);
    }
  }

  /**
   * Subcomponent for GalleryActivity. Unlike the fragment subcomponents, it also supplies the
   * activity with its own dispatcher for fragments.
   */
  private final class GalleryActivitySubcomponentImpl
      implements BuildersModule_ContributeGalleryActivityInjector.GalleryActivitySubcomponent {
    private final ViewModelModule viewModelModule;

    private GalleryActivitySubcomponentImpl(ViewModelModule viewModelModule, GalleryActivity activity) {
      this.viewModelModule = viewModelModule;
    }

    /**
     * Provides the gallery view model; as everywhere else, the container is assembled anew on this
     * call.
     */
    private GalleryViewModel galleryViewModel() {
      return ViewModelModule_ProvideGalleryViewModelFactory.provideGalleryViewModel(viewModelModule,
          DaggerAppComponent.this.provideContextProvider.get(),
          DaggerAppComponent.this.iContainer());
    }

    @Override
    public void inject(GalleryActivity activity) {
      injectGalleryActivity(activity);
    }

    /**
     * Sets two members: the view model first, then a new dispatcher as the fragment injector. That
     * dispatcher is built from the same 22 class keys as the application's, so fragments hosted
     * here resolve to the factories declared in this component.
     */
    private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
      GalleryActivity_MembersInjector.injectViewModel(instance, galleryViewModel());
      GalleryActivity_MembersInjector.injectFragmentInjector(instance,
          DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Factory registered under GalleryActivity.class, one of the three activity entries.
   */
  private final class GalleryActivitySubcomponentFactory
      implements BuildersModule_ContributeGalleryActivityInjector.GalleryActivitySubcomponent.Factory {
    @Override
    public BuildersModule_ContributeGalleryActivityInjector.GalleryActivitySubcomponent create(
        GalleryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GalleryActivitySubcomponentImpl(new ViewModelModule(), activity);
    }
  }

  /**
   * Subcomponent for MainNavigationActivity. It injects a view model plus a fragment injector,
   * like the gallery subcomponent.
   */
  private final class MainNavigationActivitySubcomponentImpl
      implements BuildersModule_ContributeMainNavigationActivityInjector.MainNavigationActivitySubcomponent {
    private final ViewModelModule viewModelModule;

    private MainNavigationActivitySubcomponentImpl(ViewModelModule viewModelModule,
        MainNavigationActivity activity) {
      this.viewModelModule = viewModelModule;
    }

    /**
     * Calls provideMainNavigationViewModel with the module, the scoped context and a fresh
     * container.
     */
    private MainNavigationViewModel mainNavigationViewModel() {
      return ViewModelModule_ProvideMainNavigationViewModelFactory.provideMainNavigationViewModel(viewModelModule,
          DaggerAppComponent.this.provideContextProvider.get(),
          DaggerAppComponent.this.iContainer());
    }

    @Override
    public void inject(MainNavigationActivity activity) {
      injectMainNavigationActivity(activity);
    }

    /**
     * The view model is set before the fragment injector. The injector is a new dispatcher,
     * distinct from the one StolApp holds.
     */
    private MainNavigationActivity injectMainNavigationActivity(MainNavigationActivity instance) {
      MainNavigationActivity_MembersInjector.injectViewModel(instance, mainNavigationViewModel());
      MainNavigationActivity_MembersInjector.injectFragmentInjector(instance,
          DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Null-checks the activity, then builds the subcomponent with a new ViewModelModule.
   */
  private final class MainNavigationActivitySubcomponentFactory
      implements BuildersModule_ContributeMainNavigationActivityInjector.MainNavigationActivitySubcomponent.Factory {
    @Override
    public BuildersModule_ContributeMainNavigationActivityInjector.MainNavigationActivitySubcomponent create(
        MainNavigationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainNavigationActivitySubcomponentImpl(new ViewModelModule(), activity);
    }
  }

  /**
   * Subcomponent for SplashScreenActivity. It injects only a view model and, unlike the other two
   * activity subcomponents, no fragment injector.
   */
  private final class SplashScreenActivitySubcomponentImpl
      implements BuildersModule_ContributeSplashScreenActivityInjector.SplashScreenActivitySubcomponent {
    private final ViewModelModule viewModelModule;

    private SplashScreenActivitySubcomponentImpl(ViewModelModule viewModelModule,
        SplashScreenActivity activity) {
      this.viewModelModule = viewModelModule;
    }

    /**
     * Provides the splash screen view model. As the first screen's injection, this may be where
     * the scoped providers are first read, if StolApp's injection has not already created them.
     */
    private SplashScreenViewModel splashScreenViewModel() {
      return ViewModelModule_ProvideSplashScreenViewModelFactory.provideSplashScreenViewModel(viewModelModule,
          DaggerAppComponent.this.provideContextProvider.get(),
          DaggerAppComponent.this.iContainer());
    }

    @Override
    public void inject(SplashScreenActivity activity) {
      injectSplashScreenActivity(activity);
    }

    /**
     * Sets only the view model on the splash activity.
     */
    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      SplashScreenActivity_MembersInjector.injectViewModel(instance, splashScreenViewModel());
      return instance;
    }
  }

  /**
   * Registered under SplashScreenActivity.class, the first entry put into the dispatcher map.
   */
  private final class SplashScreenActivitySubcomponentFactory
      implements BuildersModule_ContributeSplashScreenActivityInjector.SplashScreenActivitySubcomponent.Factory {
    @Override
    public BuildersModule_ContributeSplashScreenActivityInjector.SplashScreenActivitySubcomponent create(
        SplashScreenActivity activity) {
      // A null activity fails here with a NullPointerException, before any module or subcomponent
      // is created.
      Preconditions.checkNotNull(activity);
      return new SplashScreenActivitySubcomponentImpl(new ViewModelModule(), activity);
    }
  }
}
