/*
 * Declares the typed binding for the notification layout. It holds the views that layout exposes
 * and the NotificationViewModel variable, which subclasses set through setViewModel. Its static
 * helpers inflate R.layout.fragment_notification or bind an already inflated view. Each
 * non-deprecated inflate and bind overload passes DataBindingUtil's default component to a
 * deprecated overload, and that overload calls ViewDataBinding's inflateInternal or bind.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.viewmodel.NotificationViewModel;

public abstract class FragmentNotificationBinding extends ViewDataBinding {

    @Bindable
    protected NotificationViewModel mViewModel;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView categoryRecyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout categorySwipeContainer;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final android.widget.RelativeLayout footer;
    @NonNull
    public final android.widget.TextView lblCategoryTitle;
    @NonNull
    public final com.draberix.stol_mobile.view.LoadMoreLayout pbMore;
    @NonNull
    public final android.widget.RelativeLayout top;

    /**
     * _localFieldCount is the number of observer slots the subclass uses. The views are taken in
     * this fixed parameter order, so a subclass must pass them in matching positions.
     */
    protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView categoryRecyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout categorySwipeContainer
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , android.widget.RelativeLayout footer
        , android.widget.TextView lblCategoryTitle
        , com.draberix.stol_mobile.view.LoadMoreLayout pbMore
        , android.widget.RelativeLayout top
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryRecyclerView = categoryRecyclerView;
        this.categorySwipeContainer = categorySwipeContainer;
        this.coordinator = coordinator;
        this.footer = footer;
        this.lblCategoryTitle = lblCategoryTitle;
        this.pbMore = pbMore;
        this.top = top;
    }
    public abstract void setViewModel(@Nullable com.draberix.stol_mobile.viewmodel.NotificationViewModel ViewModel);
    @Nullable
    public com.draberix.stol_mobile.viewmodel.NotificationViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentNotificationBinding)androidx.databinding.ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, com.draberix.stol_mobile.R.layout.fragment_notification, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and never attaches the result.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentNotificationBinding)androidx.databinding.ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, com.draberix.stol_mobile.R.layout.fragment_notification, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentNotificationBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNotificationBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentNotificationBinding)bind(bindingComponent, view, com.draberix.stol_mobile.R.layout.fragment_notification);
    }
}
