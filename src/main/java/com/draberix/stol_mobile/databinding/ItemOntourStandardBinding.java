/*
 * Abstract binding for the standard on-tour row from R.layout.item_ontour_standard. It holds
 * handles for a background image, the container and three labels, plus two bindable variables: an
 * ArticlePreviewItem and a click listener for the row. Static inflate and bind methods fill in
 * DataBindingUtil.getDefaultComponent() when the caller gives none, and pass the layout id to
 * ViewDataBinding. The subclass implements both setters, and the getters return the stored fields.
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

public abstract class ItemOntourStandardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblLocation;

  @NonNull
  public final TextView lblTitle;

  /**
   * Bindable pair: the subclass maps BR.listenerClickView to the listener and BR.item to the item.
   */
  @Bindable
  protected View.OnClickListener mListenerClickView;

  /**
   * Read by getItem. The subclass observes it so that a change to its image, breadcrumb, date or
   * title refreshes only the matching view.
   */
  @Bindable
  protected ArticlePreviewItem mItem;

  /**
   * The subclass passes 2 here: one slot for the item and one for the item's image.
   */
  protected ItemOntourStandardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBackground, ConstraintLayout layoutItem, TextView lblDate, TextView lblLocation,
      TextView lblTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackground = imgBackground;
    this.layoutItem = layoutItem;
    this.lblDate = lblDate;
    this.lblLocation = lblLocation;
    this.lblTitle = lblTitle;
  }

  /**
   * The subclass applies the listener to layoutItem on the next rebind, so it fires for taps on
   * the row container.
   */
  public abstract void setListenerClickView(@Nullable View.OnClickListener listenerClickView);

  @Nullable
  public View.OnClickListener getListenerClickView() {
    return mListenerClickView;
  }

  /**
   * Implementations store the item in mItem and also observe it for field changes.
   */
  public abstract void setItem(@Nullable ArticlePreviewItem item);

  @Nullable
  public ArticlePreviewItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemOntourStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOntourStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOntourStandardBinding>inflateInternal(inflater, R.layout.item_ontour_standard, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOntourStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOntourStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOntourStandardBinding>inflateInternal(inflater, R.layout.item_ontour_standard, null, false, component);
  }

  @NonNull
  public static ItemOntourStandardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOntourStandardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOntourStandardBinding)bind(component, view, R.layout.item_ontour_standard);
  }
}
