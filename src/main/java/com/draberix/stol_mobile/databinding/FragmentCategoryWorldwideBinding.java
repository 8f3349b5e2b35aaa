/*
 * Abstract base for the worldwide category binding, reached through its static factories.
 * Overloads without a component pass DataBindingUtil's default component on to deprecated ones:
 * the inflate path calls inflateInternal with the layout id, while bind wraps a view that already
 * exists. The result is cast to this type. A subclass passes the three resolved views to the
 * protected constructor and stores the model through setViewModel.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.viewmodel.category.WorldwideViewModel;

/**
 * Binding for fragment_category_worldwide. It exposes the list, the swipe container and the load-more view, and holds one bindable WorldwideViewModel.
 */
public abstract class FragmentCategoryWorldwideBinding extends ViewDataBinding {

    @Bindable
    protected WorldwideViewModel mViewModel;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView categoryRecyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout categorySwipeContainer;
    @NonNull
    public final com.draberix.stol_mobile.view.LoadMoreLayout pbMore;

    /**
     * The subclass resolves the three views before this runs, and _localFieldCount is how many
     * observable fields ViewDataBinding will track.
     */
    protected FragmentCategoryWorldwideBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public abstract void setViewModel(@Nullable com.draberix.stol_mobile.viewmodel.category.WorldwideViewModel ViewModel);
    @Nullable
    public com.draberix.stol_mobile.viewmodel.category.WorldwideViewModel getViewModel() {
        // May be null if no model was set or null was set.
        return mViewModel;
    }
    @NonNull
    public static FragmentCategoryWorldwideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true the inflated root is added to root; if false, root only provides
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCategoryWorldwideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflate overloads end in this call, which inflates the layout by resource id and
        // returns the binding created for it.
        return (FragmentCategoryWorldwideBinding)androidx.databinding.ViewDataBinding.<FragmentCategoryWorldwideBinding>inflateInternal(inflater, com.draberix.stol_mobile.R.layout.fragment_category_worldwide, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCategoryWorldwideBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses no parent and does not attach, so no container supplies layout parameters for the
        // new root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCategoryWorldwideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentCategoryWorldwideBinding)androidx.databinding.ViewDataBinding.<FragmentCategoryWorldwideBinding>inflateInternal(inflater, com.draberix.stol_mobile.R.layout.fragment_category_worldwide, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentCategoryWorldwideBinding bind(@NonNull android.view.View view) {
        // Wraps a view that is already inflated; nothing is inflated again.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCategoryWorldwideBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentCategoryWorldwideBinding)bind(bindingComponent, view, com.draberix.stol_mobile.R.layout.fragment_category_worldwide);
    }
}
