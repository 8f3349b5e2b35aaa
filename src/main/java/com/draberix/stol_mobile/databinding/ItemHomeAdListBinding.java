/*
 * Declares the root layout and two banner containers of the item_home_ad_list layout, plus its
 * bindable AdListWrapper, and the static factories for them. All inflate and bind overloads reach
 * inflateInternal or bind with R.layout.item_home_ad_list. The subclass supplies setItem and
 * decides which container shows which ad.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.AdListWrapper;

public abstract class ItemHomeAdListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container1;

  @NonNull
  public final RelativeLayout container2;

  @NonNull
  public final ConstraintLayout layoutItem;

  /**
   * Holds the wrapper whose ads list feeds container1 and container2; it is read back through
   * getItem and may be null.
   */
  @Bindable
  protected AdListWrapper mItem;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass uses;
   * ItemHomeAdListBindingImpl passes 3.
   */
  protected ItemHomeAdListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container1, RelativeLayout container2, ConstraintLayout layoutItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container1 = container1;
    this.container2 = container2;
    this.layoutItem = layoutItem;
  }

  public abstract void setItem(@Nullable AdListWrapper item);

  @Nullable
  public AdListWrapper getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHomeAdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which is null unless the app set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemHomeAdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeAdListBinding>inflateInternal(inflater, R.layout.item_home_ad_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeAdListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemHomeAdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the returned root view.
    return ViewDataBinding.<ItemHomeAdListBinding>inflateInternal(inflater, R.layout.item_home_ad_list, null, false, component);
  }

  public static ItemHomeAdListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemHomeAdListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout the view came from, and the result is cast
    // to this type.
    return (ItemHomeAdListBinding)bind(component, view, R.layout.item_home_ad_list);
  }
}
