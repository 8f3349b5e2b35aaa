/*
 * Abstract binding for the single-category fragment layout. It holds final references to seven
 * views and a bindable SingleCategoryViewModel, and offers static inflate and bind factories. The
 * overloads without a component pass DataBindingUtil's default component. Every factory ends in
 * inflateInternal or bind with R.layout.fragment_single_category, which produces the concrete
 * subclass. setViewModel is left to that subclass.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.view.LoadMoreLayout;
import com.draberix.stol_mobile.viewmodel.category.SingleCategoryViewModel;

public abstract class FragmentSingleCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final SwipeRefreshLayout categorySwipeContainer;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final TextView lblCategoryTitle;

  @NonNull
  public final LoadMoreLayout pbMore;

  @NonNull
  public final RelativeLayout top;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as is, so it may be null.
   */
  @Bindable
  protected SingleCategoryViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The view arguments
   * are assigned once, so these fields never change after construction.
   */
  protected FragmentSingleCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryRecyclerView, SwipeRefreshLayout categorySwipeContainer,
      CoordinatorLayout coordinator, RelativeLayout footer, TextView lblCategoryTitle,
      LoadMoreLayout pbMore, RelativeLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryRecyclerView = categoryRecyclerView;
    this.categorySwipeContainer = categorySwipeContainer;
    this.coordinator = coordinator;
    this.footer = footer;
    this.lblCategoryTitle = lblCategoryTitle;
    this.pbMore = pbMore;
    this.top = top;
  }

  public abstract void setViewModel(@Nullable SingleCategoryViewModel viewModel);

  @Nullable
  public SingleCategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSingleCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, passing no parent and no attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSingleCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated tree is attached nowhere. The caller
    // must add binding.getRoot() to a container.
    return ViewDataBinding.<FragmentSingleCategoryBinding>inflateInternal(inflater, R.layout.fragment_single_category, null, false, component);
  }

  @NonNull
  public static FragmentSingleCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSingleCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed to the inflater, so with attachToRoot true the tree is
    // added to root during inflation.
    return ViewDataBinding.<FragmentSingleCategoryBinding>inflateInternal(inflater, R.layout.fragment_single_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSingleCategoryBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSingleCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_single_category layout.
    return (FragmentSingleCategoryBinding)bind(component, view, R.layout.fragment_single_category);
  }
}
