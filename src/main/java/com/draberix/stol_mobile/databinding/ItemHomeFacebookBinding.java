/*
 * Abstract binding for the item_home_facebook layout, with one button reference and two bindable
 * variables: a click listener and a FacebookItemWrapper. Subclasses implement both setters, and
 * the getters return the last stored value or null. The static inflate overloads create the view
 * tree from R.layout.item_home_facebook, and bind wraps an existing tree. Overloads without a
 * component use the default component.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.FacebookItemWrapper;

public abstract class ItemHomeFacebookBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFacebook;

  /**
   * Written by the subclass setter; it stays null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mListenerClickView;

  /**
   * Written by the subclass setter; getItem returns null until an item is set.
   */
  @Bindable
  protected FacebookItemWrapper mItem;

  /**
   * The subclass maps the button from the inflated tree and passes a local field count for the
   * base class.
   */
  protected ItemHomeFacebookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFacebook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebook = btnFacebook;
  }

  public abstract void setListenerClickView(@Nullable View.OnClickListener listenerClickView);

  @Nullable
  public View.OnClickListener getListenerClickView() {
    return mListenerClickView;
  }

  public abstract void setItem(@Nullable FacebookItemWrapper item);

  @Nullable
  public FacebookItemWrapper getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHomeFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in this call or the one below, so the layout id is always
    // item_home_facebook.
    return ViewDataBinding.<ItemHomeFacebookBinding>inflateInternal(inflater, R.layout.item_home_facebook, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached.
    return ViewDataBinding.<ItemHomeFacebookBinding>inflateInternal(inflater, R.layout.item_home_facebook, null, false, component);
  }

  public static ItemHomeFacebookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeFacebookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_home_facebook.
    return (ItemHomeFacebookBinding)bind(component, view, R.layout.item_home_facebook);
  }
}
