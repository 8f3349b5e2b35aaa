/*
 * Binding for the item_category_district layout. It holds the two cover images and the title
 * label, and keeps the bound ArticlePreviewItem in mItem. Its static inflate and bind methods
 * resolve through ViewDataBinding to the concrete subclass, which implements setItem and fills the
 * view fields through this constructor.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;

public abstract class ItemCategoryDistrictBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPrCoverM;

  @NonNull
  public final ImageView imgPrCoverT;

  @NonNull
  public final TextView lblPrTitle;

  /**
   * Written by the subclass's setItem; getItem returns it and gives null until an item is set.
   */
  @Bindable
  protected ArticlePreviewItem mItem;

  protected ItemCategoryDistrictBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPrCoverM, ImageView imgPrCoverT, TextView lblPrTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPrCoverM = imgPrCoverM;
    this.imgPrCoverT = imgPrCoverT;
    this.lblPrTitle = lblPrTitle;
  }

  public abstract void setItem(@Nullable ArticlePreviewItem item);

  @Nullable
  public ArticlePreviewItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCategoryDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, the inflate and bind overloads use DataBindingUtil's default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCategoryDistrictBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_category_district, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload passes a null parent and attachToRoot false, so the caller attaches the
    // returned root view itself.
    return (ItemCategoryDistrictBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_category_district, null, false, component);
  }

  @NonNull
  public static ItemCategoryDistrictBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryDistrictBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by the item_category_district layout id and casts the result to this
    // type.
    return (ItemCategoryDistrictBinding)bind(component, view, R.layout.item_category_district);
  }
}
