/*
 * Declares the typed binding for the item_home_video_item layout. It holds five views as final
 * fields and two bindable variables, a VideosItem and a click listener, with getters here and
 * setters left to a subclass. Static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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

public abstract class ItemHomeVideoItemBinding extends ViewDataBinding {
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
   * Written by the subclass's setItem; reading it through getItem does not trigger any binding.
   */
  @Bindable
  protected VideosItem mItem;

  @Bindable
  protected View.OnClickListener mListenerClickView;

  /**
   * _localFieldCount is how many observable slots the subclass will register; the views come
   * already mapped and cast by the subclass.
   */
  protected ItemHomeVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemHomeVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater: root supplies layout params, and the
    // result is attached to it only when attachToRoot is true.
    return ViewDataBinding.<ItemHomeVideoItemBinding>inflateInternal(inflater, R.layout.item_home_video_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ItemHomeVideoItemBinding>inflateInternal(inflater, R.layout.item_home_video_item, null, false, component);
  }

  @NonNull
  public static ItemHomeVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a tree inflated from item_home_video_item, since the
    // layout id is passed with it.
    return (ItemHomeVideoItemBinding)bind(component, view, R.layout.item_home_video_item);
  }
}
