/*
 * Declares the typed binding for the item_home_video_item_t layout. It has the same five view
 * fields and two bindable variables, a VideosItem and a click listener, as the other video item
 * binding, with getters here and abstract setters for the subclass. Static inflate and bind
 * factories pass R.layout.item_home_video_item_t to ViewDataBinding, and the short overloads
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.home.VideosItem;

public abstract class ItemHomeVideoItemTBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView lblSubtitle;

  @NonNull
  public final TextView lblTitle;

  /**
   * Set by the subclass's setItem; getItem only reads it back.
   */
  @Bindable
  protected VideosItem mItem;

  @Bindable
  protected View.OnClickListener mListenerClickView;

  /**
   * _localFieldCount sizes the observable slots the subclass uses; the view arguments are stored
   * as given.
   */
  protected ItemHomeVideoItemTBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBackground, ImageView imgIcon, ConstraintLayout layoutItem,
      TextView lblSubtitle, TextView lblTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackground = imgBackground;
    this.imgIcon = imgIcon;
    this.layoutItem = layoutItem;
    this.lblSubtitle = lblSubtitle;
    this.lblTitle = lblTitle;
  }

  public abstract void setItem(@Nullable VideosItem item);

  @Nullable
  public VideosItem getItem() {
    return mItem;
  }

  public abstract void setListenerClickView(@Nullable View.OnClickListener listenerClickView);

  @Nullable
  public View.OnClickListener getListenerClickView() {
    return mListenerClickView;
  }

  @NonNull
  public static ItemHomeVideoItemTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeVideoItemTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, as with LayoutInflater.
    return ViewDataBinding.<ItemHomeVideoItemTBinding>inflateInternal(inflater, R.layout.item_home_video_item_t, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeVideoItemTBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeVideoItemTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached and has no parent layout params.
    return ViewDataBinding.<ItemHomeVideoItemTBinding>inflateInternal(inflater, R.layout.item_home_video_item_t, null, false, component);
  }

  @NonNull
  public static ItemHomeVideoItemTBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeVideoItemTBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from item_home_video_item_t, because that layout
    // id is passed along.
    return (ItemHomeVideoItemTBinding)bind(component, view, R.layout.item_home_video_item_t);
  }
}
