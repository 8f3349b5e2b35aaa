/*
 * Declares the typed binding for R.layout.fragment_category_all. It exposes the layout's recycler
 * view, swipe container and LoadMoreLayout, and holds an AllViewModel variable. All inflate and
 * bind overloads end in ViewDataBinding with this layout id, and a concrete subclass implements
 * setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.view.LoadMoreLayout;
import com.draberix.stol_mobile.viewmodel.category.AllViewModel;

public abstract class FragmentCategoryAllBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from views the subclass found, and final, so they never change for
   * this binding.
   */
  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final SwipeRefreshLayout categorySwipeContainer;

  @NonNull
  public final LoadMoreLayout pbMore;

  /**
   * Written by the subclass through setViewModel; getViewModel returns it, or null until a view
   * model is set.
   */
  @Bindable
  protected AllViewModel mViewModel;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding as the number of observable slots the
   * subclass watches.
   */
  protected FragmentCategoryAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryRecyclerView, SwipeRefreshLayout categorySwipeContainer,
      LoadMoreLayout pbMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryRecyclerView = categoryRecyclerView;
    this.categorySwipeContainer = categorySwipeContainer;
    this.pbMore = pbMore;
  }

  public abstract void setViewModel(@Nullable AllViewModel viewModel);

  @Nullable
  public AllViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the component overload with DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentCategoryAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryAllBinding>inflateInternal(inflater, R.layout.fragment_category_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root is not attached to any view group.
   */
  @NonNull
  @Deprecated
  public static FragmentCategoryAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryAllBinding>inflateInternal(inflater, R.layout.fragment_category_all, null, false, component);
  }

  public static FragmentCategoryAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view of this layout with the given component and casts the result to this
   * type.
   */
  @Deprecated
  public static FragmentCategoryAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCategoryAllBinding)bind(component, view, R.layout.fragment_category_all);
  }
}
