/*
 * Declares the views and bindable variables for a news-ticker header row, namely a container and a
 * time label. Its static factories inflate or bind R.layout.item_newsticker_header into a concrete
 * binding that implements the two setters.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;

public abstract class ItemNewstickerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView lblTime;

  /**
   * This field is read by getItem and written by the subclass setter, and it stays null until an
   * item is set.
   */
  @Bindable
  protected ArticlePreviewItem mItem;

  @Bindable
  protected View.OnClickListener mListenerClickView;

  /**
   * Both view references are fixed once the binding is built, and _localFieldCount is passed
   * unchanged to ViewDataBinding.
   */
  protected ItemNewstickerHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContainer, TextView lblTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.lblTime = lblTime;
  }

  public abstract void setItem(@Nullable ArticlePreviewItem item);

  @Nullable
  public ArticlePreviewItem getItem() {
    return mItem;
  }

  public abstract void setListenerClickView(@Nullable View.OnClickListener listenerClickView);

  @Nullable
  public View.OnClickListener getListenerClickView() {
    return mListenerClickView;
  }

  /**
   * This falls back to DataBindingUtil's default component, which stays null unless the app set
   * one.
   */
  @NonNull
  public static ItemNewstickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewstickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated root stays out of root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<ItemNewstickerHeaderBinding>inflateInternal(inflater, R.layout.item_newsticker_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewstickerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewstickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewstickerHeaderBinding>inflateInternal(inflater, R.layout.item_newsticker_header, null, false, component);
  }

  /**
   * This wraps an already inflated header view instead of inflating a new one.
   */
  public static ItemNewstickerHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewstickerHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.item_newsticker_header.
    return (ItemNewstickerHeaderBinding)bind(component, view, R.layout.item_newsticker_header);
  }
}
