/*
 * Declares the abstract binding for the item_special_webview layout, which exposes its
 * RelativeLayout container and root ConstraintLayout as final fields and holds one bindable
 * ArticlePreviewItem. Each inflate or bind overload that takes no component passes
 * DataBindingUtil's default component to its deprecated twin. That twin calls into ViewDataBinding
 * with the layout id. A subclass must implement setItem, and getItem reads back whatever that
 * subclass stored in mItem.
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
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;

public abstract class ItemSpecialWebviewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ConstraintLayout layoutItem;

  @Bindable
  protected ArticlePreviewItem mItem;

  /**
   * The subclass supplies the views already located in the inflated tree; _localFieldCount is how
   * many observable objects that subclass tracks.
   */
  protected ItemSpecialWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ConstraintLayout layoutItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.layoutItem = layoutItem;
  }

  /**
   * Implementations both store the item and schedule a rebind, so set it through here rather than
   * writing mItem directly.
   */
  public abstract void setItem(@Nullable ArticlePreviewItem item);

  @Nullable
  public ArticlePreviewItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSpecialWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a process-wide component set through DataBindingUtil applies
    // without passing it here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemSpecialWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; when false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ItemSpecialWebviewBinding>inflateInternal(inflater, R.layout.item_special_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpecialWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemSpecialWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view has no parent and no layout parameters
    // from one; the caller must attach it.
    return ViewDataBinding.<ItemSpecialWebviewBinding>inflateInternal(inflater, R.layout.item_special_webview, null, false, component);
  }

  public static ItemSpecialWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemSpecialWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding library which layout the view was inflated from, so the view
    // must come from item_special_webview.
    return (ItemSpecialWebviewBinding)bind(component, view, R.layout.item_special_webview);
  }
}
