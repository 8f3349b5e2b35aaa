/*
 * Declares the two views and the two bindable variables of the item_home_special_box layout, a
 * SpecialBox and a click listener, plus static factories that inflate or bind that layout and
 * return it as this type. The setters are abstract, so the concrete binding decides how a new
 * value marks views for update, while the getters just return the stored fields.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.home.SpecialBox;

public abstract class ItemHomeSpecialBoxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ConstraintLayout layoutItem;

  @Bindable
  protected SpecialBox mItem;

  @Bindable
  protected View.OnClickListener mListenerClickView;

  /**
   * _localFieldCount is the number of observable slots the base class reserves for this binding;
   * the views arrive already located in the inflated hierarchy.
   */
  protected ItemHomeSpecialBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBackground, ConstraintLayout layoutItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackground = imgBackground;
    this.layoutItem = layoutItem;
  }

  /**
   * Abstract, so storing the item and requesting a rebind is left to the concrete subclass.
   */
  public abstract void setItem(@Nullable SpecialBox item);

  @Nullable
  public SpecialBox getItem() {
    return mItem;
  }

  public abstract void setListenerClickView(@Nullable View.OnClickListener listenerClickView);

  @Nullable
  public View.OnClickListener getListenerClickView() {
    return mListenerClickView;
  }

  /**
   * Forwards to the four-argument form, using the default component held by DataBindingUtil.
   */
  @NonNull
  public static ItemHomeSpecialBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSpecialBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate; the cast relies on the layout id
    // being this binding's own layout.
    return (ItemHomeSpecialBoxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_special_box, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeSpecialBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSpecialBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root view detached and without parent
    // layout params.
    return (ItemHomeSpecialBoxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_special_box, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemHomeSpecialBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeSpecialBoxBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeSpecialBoxBinding)bind(component, view, R.layout.item_home_special_box);
  }
}
