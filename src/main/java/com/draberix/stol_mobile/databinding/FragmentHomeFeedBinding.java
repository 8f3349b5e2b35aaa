/*
 * Gives typed access to the footer, RecyclerView and SwipeRefreshLayout of the fragment_home_feed
 * layout, and holds the HomeFeedViewModel bound to it. Every inflate and bind overload resolves to
 * R.layout.fragment_home_feed. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass fills the three view fields through the
 * constructor and implements setViewModel, storing into mViewModel, which getViewModel reads back.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.viewmodel.HomeFeedViewModel;

public abstract class FragmentHomeFeedBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final SwipeRefreshLayout homeSwipeContainer;

  /**
   * Null until setViewModel runs. The subclass writes it there before announcing BR.viewModel.
   */
  @Bindable
  protected HomeFeedViewModel mViewModel;

  /**
   * The views are assigned once and never change. Their order in the parameter list must match the
   * order in which the subclass passes them.
   */
  protected FragmentHomeFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout footer, RecyclerView homeRecyclerView, SwipeRefreshLayout homeSwipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.homeRecyclerView = homeRecyclerView;
    this.homeSwipeContainer = homeSwipeContainer;
  }

  public abstract void setViewModel(@Nullable HomeFeedViewModel viewModel);

  @Nullable
  public HomeFeedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Because attachToRoot is false, root only supplies layout params, and the caller is
    // responsible for adding the returned root view.
    return ViewDataBinding.<FragmentHomeFeedBinding>inflateInternal(inflater, R.layout.fragment_home_feed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no layout params from a parent.
    return ViewDataBinding.<FragmentHomeFeedBinding>inflateInternal(inflater, R.layout.fragment_home_feed, null, false, component);
  }

  @NonNull
  public static FragmentHomeFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_home_feed layout, and the result is cast to this
    // type.
    return (FragmentHomeFeedBinding)bind(component, view, R.layout.fragment_home_feed);
  }
}
