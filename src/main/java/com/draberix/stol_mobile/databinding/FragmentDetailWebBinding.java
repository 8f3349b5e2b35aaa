/*
 * Declares the view fields and factory methods for the fragment_detail_web binding. The inflate
 * methods inflate R.layout.fragment_detail_web through ViewDataBinding.inflateInternal, and bind
 * attaches to a view already inflated from that layout. Both return the concrete subclass, whose
 * constructor fills the four final view fields through this class's constructor. The view model
 * sits in a protected field that the subclass's setViewModel writes and getViewModel reads back.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.viewmodel.DetailWebViewModel;

/**
 * Abstract base for the fragment_detail_web binding: the article web view in its swipe container, and the loading frame with its progress bar.
 */
public abstract class FragmentDetailWebBinding extends ViewDataBinding {

    @Bindable
    protected DetailWebViewModel mViewModel;

    /**
     * Assigned once in the constructor from views the subclass found in the inflated layout, and
     * never replaced.
     */
    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer;
    @NonNull
    public final im.delight.android.webview.AdvancedWebView webview;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register;
     * the view arguments come in the same order as the fields.
     */
    protected FragmentDetailWebBinding(Object _bindingComponent, View _root, int _localFieldCount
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
     * The implementation stores the model and, where a view reads it, schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.draberix.stol_mobile.viewmodel.DetailWebViewModel ViewModel);
    @Nullable
    public com.draberix.stol_mobile.viewmodel.DetailWebViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentDetailWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDetailWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot have the usual LayoutInflater meaning; the cast matches because
        // this layout id maps to this binding type.
        return (FragmentDetailWebBinding)androidx.databinding.ViewDataBinding.<FragmentDetailWebBinding>inflateInternal(inflater, com.draberix.stol_mobile.R.layout.fragment_detail_web, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDetailWebBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDetailWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentDetailWebBinding)androidx.databinding.ViewDataBinding.<FragmentDetailWebBinding>inflateInternal(inflater, com.draberix.stol_mobile.R.layout.fragment_detail_web, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentDetailWebBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from fragment_detail_web, such as a fragment's root; the
        // lookup is keyed by the layout id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDetailWebBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentDetailWebBinding)bind(bindingComponent, view, com.draberix.stol_mobile.R.layout.fragment_detail_web);
    }
}
