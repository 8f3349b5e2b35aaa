/*
 * Binding base for the fragment_category_local layout: it holds the swipe container, the recycler
 * view, a LoadMoreLayout and a LocalViewModel reference. Its static inflate and bind methods all
 * resolve to R.layout.fragment_category_local, using the default binding component unless one is
 * passed.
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
import com.draberix.stol_mobile.viewmodel.category.LocalViewModel;

public abstract class FragmentCategoryLocalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final SwipeRefreshLayout categorySwipeContainer;

  @NonNull
  public final LoadMoreLayout pbMore;

  @Bindable
  protected LocalViewModel mViewModel;

  protected FragmentCategoryLocalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryRecyclerView, SwipeRefreshLayout categorySwipeContainer,
      LoadMoreLayout pbMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryRecyclerView = categoryRecyclerView;
    this.categorySwipeContainer = categorySwipeContainer;
    this.pbMore = pbMore;
  }

  public abstract void setViewModel(@Nullable LocalViewModel viewModel);

  @Nullable
  public LocalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCategoryLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults to DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout into root and returns the binding created for it;
    // attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<FragmentCategoryLocalBinding>inflateInternal(inflater, R.layout.fragment_category_local, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentCategoryLocalBinding>inflateInternal(inflater, R.layout.fragment_category_local, null, false, component);
  }

  public static FragmentCategoryLocalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryLocalBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fragment_category_local. The cast assumes the
    // view came from that layout.
    return (FragmentCategoryLocalBinding)bind(component, view, R.layout.fragment_category_local);
  }
}
