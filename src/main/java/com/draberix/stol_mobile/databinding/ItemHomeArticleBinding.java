/*
 * Declares the views of the item_home_article layout, which are five ImageViews, three TextViews
 * and the root ConstraintLayout, together with two bindable inputs: an ArticlePreviewItem and a
 * click listener. The static inflate and bind overloads all pass R.layout.item_home_article to the
 * base class, using DataBindingUtil's default component when none is given. An implementing
 * subclass supplies setItem and setListenerClickView, and the code that copies these values into
 * the views.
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
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;

public abstract class ItemHomeArticleBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so callers can reach a view
   * directly without looking it up.
   */
  @NonNull
  public final ImageView imgArticleCover;

  @NonNull
  public final ImageView imgArticleLocalNews;

  @NonNull
  public final ImageView imgArticlePartner;

  @NonNull
  public final ImageView imgArticlePartnerLogo;

  @NonNull
  public final ImageView imgArticleVideo;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView lblArticleBreadcrumb;

  @NonNull
  public final TextView lblArticleTitle;

  @NonNull
  public final TextView lblArticleType;

  /**
   * Set through setItem in a subclass and read through getItem; it is null until an item is given.
   */
  @Bindable
  protected ArticlePreviewItem mItem;

  /**
   * A View.OnClickListener kept as a bindable input; getListenerClickView returns the one last
   * stored, which may be null.
   */
  @Bindable
  protected View.OnClickListener mListenerClickView;

  /**
   * A subclass must pass the views in this parameter order, and _localFieldCount is the number of
   * observable slots it watches.
   */
  protected ItemHomeArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgArticleCover, ImageView imgArticleLocalNews, ImageView imgArticlePartner,
      ImageView imgArticlePartnerLogo, ImageView imgArticleVideo, ConstraintLayout layoutItem,
      TextView lblArticleBreadcrumb, TextView lblArticleTitle, TextView lblArticleType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArticleCover = imgArticleCover;
    this.imgArticleLocalNews = imgArticleLocalNews;
    this.imgArticlePartner = imgArticlePartner;
    this.imgArticlePartnerLogo = imgArticlePartnerLogo;
    this.imgArticleVideo = imgArticleVideo;
    this.layoutItem = layoutItem;
    this.lblArticleBreadcrumb = lblArticleBreadcrumb;
    this.lblArticleTitle = lblArticleTitle;
    this.lblArticleType = lblArticleType;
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

  @NonNull
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_home_article, attaching it under root when attachToRoot is
    // true, and returns the binding for it.
    return ViewDataBinding.<ItemHomeArticleBinding>inflateInternal(inflater, R.layout.item_home_article, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root must be added to a view hierarchy by the
    // caller.
    return ViewDataBinding.<ItemHomeArticleBinding>inflateInternal(inflater, R.layout.item_home_article, null, false, component);
  }

  public static ItemHomeArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemHomeArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding the base class returns for item_home_article is of this
    // type.
    return (ItemHomeArticleBinding)bind(component, view, R.layout.item_home_article);
  }
}
