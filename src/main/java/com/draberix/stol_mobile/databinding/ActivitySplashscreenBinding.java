/*
 * Declares the activity_splashscreen binding, which holds only the viewModel variable, together
 * with static methods that inflate that layout or bind to an inflated view. The overloads without
 * a component use DataBindingUtil's default component. Each of them finishes in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_splashscreen.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.viewmodel.SplashScreenViewModel;

/**
 * Abstract base for the activity_splashscreen binding. The layout has no view with an id; only the viewModel variable is held.
 */
public abstract class ActivitySplashscreenBinding extends ViewDataBinding {

    @Bindable
    protected SplashScreenViewModel mViewModel;

    /**
     * Takes no view arguments; only the component, the root and the local field count reach
     * ViewDataBinding.
     */
    protected ActivitySplashscreenBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The implementation stores the model and, where a view reads it, schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.draberix.stol_mobile.viewmodel.SplashScreenViewModel ViewModel);
    @Nullable
    public com.draberix.stol_mobile.viewmodel.SplashScreenViewModel getViewModel() {
        // Returns whatever setViewModel last stored, or null before it is called.
        return mViewModel;
    }
    @NonNull
    public static ActivitySplashscreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component; with attachToRoot
        // true, the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySplashscreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivitySplashscreenBinding)androidx.databinding.ViewDataBinding.<ActivitySplashscreenBinding>inflateInternal(inflater, com.draberix.stol_mobile.R.layout.activity_splashscreen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySplashscreenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySplashscreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent given, LayoutInflater does not turn the root's layout attributes from the
        // XML into LayoutParams.
        return (ActivitySplashscreenBinding)androidx.databinding.ViewDataBinding.<ActivitySplashscreenBinding>inflateInternal(inflater, com.draberix.stol_mobile.R.layout.activity_splashscreen, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySplashscreenBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySplashscreenBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from activity_splashscreen; the layout id tells the
        // binding mapper which binding class to create.
        return (ActivitySplashscreenBinding)bind(bindingComponent, view, com.draberix.stol_mobile.R.layout.activity_splashscreen);
    }
}
