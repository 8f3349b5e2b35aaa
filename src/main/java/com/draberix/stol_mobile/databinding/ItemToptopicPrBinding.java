/*
 * Declares the abstract binding for the item_toptopic_pr layout, which exposes eleven views as
 * final fields: a Guideline, three ImageViews, the root ConstraintLayout and six TextViews. It
 * also holds three bindable values: a click listener, a positionLast flag and an
 * ArticlePreviewItem. A subclass supplies each setter, and each getter returns the field that
 * setter stored. The inflate and bind overloads follow one pattern: the ones without a component
 * pass DataBindingUtil's default component to a deprecated twin. That twin calls ViewDataBinding
 * with R.layout.item_toptopic_pr.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;

public abstract class ItemToptopicPrBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gdlV50p;

  @NonNull
  public final ImageView imgArticleVideo;

  @NonNull
  public final ImageView imgPrCover;

  @NonNull
  public final ImageView imgPrLocalNews;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView lblMore;

  @NonNull
  public final TextView lblPrCrumbFirst;

  @NonNull
  public final TextView lblPrCrumbSecond;

  @NonNull
  public final TextView lblPrDesc;

  @NonNull
  public final TextView lblPrTitle;

  @NonNull
  public final TextView lblPrType;

  /**
   * Null until setListenerClickView is called; the subclass applies whatever is stored here to the
   * item's root layout.
   */
  @Bindable
  protected View.OnClickListener mListenerClickView;

  /**
   * A primitive, so it reads false until setPositionLast is called.
   */
  @Bindable
  protected boolean mPositionLast;

  /**
   * Null until setItem runs; subclasses read its properties to fill the views.
   */
  @Bindable
  protected ArticlePreviewItem mItem;

  /**
   * Views arrive by position, and seven of them share the TextView type, so swapping two of those
   * arguments compiles but wires the wrong labels.
   */
  protected ItemToptopicPrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline gdlV50p, ImageView imgArticleVideo, ImageView imgPrCover, ImageView imgPrLocalNews,
      ConstraintLayout layoutItem, TextView lblMore, TextView lblPrCrumbFirst,
      TextView lblPrCrumbSecond, TextView lblPrDesc, TextView lblPrTitle, TextView lblPrType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gdlV50p = gdlV50p;
    this.imgArticleVideo = imgArticleVideo;
    this.imgPrCover = imgPrCover;
    this.imgPrLocalNews = imgPrLocalNews;
    this.layoutItem = layoutItem;
    this.lblMore = lblMore;
    this.lblPrCrumbFirst = lblPrCrumbFirst;
    this.lblPrCrumbSecond = lblPrCrumbSecond;
    this.lblPrDesc = lblPrDesc;
    this.lblPrTitle = lblPrTitle;
    this.lblPrType = lblPrType;
  }

  /**
   * Implementations decide whether a change here schedules a rebind; the getter only reflects the
   * last value stored.
   */
  public abstract void setListenerClickView(@Nullable View.OnClickListener listenerClickView);

  @Nullable
  public View.OnClickListener getListenerClickView() {
    return mListenerClickView;
  }

  /**
   * The getter returns exactly the value most recently stored by an implementation of this method.
   */
  public abstract void setPositionLast(boolean positionLast);

  public boolean getPositionLast() {
    return mPositionLast;
  }

  /**
   * Implementations also start observing the item, so later property changes on it can refresh the
   * views.
   */
  public abstract void setItem(@Nullable ArticlePreviewItem item);

  @Nullable
  public ArticlePreviewItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemToptopicPrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches inflating through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemToptopicPrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the new view is added
    // to root.
    return ViewDataBinding.<ItemToptopicPrBinding>inflateInternal(inflater, R.layout.item_toptopic_pr, root, attachToRoot, component);
  }

  @NonNull
  public static ItemToptopicPrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemToptopicPrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is created without a parent, so the caller must add it to a container.
    return ViewDataBinding.<ItemToptopicPrBinding>inflateInternal(inflater, R.layout.item_toptopic_pr, null, false, component);
  }

  public static ItemToptopicPrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemToptopicPrBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_toptopic_pr, since this layout id tells the
    // library how to map its children.
    return (ItemToptopicPrBinding)bind(component, view, R.layout.item_toptopic_pr);
  }
}
