/*
 * Declares the view references and bindable variables for a news-ticker list item. Its static
 * factories inflate or bind R.layout.item_newsticker into a concrete binding, which implements the
 * three setters, while the getters return the stored fields directly.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;

public abstract class ItemNewstickerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView lblPrCrumbFirst;

  @NonNull
  public final TextView lblPrCrumbSecond;

  @NonNull
  public final TextView lblPrTitle;

  @NonNull
  public final TextView lblTime;

  @NonNull
  public final LinearLayout llPrBreadcrumb;

  @Bindable
  protected ArticlePreviewItem mItem;

  @Bindable
  protected Boolean mIsStandard;

  @Bindable
  protected View.OnClickListener mListenerClickView;

  /**
   * The subclass supplies the view references already resolved, and they stay fixed for the
   * binding's lifetime. _localFieldCount sizes the base class's table of observed objects.
   */
  protected ItemNewstickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutItem, TextView lblPrCrumbFirst, TextView lblPrCrumbSecond,
      TextView lblPrTitle, TextView lblTime, LinearLayout llPrBreadcrumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutItem = layoutItem;
    this.lblPrCrumbFirst = lblPrCrumbFirst;
    this.lblPrCrumbSecond = lblPrCrumbSecond;
    this.lblPrTitle = lblPrTitle;
    this.lblTime = lblTime;
    this.llPrBreadcrumb = llPrBreadcrumb;
  }

  /**
   * Implementations store the item and schedule a rebind. getItem returns the field as it was last
   * stored.
   */
  public abstract void setItem(@Nullable ArticlePreviewItem item);

  @Nullable
  public ArticlePreviewItem getItem() {
    return mItem;
  }

  public abstract void setIsStandard(@Nullable Boolean isStandard);

  @Nullable
  public Boolean getIsStandard() {
    return mIsStandard;
  }

  public abstract void setListenerClickView(@Nullable View.OnClickListener listenerClickView);

  @Nullable
  public View.OnClickListener getListenerClickView() {
    return mListenerClickView;
  }

  /**
   * This uses the default component held by DataBindingUtil, which stays null unless the app
   * installed one.
   */
  @NonNull
  public static ItemNewstickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewstickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<ItemNewstickerBinding>inflateInternal(inflater, R.layout.item_newsticker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewstickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewstickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and no attachment, so the root view gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ItemNewstickerBinding>inflateInternal(inflater, R.layout.item_newsticker, null, false, component);
  }

  /**
   * This wraps a view already inflated from item_newsticker rather than inflating a new one.
   */
  public static ItemNewstickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewstickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.item_newsticker, because the layout id selects
    // which binding class is built.
    return (ItemNewstickerBinding)bind(component, view, R.layout.item_newsticker);
  }
}
