/*
 * Exposes the views of the item_home_weather_t layout as typed fields and holds the same two
 * bindable variables as the item_home_weather binding: a Weather item and a click listener.
 * Besides the views the two layouts share, this one adds two ConstraintLayout containers, clLeft
 * and clRight, and a second guideline, mainGuideline. Instances come from inflate or bind. The
 * setters are abstract, so a subclass stores each value and refreshes the views, while the getters
 * only return the protected fields.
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

public abstract class ItemHomeWeatherTBinding extends ViewDataBinding {
  /**
   * clLeft and clRight are container views with no variable of their own; like every view field,
   * they are final and fixed at construction.
   */
  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final ConstraintLayout clRight;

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

  @NonNull
  public final Guideline mainGuideline;

  /**
   * Null until the subclass's setItem runs; getItem returns this field as is.
   */
  @Bindable
  protected Weather mItem;

  @Bindable
  protected View.OnClickListener mListenerClickView;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes its table of observed nested objects. The
   * 23 view arguments are each stored under the field of the same name, and guideline and
   * mainGuideline arrive as separate arguments.
   */
  protected ItemHomeWeatherTBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLeft, ConstraintLayout clRight, Guideline guideline,
      ImageView imgWeatherMap, ImageView ivDay1, ImageView ivDay2, ImageView ivDay3,
      ImageView ivDay4, ImageView ivWeatherSeparator, ConstraintLayout layoutItem, TextView lblDay1,
      TextView lblDay2, TextView lblDay3, TextView lblDay4, TextView lblPreviewTitle,
      TextView lblTempDay1, TextView lblTempDay2, TextView lblTempDay3, TextView lblTempDay4,
      TextView lblWeatherMore, TextView lblWeatherPreviewMore, TextView lblWeatherTitle,
      Guideline mainGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLeft = clLeft;
    this.clRight = clRight;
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
    this.mainGuideline = mainGuideline;
  }

  /**
   * The subclass decides which views to mark for refresh when the item changes.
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
   * Loads item_home_weather_t with the default component. With attachToRoot false, root only
   * supplies layout parameters, and the caller adds the view later.
   */
  @NonNull
  public static ItemHomeWeatherTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeWeatherTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeWeatherTBinding>inflateInternal(inflater, R.layout.item_home_weather_t, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout parameters declared on the root element are not applied until a
   * container adds the view.
   */
  @NonNull
  public static ItemHomeWeatherTBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works like the parentless overload but takes an explicit component, which goes straight to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ItemHomeWeatherTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeWeatherTBinding>inflateInternal(inflater, R.layout.item_home_weather_t, null, false, component);
  }

  /**
   * Wraps a view that already holds an inflated item_home_weather_t layout instead of inflating a
   * new one.
   */
  public static ItemHomeWeatherTBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeWeatherTBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeWeatherTBinding)bind(component, view, R.layout.item_home_weather_t);
  }
}
