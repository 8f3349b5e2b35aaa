/*
 * Declares the fragment_aroundme binding: typed handles to the list, its swipe-refresh and
 * load-more views, and the header and cover views, plus a viewModel variable of type
 * SingleCategoryViewModel. Static inflate and bind methods load or attach
 * R.layout.fragment_aroundme through ViewDataBinding, and they use DataBindingUtil's default
 * component when none is given. A subclass supplies the views in constructor order and implements
 * setViewModel.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.viewmodel.category.SingleCategoryViewModel;

/**
 * Abstract base for the fragment_aroundme binding: the list with its swipe and load-more views, the banner containers and the tablet and phone headers.
 */
public abstract class FragmentAroundmeBinding extends ViewDataBinding {

    @Bindable
    protected SingleCategoryViewModel mViewModel;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView categoryRecyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout categorySwipeContainer;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final android.widget.RelativeLayout footer;
    /**
     * The binding holds both the M and T cover and title views at once; nothing here decides which
     * of the pair is shown.
     */
    @NonNull
    public final android.widget.ImageView imgPrCoverM;
    @NonNull
    public final android.widget.ImageView imgPrCoverT;
    @NonNull
    public final android.widget.TextView lblCategoryTitleM;
    @NonNull
    public final android.widget.TextView lblCategoryTitleT;
    /**
     * Typed as the app's LoadMoreLayout, so its own methods are reachable without a cast.
     */
    @NonNull
    public final com.draberix.stol_mobile.view.LoadMoreLayout pbMore;
    @NonNull
    public final android.widget.RelativeLayout top;

    /**
     * Views must arrive cast and in this exact parameter order, because a subclass supplies them
     * positionally; reordering would hand views to the wrong fields. _localFieldCount is the
     * number of observable fields the binding watches.
     */
    protected FragmentAroundmeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView categoryRecyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout categorySwipeContainer
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , android.widget.RelativeLayout footer
        , android.widget.ImageView imgPrCoverM
        , android.widget.ImageView imgPrCoverT
        , android.widget.TextView lblCategoryTitleM
        , android.widget.TextView lblCategoryTitleT
        , com.draberix.stol_mobile.view.LoadMoreLayout pbMore
        , android.widget.RelativeLayout top
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryRecyclerView = categoryRecyclerView;
        this.categorySwipeContainer = categorySwipeContainer;
        this.coordinator = coordinator;
        this.footer = footer;
        this.imgPrCoverM = imgPrCoverM;
        this.imgPrCoverT = imgPrCoverT;
        this.lblCategoryTitleM = lblCategoryTitleM;
        this.lblCategoryTitleT = lblCategoryTitleT;
        this.pbMore = pbMore;
        this.top = top;
    }
    /**
     * The implementation stores the model and, where a view reads it, schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.draberix.stol_mobile.viewmodel.category.SingleCategoryViewModel ViewModel);
    /**
     * Returns whatever setViewModel last stored, or null before it is called.
     */
    @Nullable
    public com.draberix.stol_mobile.viewmodel.category.SingleCategoryViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentAroundmeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component; with attachToRoot
        // true, the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAroundmeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentAroundmeBinding)androidx.databinding.ViewDataBinding.<FragmentAroundmeBinding>inflateInternal(inflater, com.draberix.stol_mobile.R.layout.fragment_aroundme, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAroundmeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent and without attaching, through the two-argument overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAroundmeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent given, LayoutInflater does not turn the root's layout attributes from the
        // XML into LayoutParams.
        return (FragmentAroundmeBinding)androidx.databinding.ViewDataBinding.<FragmentAroundmeBinding>inflateInternal(inflater, com.draberix.stol_mobile.R.layout.fragment_aroundme, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentAroundmeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAroundmeBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from fragment_aroundme; the layout id tells the binding
        // mapper which binding class to create.
        return (FragmentAroundmeBinding)bind(bindingComponent, view, com.draberix.stol_mobile.R.layout.fragment_aroundme);
    }
}
