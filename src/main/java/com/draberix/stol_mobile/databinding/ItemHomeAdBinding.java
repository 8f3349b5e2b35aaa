/*
 * Declares the views and the bindable ad item of the item_home_ad layout, along with the static
 * factories that create a binding for it. Every inflate and bind overload ends in the base class's
 * inflateInternal or bind with R.layout.item_home_ad, using DataBindingUtil's default component
 * when none is given. The concrete subclass supplies setItem and the rebind logic.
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
import com.draberix.stol_mobile.model.AdItemWrapper;

public abstract class ItemHomeAdBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ConstraintLayout layoutItem;

  /**
   * This field is written only through setItem in the subclass; getItem returns whatever was last
   * set, which may be null.
   */
  @Bindable
  protected AdItemWrapper mItem;

  protected ItemHomeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ConstraintLayout layoutItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.layoutItem = layoutItem;
  }

  /**
   * ItemHomeAdBindingImpl implements this by storing the item, watching it for changes and
   * requesting a rebind.
   */
  public abstract void setItem(@Nullable AdItemWrapper item);

  @Nullable
  public AdItemWrapper getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil, which is null unless the
    // app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeAdBinding>inflateInternal(inflater, R.layout.item_home_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ItemHomeAdBinding>inflateInternal(inflater, R.layout.item_home_ad, null, false, component);
  }

  public static ItemHomeAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemHomeAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout the view came from, and the result is cast
    // to this type.
    return (ItemHomeAdBinding)bind(component, view, R.layout.item_home_ad);
  }
}
