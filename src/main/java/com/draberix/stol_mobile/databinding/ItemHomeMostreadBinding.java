/*
 * Declares the typed handle for the item_home_mostread layout. It exposes a ConstraintLayout root,
 * a title TextView, a TabLayout, a HomeMostReadFeedView and a ViewPager. It also holds two
 * bindable values, a Mostread item and a click listener. The static inflate and bind methods hand
 * the layout id to the data binding library and cast the result. Both setters are abstract, so
 * what the views do when the item or listener changes is decided by the subclass.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.home.Mostread;
import com.draberix.stol_mobile.view.compound.HomeMostReadFeedView;

public abstract class ItemHomeMostreadBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView lblItemTitle;

  /**
   * Public so that callers can configure the tabs directly. This class does not connect them to
   * vpMostread.
   */
  @NonNull
  public final TabLayout tabMostread;

  @NonNull
  public final HomeMostReadFeedView viewMostreadFeed;

  @NonNull
  public final ViewPager vpMostread;

  /**
   * mItem and mListenerClickView are separate bindable properties, each with its own abstract
   * setter and concrete getter.
   */
  @Bindable
  protected Mostread mItem;

  /**
   * Holds the click listener. getListenerClickView returns it as stored, which is null until it is
   * set.
   */
  @Bindable
  protected View.OnClickListener mListenerClickView;

  /**
   * The view arguments arrive in the same order in which the subclass casts them from its bindings
   * array.
   */
  protected ItemHomeMostreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutItem, TextView lblItemTitle, TabLayout tabMostread,
      HomeMostReadFeedView viewMostreadFeed, ViewPager vpMostread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutItem = layoutItem;
    this.lblItemTitle = lblItemTitle;
    this.tabMostread = tabMostread;
    this.viewMostreadFeed = viewMostreadFeed;
    this.vpMostread = vpMostread;
  }

  public abstract void setItem(@Nullable Mostread item);

  @Nullable
  public Mostread getItem() {
    return mItem;
  }

  public abstract void setListenerClickView(@Nullable View.OnClickListener listenerClickView);

  @Nullable
  public View.OnClickListener getListenerClickView() {
    return mListenerClickView;
  }

  @NonNull
  public static ItemHomeMostreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMostreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_home_mostread under root, and attaches the result to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemHomeMostreadBinding>inflateInternal(inflater, R.layout.item_home_mostread, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeMostreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMostreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMostreadBinding>inflateInternal(inflater, R.layout.item_home_mostread, null, false, component);
  }

  public static ItemHomeMostreadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeMostreadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an item_home_mostread layout.
    return (ItemHomeMostreadBinding)bind(component, view, R.layout.item_home_mostread);
  }
}
