/*
 * Declares the typed binding for the Instagram card layout: eight final view references set once
 * by the constructor, plus five @Bindable slots for the item and its four click listeners. Getters
 * return the slots as stored. The setters are abstract, and ItemHomeInstagramBindingImpl
 * implements them by marking dirty bits and scheduling a rebind. The static inflate and bind
 * overloads pass through to ViewDataBinding with R.layout.item_home_instagram, using the default
 * DataBindingComponent unless a caller passes one.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.home.Instagram;

public abstract class ItemHomeInstagramBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgInstagram;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView txtCopyright;

  @NonNull
  public final TextView txtHashtag;

  @NonNull
  public final View viewBack;

  /**
   * Holds the bound Instagram model; the subclass reads title and tag from it, and a null item
   * leaves both texts null.
   */
  @Bindable
  protected Instagram mItem;

  /**
   * The subclass attaches the four listener slots as follows: next page to imgRight, previous page
   * to imgLeft, profile to imgInstagram and txtCopyright, and tag to txtHashtag.
   */
  @Bindable
  protected OnClickListener mNextPageClickView;

  @Bindable
  protected OnClickListener mPrevPageClickView;

  @Bindable
  protected OnClickListener mProfileClickView;

  @Bindable
  protected OnClickListener mTagClickView;

  /**
   * _localFieldCount is how many observable values the binding can watch; the subclass passes 1,
   * for the item.
   */
  protected ItemHomeInstagramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgInstagram, ImageView imgLeft, ImageView imgRight,
      ConstraintLayout layoutItem, RecyclerView rvImages, TextView txtCopyright,
      TextView txtHashtag, View viewBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgInstagram = imgInstagram;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.layoutItem = layoutItem;
    this.rvImages = rvImages;
    this.txtCopyright = txtCopyright;
    this.txtHashtag = txtHashtag;
    this.viewBack = viewBack;
  }

  /**
   * The subclass also registers the item as local field 0, so title or tag changes on it can
   * trigger a partial rebind.
   */
  public abstract void setItem(@Nullable Instagram item);

  @Nullable
  public Instagram getItem() {
    return mItem;
  }

  public abstract void setNextPageClickView(@Nullable OnClickListener nextPageClickView);

  @Nullable
  public OnClickListener getNextPageClickView() {
    return mNextPageClickView;
  }

  public abstract void setPrevPageClickView(@Nullable OnClickListener prevPageClickView);

  @Nullable
  public OnClickListener getPrevPageClickView() {
    return mPrevPageClickView;
  }

  public abstract void setProfileClickView(@Nullable OnClickListener profileClickView);

  @Nullable
  public OnClickListener getProfileClickView() {
    return mProfileClickView;
  }

  public abstract void setTagClickView(@Nullable OnClickListener tagClickView);

  @Nullable
  public OnClickListener getTagClickView() {
    return mTagClickView;
  }

  @NonNull
  public static ItemHomeInstagramBinding inflate(@NonNull LayoutInflater inflater) {
    // Each shorter overload fills in a default and calls the next: first the default component,
    // then no parent and no attach, ending in inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ItemHomeInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_home_instagram and returns its binding; the generic
    // cast relies on that layout producing this type.
    return ViewDataBinding.<ItemHomeInstagramBinding>inflateInternal(inflater, R.layout.item_home_instagram, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeInstagramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeInstagramBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.item_home_instagram for the cast to this class to hold.
    return (ItemHomeInstagramBinding)bind(component, view, R.layout.item_home_instagram);
  }
}
