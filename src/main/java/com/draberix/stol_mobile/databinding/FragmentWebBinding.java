/*
 * Declares the binding for the fragment_web layout, exposing its frame, progress bar, swipe
 * container and web view as final fields and holding a bindable WebViewModel. The concrete
 * subclass supplies the views through the constructor and implements setViewModel. The static
 * inflate and bind methods create a binding from a LayoutInflater or from a view that is already
 * inflated, with the variants without a component argument using the default binding component.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.viewmodel.WebViewModel;

public abstract class FragmentWebBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer;
    @NonNull
    public final im.delight.android.webview.AdvancedWebView webview;
    /**
     * Written by the subclass in setViewModel and read back by getViewModel; null until set.
     */
    @Bindable
    protected WebViewModel mViewModel;

    /**
     * _localFieldCount is supplied by the subclass and sets how many observables the base class
     * can track for this binding.
     */
    protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout frame
            , android.widget.ProgressBar progress
            , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer
            , im.delight.android.webview.AdvancedWebView webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.progress = progress;
        this.swipeContainer = swipeContainer;
        this.webview = webview;
    }

    /**
     * How and whether a new model triggers a rebind is decided by the implementing class.
     */
    public abstract void setViewModel(@Nullable WebViewModel viewModel);

    @Nullable
    public WebViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates with the default binding component; attachToRoot decides whether the inflated
     * layout is added to root.
     */
    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root's layout params from the XML are
     * not applied until a caller adds it to a parent.
     */
    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web, null, false, component);
    }

    /**
     * Binds a view that is already inflated, which is expected to be the root of a fragment_web
     * layout, using the default component.
     */
    public static FragmentWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentWebBinding) bind(component, view, R.layout.fragment_web);
    }
}
