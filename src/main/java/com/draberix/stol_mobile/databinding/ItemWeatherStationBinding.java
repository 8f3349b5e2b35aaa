/*
 * Declares the abstract binding for the item_weather_station layout, which exposes 22 views as
 * final fields: three Guidelines, two ImageViews, the root ConstraintLayout and sixteen TextViews.
 * Two values are bindable: an ArticlePreviewItem and a click listener. A subclass must implement
 * their setters, and the getters return the stored fields. The inflate and bind overloads pass
 * DataBindingUtil's default component when none is given and identify the layout by
 * R.layout.item_weather_station.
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

public abstract class ItemWeatherStationBinding extends ViewDataBinding {
  /**
   * The three Guidelines are exposed like the other views, so code can reposition them after
   * inflation.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imgWeatherMap;

  @NonNull
  public final ImageView ivWeatherSeparator;

  /**
   * The layout's ConstraintLayout; both the abstract class and the subclass treat it as a plain
   * view field.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  /**
   * The TextView fields are declared in alphabetical order, the same order the constructor takes
   * them in.
   */
  @NonNull
  public final TextView lblGpsAlt;

  @NonNull
  public final TextView lblHeatIndex;

  @NonNull
  public final TextView lblHeatIndexValue;

  @NonNull
  public final TextView lblHumidity;

  @NonNull
  public final TextView lblHumidityValue;

  @NonNull
  public final TextView lblRain;

  @NonNull
  public final TextView lblRainValue;

  @NonNull
  public final TextView lblTemp;

  @NonNull
  public final TextView lblTempValue;

  @NonNull
  public final TextView lblTemperature;

  @NonNull
  public final TextView lblWeatherMore;

  @NonNull
  public final TextView lblWeatherTitle;

  @NonNull
  public final TextView lblWind;

  @NonNull
  public final TextView lblWindDirection;

  @NonNull
  public final TextView lblWindDirectionValue;

  @NonNull
  public final TextView lblWindValue;

  /**
   * Null until setItem runs; getItem returns this field unchanged.
   */
  @Bindable
  protected ArticlePreviewItem mItem;

  /**
   * Null until setListenerClickView runs; the abstract class only stores and returns it.
   */
  @Bindable
  protected View.OnClickListener mListenerClickView;

  /**
   * Parameters follow the field order, and sixteen of them share the TextView type, so a
   * misordered argument still compiles but binds the wrong label.
   */
  protected ItemWeatherStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, Guideline guidelineEnd, Guideline guidelineStart, ImageView imgWeatherMap,
      ImageView ivWeatherSeparator, ConstraintLayout layoutItem, TextView lblGpsAlt,
      TextView lblHeatIndex, TextView lblHeatIndexValue, TextView lblHumidity,
      TextView lblHumidityValue, TextView lblRain, TextView lblRainValue, TextView lblTemp,
      TextView lblTempValue, TextView lblTemperature, TextView lblWeatherMore,
      TextView lblWeatherTitle, TextView lblWind, TextView lblWindDirection,
      TextView lblWindDirectionValue, TextView lblWindValue) {
    // _localFieldCount tells the base class how many observable objects the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgWeatherMap = imgWeatherMap;
    this.ivWeatherSeparator = ivWeatherSeparator;
    this.layoutItem = layoutItem;
    this.lblGpsAlt = lblGpsAlt;
    this.lblHeatIndex = lblHeatIndex;
    this.lblHeatIndexValue = lblHeatIndexValue;
    this.lblHumidity = lblHumidity;
    this.lblHumidityValue = lblHumidityValue;
    this.lblRain = lblRain;
    this.lblRainValue = lblRainValue;
    this.lblTemp = lblTemp;
    this.lblTempValue = lblTempValue;
    this.lblTemperature = lblTemperature;
    this.lblWeatherMore = lblWeatherMore;
    this.lblWeatherTitle = lblWeatherTitle;
    this.lblWind = lblWind;
    this.lblWindDirection = lblWindDirection;
    this.lblWindDirectionValue = lblWindDirectionValue;
    this.lblWindValue = lblWindValue;
  }

  /**
   * Implementations must also write mItem, because getItem reads only that field.
   */
  public abstract void setItem(@Nullable ArticlePreviewItem item);

  @Nullable
  public ArticlePreviewItem getItem() {
    return mItem;
  }

  /**
   * Implementations must store into mListenerClickView, because getListenerClickView reads only
   * that field.
   */
  public abstract void setListenerClickView(@Nullable View.OnClickListener listenerClickView);

  @Nullable
  public View.OnClickListener getListenerClickView() {
    return mListenerClickView;
  }

  @NonNull
  public static ItemWeatherStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches inflating through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemWeatherStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and may be null; when true,
    // the view is added to root.
    return ViewDataBinding.<ItemWeatherStationBinding>inflateInternal(inflater, R.layout.item_weather_station, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWeatherStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates without a parent, passing the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemWeatherStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach mean the caller must place the returned view in a container.
    return ViewDataBinding.<ItemWeatherStationBinding>inflateInternal(inflater, R.layout.item_weather_station, null, false, component);
  }

  /**
   * Binds a view already inflated elsewhere, using the default component.
   */
  public static ItemWeatherStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemWeatherStationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_weather_station, since this layout id tells the library how to
    // locate its children.
    return (ItemWeatherStationBinding)bind(component, view, R.layout.item_weather_station);
  }
}
