/*
 * Declares the search fragment's binding type. Its static inflate and bind methods reach the
 * concrete subclass through ViewDataBinding and R.layout.fragment_search, and that subclass
 * supplies the three views to this constructor. The model field is written by the subclass's
 * setViewModel and returned as is by getViewModel.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.viewmodel.SearchViewModel;

/**
 * Binding for fragment_search. It exposes the list, the swipe container and the load-more view, and holds one bindable SearchViewModel.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {

    @Bindable
    protected SearchViewModel mViewModel;

    /**
     * Assigned once in the constructor and never replaced, so references to these views stay valid
     * for the binding's lifetime.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView categoryRecyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout categorySwipeContainer;
    @NonNull
    public final com.draberix.stol_mobile.view.LoadMoreLayout pbMore;

    /**
     * Views arrive in field order, while the subclass reads them from slots 2, 1 and 3.
     */
    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView categoryRecyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout categorySwipeContainer
        , com.draberix.stol_mobile.view.LoadMoreLayout pbMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryRecyclerView = categoryRecyclerView;
        this.categorySwipeContainer = categorySwipeContainer;
        this.pbMore = pbMore;
    }
    /**
     * The implementation stores the model and, where a view reads it, schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.draberix.stol_mobile.viewmodel.SearchViewModel ViewModel);
    @Nullable
    public com.draberix.stol_mobile.viewmodel.SearchViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal picks the binding class for R.layout.fragment_search, so the cast
        // matches the returned object.
        return (FragmentSearchBinding)androidx.databinding.ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, com.draberix.stol_mobile.R.layout.fragment_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentSearchBinding)androidx.databinding.ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, com.draberix.stol_mobile.R.layout.fragment_search, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentSearchBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from fragment_search; returns the binding for that view.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentSearchBinding)bind(bindingComponent, view, com.draberix.stol_mobile.R.layout.fragment_search);
    }
}
