/*
 * Declares a typed binding with the same shape as ItemHomeInstagramItemBinding, tied to
 * R.layout.item_home_instagram_item_t. It holds a background ImageView, a root ConstraintLayout,
 * and insta, item, left and right inputs. Getters return the stored inputs as they are, and the
 * setters are abstract for a subclass to implement. Where arguments are left out, the inflate and
 * bind overloads fill in the default DataBindingComponent, no parent and no attach, and end in
 * ViewDataBinding.inflateInternal or bind.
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

public abstract class ItemHomeInstagramItemTBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ConstraintLayout layoutItem;

  @Bindable
  protected Instagram mInsta;

  @Bindable
  protected String mItem;

  @Bindable
  protected Boolean mLeft;

  @Bindable
  protected Boolean mRight;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and fixes how many observables the
   * binding can watch.
   */
  protected ItemHomeInstagramItemTBinding(Object _bindingComponent, View _root,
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
  public static ItemHomeInstagramItemTBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeInstagramItemTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Leaves the view unattached: the parent is null and attachToRoot is false.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ItemHomeInstagramItemTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeInstagramItemTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_home_instagram_item_t; the generic cast relies on that layout
    // producing this binding type.
    return ViewDataBinding.<ItemHomeInstagramItemTBinding>inflateInternal(inflater, R.layout.item_home_instagram_item_t, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeInstagramItemTBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeInstagramItemTBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of R.layout.item_home_instagram_item_t for the cast to hold.
    return (ItemHomeInstagramItemTBinding)bind(component, view, R.layout.item_home_instagram_item_t);
  }
}
