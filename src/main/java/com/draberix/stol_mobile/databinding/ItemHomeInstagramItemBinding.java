/*
 * Declares the typed binding for one image tile of the Instagram card. It holds the background
 * ImageView, the root ConstraintLayout and four @Bindable inputs: the Instagram model, a String
 * item and two Boolean flags. Getters return the stored inputs, and
 * ItemHomeInstagramItemBindingImpl implements the abstract setters. The inflate and bind overloads
 * pass to ViewDataBinding with R.layout.item_home_instagram_item, using the default component
 * unless one is passed.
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
import com.draberix.stol_mobile.model.json.home.Instagram;

public abstract class ItemHomeInstagramItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ConstraintLayout layoutItem;

  @Bindable
  protected Instagram mInsta;

  /**
   * The subclass passes this String with imgBackground to BindingAdapters.setCoverOriginal; of the
   * four inputs, it is the only one that reaches a view there.
   */
  @Bindable
  protected String mItem;

  @Bindable
  protected Boolean mLeft;

  @Bindable
  protected Boolean mRight;

  /**
   * The subclass passes slot 1 as imgBackground and slot 0, the root, as layoutItem.
   */
  protected ItemHomeInstagramItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBackground, ConstraintLayout layoutItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackground = imgBackground;
    this.layoutItem = layoutItem;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  public abstract void setLeft(@Nullable Boolean left);

  @Nullable
  public Boolean getLeft() {
    return mLeft;
  }

  public abstract void setRight(@Nullable Boolean right);

  @Nullable
  public Boolean getRight() {
    return mRight;
  }

  public abstract void setInsta(@Nullable Instagram insta);

  @Nullable
  public Instagram getInsta() {
    return mInsta;
  }

  @NonNull
  public static ItemHomeInstagramItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeInstagramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root comes back unattached.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ItemHomeInstagramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeInstagramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_home_instagram_item; the cast to this class relies on that layout.
    return ViewDataBinding.<ItemHomeInstagramItemBinding>inflateInternal(inflater, R.layout.item_home_instagram_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeInstagramItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeInstagramItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.item_home_instagram_item for the cast to hold.
    return (ItemHomeInstagramItemBinding)bind(component, view, R.layout.item_home_instagram_item);
  }
}
