/*
 * Declares the typed handle for the item_home_ontour layout. It exposes eight views: four buttons,
 * a RelativeLayout, an ImageView, a TextView and a RecyclerView. It also holds a bindable
 * TourItemWrapper item. The static inflate and bind methods pass this layout id to the data
 * binding library and cast the result to this type. setItem is abstract, so storing the item and
 * updating the views are left to a subclass.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.TourItemWrapper;

public abstract class ItemHomeOntourBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAllToursM;

  @NonNull
  public final Button btnAllToursT;

  @NonNull
  public final Button btnBookingM;

  @NonNull
  public final Button btnBookingT;

  @NonNull
  public final RelativeLayout imgPoweredLogoBack;

  @NonNull
  public final ImageView imgStolLogo;

  @NonNull
  public final TextView lblPoweredBy;

  /**
   * Public so that the caller can configure the tour list. This class sets neither an adapter nor
   * a layout manager on it.
   */
  @NonNull
  public final RecyclerView rcTours;

  /**
   * Written by the subclass setItem. getItem returns it as stored, which is null until an item is
   * set.
   */
  @Bindable
  protected TourItemWrapper mItem;

  /**
   * Each view reference is final and assigned once here, so it stays the same for the life of the
   * binding.
   */
  protected ItemHomeOntourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAllToursM, Button btnAllToursT, Button btnBookingM, Button btnBookingT,
      RelativeLayout imgPoweredLogoBack, ImageView imgStolLogo, TextView lblPoweredBy,
      RecyclerView rcTours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllToursM = btnAllToursM;
    this.btnAllToursT = btnAllToursT;
    this.btnBookingM = btnBookingM;
    this.btnBookingT = btnBookingT;
    this.imgPoweredLogoBack = imgPoweredLogoBack;
    this.imgStolLogo = imgStolLogo;
    this.lblPoweredBy = lblPoweredBy;
    this.rcTours = rcTours;
  }

  public abstract void setItem(@Nullable TourItemWrapper item);

  @Nullable
  public TourItemWrapper getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHomeOntourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, then delegates to the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeOntourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeOntourBinding>inflateInternal(inflater, R.layout.item_home_ontour, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeOntourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeOntourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view has no parent and no parent layout params.
    return ViewDataBinding.<ItemHomeOntourBinding>inflateInternal(inflater, R.layout.item_home_ontour, null, false, component);
  }

  public static ItemHomeOntourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeOntourBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists. The cast assumes the view was inflated from
    // item_home_ontour.
    return (ItemHomeOntourBinding)bind(component, view, R.layout.item_home_ontour);
  }
}
