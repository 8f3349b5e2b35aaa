package com.draberix.stol_mobile.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;

import com.draberix.stol_mobile.StolApp;
import com.draberix.stol_mobile.model.json.Meta;
import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.services.activitynavigator.IActivityNavigator;
import com.draberix.stol_mobile.services.api.IApiService;
import com.draberix.stol_mobile.services.cache.ICacheService;
import com.draberix.stol_mobile.services.fragmentnavigator.IFragmentNavigator;
import com.draberix.stol_mobile.utils.NetworkUtils;
import com.draberix.stol_mobile.utils.StolUserAgentUtils;
import com.draberix.stol_mobile.utils.StringUtils;
import com.draberix.stol_mobile.view.activities.BaseView;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's view models: the services from the container, the ad correlator shared by the
 * screen's banners, the screen's meta, and errors forwarded to the current activity.
 */
public class BaseViewModel extends AbstractBaseViewModel {

    /**
     * Ad correlator of this screen; every banner of one screen carries the same one.
     */
    public ObservableField<String> correlator = new ObservableField<>(StringUtils.randomString(16));

    /**
     * Meta of the loaded page (ads targeting, tracking url, title); set by the subclasses.
     */
    protected LiveData<Meta> meta;

    private final Context context;
    private final IContainer container;
    /**
     * Holds the subscriptions added through addCompositeDisposable. They are disposed in
     * onCleared, and clear() keeps the container usable for later additions.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Activity activityReference;

    public BaseViewModel(Context context, IContainer container) {
        this.context = context;
        this.container = container;
    }

    //region Services

    public Context getContext() {
        return context;
    }

    /**
     * The services are read from the container on every call and never cached here.
     */
    public IApiService getApiService() {
        return container.getApiService();
    }

    public ICacheService getCacheService() {
        return container.getCacheService();
    }

    public IFragmentNavigator getFragmentNavigator() {
        return container.getFragmentNavigator();
    }

    public IActivityNavigator getActivityNavigator() {
        return container.getActivityNavigator();
    }

    //endregion Services

    //region Lifecycle

    @Override
    public void onCreated() {
        super.onCreated();
        // Binding chains are built after the base setup. They run once for each onCreated call.
        setupBindingChains();
    }

    /**
     * Subscriptions between this view model's fields; set up once, from onCreated.
     */
    public void setupBindingChains() {
    }

    /**
     * Params of the screen; subclasses keep the kind they know.
     */
    public void setParams(Object params) {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops pending loads, such as the gallery request, from delivering after the screen is
        // gone.
        compositeDisposable.clear();
    }

    public Activity getActivityReference() {
        return activityReference;
    }

    @Override
    public void setActivityReference(Activity activity) {
        this.activityReference = activity;
    }

    public LiveData<Meta> getMeta() {
        return meta;
    }

    //endregion Lifecycle

    //region Helpers

    public void addCompositeDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkConnected(context);
    }

    public void onNetworkError() {
        // When no BaseView is in front or was given, the error is dropped.
        BaseView view = currentView();
        if (view != null) {
            view.onNetworkError();
        }
    }

    public void onUnknownError(String message) {
        BaseView view = currentView();
        if (view != null) {
            view.onUnknownError(message);
        }
    }

    /**
     * User agent of the app's web pages: app version, article font size and, when known, the
     * location.
     */
    public String getUserAgent(Activity activity, LatLng location) {
        // The activity is used when given, else the view model's own context.
        Context source = activity != null ? activity : context;
        String appVersion = null;
        try {
            // A failed lookup or a null versionName both end up as "" for the version.
            appVersion = source.getPackageManager().getPackageInfo(source.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return StolUserAgentUtils.userAgent(appVersion != null ? appVersion : "", getCacheService().getFontSizeSetting(), location);
    }

    /**
     * The activity in front (StolApp's current activity), else the one this view model was given.
     */
    private BaseView currentView() {
        // The activity in front is asked first, so errors reach the screen the user sees. This
        // only works when the application is StolApp.
        Activity activity = context.getApplicationContext() instanceof StolApp ? ((StolApp) context.getApplicationContext()).getCurrentActivity() : null;
        if (activity == null) {
            activity = activityReference;
        }
        // An activity that is not a BaseView gives null, and the error is dropped.
        return activity instanceof BaseView ? (BaseView) activity : null;
    }

    //endregion Helpers
}
