/*
 * Abstract binding for the item_home_headline layout. It holds final references to two arrow image
 * views, a guideline, a newspaper icon and an announcement label, plus one bindable
 * HeadLineWrapperItem whose setter a subclass must implement. The static inflate overloads create
 * the view tree from R.layout.item_home_headline, and bind wraps one that is already inflated.
 * Overloads without a component delegate with DataBindingUtil.getDefaultComponent().
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.HeadLineWrapperItem;

public abstract class ItemHomeHeadlineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDown;

  @NonNull
  public final ImageView btnUp;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgNewspaper;

  @NonNull
  public final TextView lblHeadlineAnnouncement;

  /**
   * Written only by the subclass setItem; getItem returns it, and it is null before any set.
   */
  @Bindable
  protected HeadLineWrapperItem mItem;

  /**
   * The subclass supplies the mapped views in this order and a local field count that
   * ViewDataBinding stores.
   */
  protected ItemHomeHeadlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDown, ImageView btnUp, Guideline guideline, ImageView imgNewspaper,
      TextView lblHeadlineAnnouncement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDown = btnDown;
    this.btnUp = btnUp;
    this.guideline = guideline;
    this.imgNewspaper = imgNewspaper;
    this.lblHeadlineAnnouncement = lblHeadlineAnnouncement;
  }

  /**
   * The subclass decides how a new item reaches the views.
   */
  public abstract void setItem(@Nullable HeadLineWrapperItem item);

  @Nullable
  public HeadLineWrapperItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHomeHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in this call or the one below, so this class only inflates
    // item_home_headline.
    return ViewDataBinding.<ItemHomeHeadlineBinding>inflateInternal(inflater, R.layout.item_home_headline, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached.
    return ViewDataBinding.<ItemHomeHeadlineBinding>inflateInternal(inflater, R.layout.item_home_headline, null, false, component);
  }

  public static ItemHomeHeadlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeHeadlineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_home_headline; the layout id lets the base
    // class choose the matching binding.
    return (ItemHomeHeadlineBinding)bind(component, view, R.layout.item_home_headline);
  }
}
