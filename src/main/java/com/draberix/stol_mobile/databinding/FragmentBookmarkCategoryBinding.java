/*
 * Declares the typed binding for R.layout.fragment_bookmark_category. It exposes public references
 * to the layout's views and holds a click listener and a BookmarkCategoryViewModel as bindable
 * variables. Every static inflate and bind entry point routes into ViewDataBinding with this
 * layout id and a component. A concrete subclass implements the two abstract setters and writes
 * the values into the views.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.view.LoadMoreLayout;
import com.draberix.stol_mobile.viewmodel.category.BookmarkCategoryViewModel;

public abstract class FragmentBookmarkCategoryBinding extends ViewDataBinding {
  /**
   * These views are found in the layout when the binding is built, and are non-null and fixed for
   * the life of the binding.
   */
  @NonNull
  public final AppCompatButton btnRemoveAllBookmarks;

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
   * Written by the subclass setters, which also schedule a rebind; the getters return the last
   * value set, or null until one is set.
   */
  @Bindable
  protected View.OnClickListener mListenerViewClick;

  @Bindable
  protected BookmarkCategoryViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches and is passed straight
   * to ViewDataBinding.
   */
  protected FragmentBookmarkCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnRemoveAllBookmarks, RecyclerView categoryRecyclerView,
      SwipeRefreshLayout categorySwipeContainer, CoordinatorLayout coordinator, RelativeLayout footer,
      TextView lblCategoryTitle, LoadMoreLayout pbMore, RelativeLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemoveAllBookmarks = btnRemoveAllBookmarks;
    this.categoryRecyclerView = categoryRecyclerView;
    this.categorySwipeContainer = categorySwipeContainer;
    this.coordinator = coordinator;
    this.footer = footer;
    this.lblCategoryTitle = lblCategoryTitle;
    this.pbMore = pbMore;
    this.top = top;
  }

  public abstract void setListenerViewClick(@Nullable View.OnClickListener listenerViewClick);

  @Nullable
  public View.OnClickListener getListenerViewClick() {
    return mListenerViewClick;
  }

  public abstract void setViewModel(@Nullable BookmarkCategoryViewModel viewModel);

  @Nullable
  public BookmarkCategoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the component overload with DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentBookmarkCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookmarkCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookmarkCategoryBinding>inflateInternal(inflater, R.layout.fragment_bookmark_category, root, attachToRoot, component);
  }

  /**
   * Passes no parent and false for attach, so the caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentBookmarkCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookmarkCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBookmarkCategoryBinding>inflateInternal(inflater, R.layout.fragment_bookmark_category, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated instead of inflating a new one.
   */
  public static FragmentBookmarkCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookmarkCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBookmarkCategoryBinding)bind(component, view, R.layout.fragment_bookmark_category);
  }
}
