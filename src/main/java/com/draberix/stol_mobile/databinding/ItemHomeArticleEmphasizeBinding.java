/*
 * Declares the view references and bindable variables of the item_home_article_emphasize layout,
 * along with static factories that inflate that layout or attach to an already inflated view. It
 * holds thirteen view fields, set once by the constructor, plus three variables: item, click
 * listener and isStandard. Setters are abstract, so a concrete subclass stores these values and
 * schedules the rebinding, while the getters here only return the stored fields, null until set.
 * Every factory goes through ViewDataBinding with R.layout.item_home_article_emphasize, passing
 * the default component when the caller gives none.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class ItemHomeArticleEmphasizeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArticleVideo;

  @NonNull
  public final ImageView imgPrCover;

  @NonNull
  public final ImageView imgPrLocalNews;

  @NonNull
  public final ImageView imgPrPartner;

  @NonNull
  public final ImageView imgPrPartnerLogo;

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

  @NonNull
  public final LinearLayout llPrBreadcrumb;

  /**
   * Protected so the subclass setter can write it directly. getItem returns the field as it
   * stands.
   */
  @Bindable
  protected ArticlePreviewItem mItem;

  @Bindable
  protected View.OnClickListener mListenerClickView;

  /**
   * A boxed Boolean, so it may hold null as well as true or false.
   */
  @Bindable
  protected Boolean mIsStandard;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observer slots the subclass
   * may register.
   */
  protected ItemHomeArticleEmphasizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgArticleVideo, ImageView imgPrCover, ImageView imgPrLocalNews,
      ImageView imgPrPartner, ImageView imgPrPartnerLogo, ConstraintLayout layoutItem,
      TextView lblMore, TextView lblPrCrumbFirst, TextView lblPrCrumbSecond, TextView lblPrDesc,
      TextView lblPrTitle, TextView lblPrType, LinearLayout llPrBreadcrumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArticleVideo = imgArticleVideo;
    this.imgPrCover = imgPrCover;
    this.imgPrLocalNews = imgPrLocalNews;
    this.imgPrPartner = imgPrPartner;
    this.imgPrPartnerLogo = imgPrPartnerLogo;
    this.layoutItem = layoutItem;
    this.lblMore = lblMore;
    this.lblPrCrumbFirst = lblPrCrumbFirst;
    this.lblPrCrumbSecond = lblPrCrumbSecond;
    this.lblPrDesc = lblPrDesc;
    this.lblPrTitle = lblPrTitle;
    this.lblPrType = lblPrType;
    this.llPrBreadcrumb = llPrBreadcrumb;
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

  public abstract void setIsStandard(@Nullable Boolean isStandard);

  @Nullable
  public Boolean getIsStandard() {
    return mIsStandard;
  }

  @NonNull
  public static ItemHomeArticleEmphasizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads add DataBindingUtil's default component and delegate to the
    // deprecated ones, which take an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeArticleEmphasizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: with attachToRoot true, the
    // inflated row is added to root.
    return ViewDataBinding.<ItemHomeArticleEmphasizeBinding>inflateInternal(inflater, R.layout.item_home_article_emphasize, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeArticleEmphasizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeArticleEmphasizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is not attached to anything, and LayoutInflater ignores the layout
    // params declared on the root element.
    return ViewDataBinding.<ItemHomeArticleEmphasizeBinding>inflateInternal(inflater, R.layout.item_home_article_emphasize, null, false, component);
  }

  /**
   * For a view already inflated from this layout, this returns its binding and does not inflate
   * again.
   */
  public static ItemHomeArticleEmphasizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeArticleEmphasizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class choose the binding class, and the result is cast to this
    // abstract type.
    return (ItemHomeArticleEmphasizeBinding)bind(component, view, R.layout.item_home_article_emphasize);
  }
}
