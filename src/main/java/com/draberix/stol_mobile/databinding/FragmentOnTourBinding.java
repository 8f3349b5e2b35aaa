/*
 * Declares the fields and factory methods of the fragment_on_tour binding. The static inflate and
 * bind methods go through ViewDataBinding with R.layout.fragment_on_tour and return the concrete
 * subclass. That subclass passes four views into this constructor, the footer among them, and
 * writes the banner into the footer. The view model lives in a protected field that the subclass's
 * setViewModel sets and getViewModel reads back.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.viewmodel.category.OnTourViewModel;

/**
 * Abstract base for the fragment_on_tour binding: the list with its swipe and load-more views, and the bottom banner container.
 */
public abstract class FragmentOnTourBinding extends ViewDataBinding {

    /**
     * Written by the subclass; getViewModel returns it unchanged, or null before setViewModel is
     * called.
     */
    @Bindable
    protected OnTourViewModel mViewModel;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView categoryRecyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout categorySwipeContainer;
    /**
     * The only view of this binding that an expression writes, through
     * BindingAdapters.setBannerFloor in the subclass.
     */
    @NonNull
    public final android.widget.RelativeLayout footer;
    @NonNull
    public final com.draberix.stol_mobile.view.LoadMoreLayout pbMore;

    /**
     * The subclass passes 2 as _localFieldCount for its banner slots; views arrive in field order,
     * not in slot order.
     */
    protected FragmentOnTourBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView categoryRecyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout categorySwipeContainer
        , android.widget.RelativeLayout footer
        , com.draberix.stol_mobile.view.LoadMoreLayout pbMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryRecyclerView = categoryRecyclerView;
        this.categorySwipeContainer = categorySwipeContainer;
        this.footer = footer;
        this.pbMore = pbMore;
    }
    /**
     * The implementation stores the model and, where a view reads it, schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.draberix.stol_mobile.viewmodel.category.OnTourViewModel ViewModel);
    @Nullable
    public com.draberix.stol_mobile.viewmodel.category.OnTourViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentOnTourBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component held by DataBindingUtil, if one was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnTourBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentOnTourBinding)androidx.databinding.ViewDataBinding.<FragmentOnTourBinding>inflateInternal(inflater, com.draberix.stol_mobile.R.layout.fragment_on_tour, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOnTourBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates detached and with no parent, leaving the caller to place getRoot() into a
        // container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnTourBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentOnTourBinding)androidx.databinding.ViewDataBinding.<FragmentOnTourBinding>inflateInternal(inflater, com.draberix.stol_mobile.R.layout.fragment_on_tour, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentOnTourBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from fragment_on_tour; the lookup uses that layout id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnTourBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentOnTourBinding)bind(bindingComponent, view, com.draberix.stol_mobile.R.layout.fragment_on_tour);
    }
}
