/*
 * Abstract data binding for the item_home_event layout. It holds final references to nine views
 * and two bindable variables, an EventsItem and a click listener; subclasses must implement both
 * setters and do the actual view updates. The static inflate overloads build the view tree from
 * R.layout.item_home_event, while bind wraps a view tree that is already inflated. Overloads
 * without a component argument delegate with DataBindingUtil.getDefaultComponent(). Both getters
 * return whatever the subclass setter last stored, which is null before any set.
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
import com.draberix.stol_mobile.model.json.home.EventsItem;

public abstract class ItemHomeEventBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineV;

  @NonNull
  public final ImageView imgMail;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView lblEventDay;

  @NonNull
  public final TextView lblEventDescription;

  @NonNull
  public final TextView lblEventPlace;

  @NonNull
  public final TextView lblEventTime;

  @NonNull
  public final TextView lblItemTitle;

  @NonNull
  public final View viewLine;

  /**
   * Written only by the subclass in setItem; getItem reads it back and returns null until an item
   * is set.
   */
  @Bindable
  protected EventsItem mItem;

  /**
   * Written only by the subclass in setListenerClickView; it stays null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mListenerClickView;

  /**
   * The subclass supplies the view references after mapping the inflated tree. _localFieldCount is
   * the number of observable fields the subclass registers, and it is passed straight to
   * ViewDataBinding.
   */
  protected ItemHomeEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineV, ImageView imgMail, ConstraintLayout layoutItem, TextView lblEventDay,
      TextView lblEventDescription, TextView lblEventPlace, TextView lblEventTime,
      TextView lblItemTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineV = guidelineV;
    this.imgMail = imgMail;
    this.layoutItem = layoutItem;
    this.lblEventDay = lblEventDay;
    this.lblEventDescription = lblEventDescription;
    this.lblEventPlace = lblEventPlace;
    this.lblEventTime = lblEventTime;
    this.lblItemTitle = lblItemTitle;
    this.viewLine = viewLine;
  }

  public abstract void setItem(@Nullable EventsItem item);

  @Nullable
  public EventsItem getItem() {
    return mItem;
  }

  public abstract void setListenerClickView(@Nullable View.OnClickListener listenerClickView);

  @Nullable
  public View.OnClickListener getListenerClickView() {
    return mListenerClickView;
  }

  @NonNull
  public static ItemHomeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; a null root with false gives a
    // detached view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in this call or the one below, so the layout id is fixed to
    // item_home_event in this class.
    return ViewDataBinding.<ItemHomeEventBinding>inflateInternal(inflater, R.layout.item_home_event, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is not attached to any
    // parent.
    return ViewDataBinding.<ItemHomeEventBinding>inflateInternal(inflater, R.layout.item_home_event, null, false, component);
  }

  public static ItemHomeEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_home_event; the layout id is passed so the
    // base can pick the matching binding class.
    return (ItemHomeEventBinding)bind(component, view, R.layout.item_home_event);
  }
}
