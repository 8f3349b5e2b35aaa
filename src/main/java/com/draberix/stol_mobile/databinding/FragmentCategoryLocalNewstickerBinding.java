/*
 * Abstract base for the local newsticker binding, and the type callers get from its static
 * factories. The inflate overloads without a component fall through to deprecated ones that pass
 * DataBindingUtil's default component to inflateInternal with the layout id. The bind overloads
 * instead wrap an existing view. A subclass supplies the three resolved views through the
 * protected constructor and keeps the model in mViewModel through setViewModel.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.viewmodel.category.LocalNewstickerViewModel;

/**
 * Binding for fragment_category_local_newsticker. It exposes the list, the swipe container and the load-more view, and holds one bindable LocalNewstickerViewModel.
 */
public abstract class FragmentCategoryLocalNewstickerBinding extends ViewDataBinding {

    /**
     * Assigned only through a subclass's setViewModel; with no initializer it reads null until
     * then.
     */
    @Bindable
    protected LocalNewstickerViewModel mViewModel;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView categoryRecyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout categorySwipeContainer;
    @NonNull
    public final com.draberix.stol_mobile.view.LoadMoreLayout pbMore;

    /**
     * _localFieldCount is the number of observable fields the base tracks; the views come in
     * already resolved.
     */
    protected FragmentCategoryLocalNewstickerBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public abstract void setViewModel(@Nullable com.draberix.stol_mobile.viewmodel.category.LocalNewstickerViewModel ViewModel);
    @Nullable
    public com.draberix.stol_mobile.viewmodel.category.LocalNewstickerViewModel getViewModel() {
        // Null until a model has been set, or after null was set.
        return mViewModel;
    }
    @NonNull
    public static FragmentCategoryLocalNewstickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to root; with false, root only shapes
        // its layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCategoryLocalNewstickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload ends here; inflateInternal inflates the layout by resource id and
        // returns its binding.
        return (FragmentCategoryLocalNewstickerBinding)androidx.databinding.ViewDataBinding.<FragmentCategoryLocalNewstickerBinding>inflateInternal(inflater, com.draberix.stol_mobile.R.layout.fragment_category_local_newsticker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCategoryLocalNewstickerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent and no attaching, so the new root gets no layout parameters from a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCategoryLocalNewstickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentCategoryLocalNewstickerBinding)androidx.databinding.ViewDataBinding.<FragmentCategoryLocalNewstickerBinding>inflateInternal(inflater, com.draberix.stol_mobile.R.layout.fragment_category_local_newsticker, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentCategoryLocalNewstickerBinding bind(@NonNull android.view.View view) {
        // Wraps a view that is already inflated rather than creating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCategoryLocalNewstickerBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id lets data binding pick the binding class to build for this view.
        return (FragmentCategoryLocalNewstickerBinding)bind(bindingComponent, view, com.draberix.stol_mobile.R.layout.fragment_category_local_newsticker);
    }
}
