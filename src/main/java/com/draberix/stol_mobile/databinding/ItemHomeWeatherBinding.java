/*
 * Exposes the views of the item_home_weather layout as typed fields, together with two bindable
 * variables: a Weather item and a click listener. Callers get an instance from inflate, which
 * inflates that layout, or from bind, which wraps a root view that is already inflated. getItem
 * and getListenerClickView only read the protected fields. The setters are abstract, so a subclass
 * stores each new value and schedules the affected views to be refreshed.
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
import com.draberix.stol_mobile.model.json.home.Weather;

/**
 * Every view field is final and set once by the constructor, so a reference to a field such as
 * lblDay1 stays valid for the life of the binding.
 */
public abstract class ItemHomeWeatherBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgWeatherMap;

  @NonNull
  public final ImageView ivDay1;

  @NonNull
  public final ImageView ivDay2;

  @NonNull
  public final ImageView ivDay3;

  @NonNull
  public final ImageView ivDay4;

  @NonNull
  public final ImageView ivWeatherSeparator;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView lblDay1;

  @NonNull
  public final TextView lblDay2;

  @NonNull
  public final TextView lblDay3;

  @NonNull
  public final TextView lblDay4;

  @NonNull
  public final TextView lblPreviewTitle;

  @NonNull
  public final TextView lblTempDay1;

  @NonNull
  public final TextView lblTempDay2;

  @NonNull
  public final TextView lblTempDay3;

  @NonNull
  public final TextView lblTempDay4;

  @NonNull
  public final TextView lblWeatherMore;

  @NonNull
  public final TextView lblWeatherPreviewMore;

  @NonNull
  public final TextView lblWeatherTitle;

  /**
   * The subclass writes this in setItem; getItem returns it as is, and it is null until an item is
   * set.
   */
  @Bindable
  protected Weather mItem;

  /**
   * ItemHomeWeatherBindingImpl attaches this listener to layoutItem, the root of the layout.
   */
  @Bindable
  protected View.OnClickListener mListenerClickView;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes its table of observed nested objects. Each
   * view argument is stored under the field of the same name.
   */
  protected ItemHomeWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView imgWeatherMap, ImageView ivDay1, ImageView ivDay2,
      ImageView ivDay3, ImageView ivDay4, ImageView ivWeatherSeparator,
      ConstraintLayout layoutItem, TextView lblDay1, TextView lblDay2, TextView lblDay3,
      TextView lblDay4, TextView lblPreviewTitle, TextView lblTempDay1, TextView lblTempDay2,
      TextView lblTempDay3, TextView lblTempDay4, TextView lblWeatherMore,
      TextView lblWeatherPreviewMore, TextView lblWeatherTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.imgWeatherMap = imgWeatherMap;
    this.ivDay1 = ivDay1;
    this.ivDay2 = ivDay2;
    this.ivDay3 = ivDay3;
    this.ivDay4 = ivDay4;
    this.ivWeatherSeparator = ivWeatherSeparator;
    this.layoutItem = layoutItem;
    this.lblDay1 = lblDay1;
    this.lblDay2 = lblDay2;
    this.lblDay3 = lblDay3;
    this.lblDay4 = lblDay4;
    this.lblPreviewTitle = lblPreviewTitle;
    this.lblTempDay1 = lblTempDay1;
    this.lblTempDay2 = lblTempDay2;
    this.lblTempDay3 = lblTempDay3;
    this.lblTempDay4 = lblTempDay4;
    this.lblWeatherMore = lblWeatherMore;
    this.lblWeatherPreviewMore = lblWeatherPreviewMore;
    this.lblWeatherTitle = lblWeatherTitle;
  }

  /**
   * The subclass stores the item and marks every view that depends on it for refresh.
   */
  public abstract void setItem(@Nullable Weather item);

  @Nullable
  public Weather getItem() {
    return mItem;
  }

  public abstract void setListenerClickView(@Nullable View.OnClickListener listenerClickView);

  @Nullable
  public View.OnClickListener getListenerClickView() {
    return mListenerClickView;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters, and the caller adds the returned view to it later.
   */
  @NonNull
  public static ItemHomeWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeWeatherBinding>inflateInternal(inflater, R.layout.item_home_weather, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout parameters declared on the root element are not applied until a
   * container adds the view.
   */
  @NonNull
  public static ItemHomeWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeWeatherBinding>inflateInternal(inflater, R.layout.item_home_weather, null, false, component);
  }

  /**
   * Use this on a view that already holds an inflated item_home_weather layout instead of
   * inflating a new one.
   */
  public static ItemHomeWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeWeatherBinding)bind(component, view, R.layout.item_home_weather);
  }
}
