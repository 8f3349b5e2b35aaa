/*
 * Declares the view fields and bindable variables for the home-screen weather station row, plus
 * the static factories that create it. inflate builds the item_weather_station_home layout and
 * bind wraps an existing view. Both hand off to the data binding runtime, which creates the
 * concrete binding for that layout. That subclass receives the views through the constructor and
 * implements setItem and setListenerClickView; the getters here only read the fields it writes.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class ItemWeatherStationHomeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommunity;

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

  @NonNull
  public final ConstraintLayout layoutItem;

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
   * Written by the subclass setter before it requests a rebind. getItem returns whatever was last
   * set, including null.
   */
  @Bindable
  protected ArticlePreviewItem mItem;

  /**
   * Holds the last listener passed to setListenerClickView; the subclass attaches it to the row
   * layout when bindings run.
   */
  @Bindable
  protected OnClickListener mListenerClickView;

  /**
   * _localFieldCount sizes the observer slots a subclass can use with updateRegistration. Each
   * view argument is stored as passed, with no null check.
   */
  protected ItemWeatherStationHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCommunity, Guideline guideline, Guideline guidelineEnd, Guideline guidelineStart,
      ImageView imgWeatherMap, ImageView ivWeatherSeparator, ConstraintLayout layoutItem,
      TextView lblGpsAlt, TextView lblHeatIndex, TextView lblHeatIndexValue, TextView lblHumidity,
      TextView lblHumidityValue, TextView lblRain, TextView lblRainValue, TextView lblTemp,
      TextView lblTempValue, TextView lblTemperature, TextView lblWeatherMore,
      TextView lblWeatherTitle, TextView lblWind, TextView lblWindDirection,
      TextView lblWindDirectionValue, TextView lblWindValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommunity = btnCommunity;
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
   * The implementing class stores the item in mItem, observes it and schedules a rebind, so
   * calling this does not update the views at once.
   */
  public abstract void setItem(@Nullable ArticlePreviewItem Item);

  @Nullable
  public ArticlePreviewItem getItem() {
    return mItem;
  }

  public abstract void setListenerClickView(
      @Nullable OnClickListener ListenerClickView);

  @Nullable
  public OnClickListener getListenerClickView() {
    return mListenerClickView;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true the new row is added
   * to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemWeatherStationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWeatherStationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding created for it, typed
    // as this class.
    return ViewDataBinding.<ItemWeatherStationHomeBinding>inflateInternal(inflater, R.layout.item_weather_station_home, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the row is not attached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ItemWeatherStationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWeatherStationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWeatherStationHomeBinding>inflateInternal(inflater, R.layout.item_weather_station_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_weather_station_home instead of inflating a new one.
   */
  @NonNull
  public static ItemWeatherStationHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWeatherStationHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // In this base-class bind call the component comes first, the reverse of this method's own
    // parameter order.
    return (ItemWeatherStationHomeBinding)bind(component, view, R.layout.item_weather_station_home);
  }
}
