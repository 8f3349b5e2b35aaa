/*
 * Declares the typed view handles and the bindable TourItemWrapper for the on-tour header row. It
 * also provides static factories that inflate or bind R.layout.item_ontour_header. Each
 * non-deprecated factory supplies DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated overload, which calls ViewDataBinding.inflateInternal or bind with that layout id.
 * The concrete subclass implements setItem and decides which of these views are updated. The view
 * fields are assigned once, in the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.TourItemWrapper;

public abstract class ItemOntourHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBooking;

  @NonNull
  public final RelativeLayout imgPoweredLogoBack;

  @NonNull
  public final ImageView imgStolLogo;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView lblPoweredBy;

  /**
   * Bindable, so notifyPropertyChanged(BR.item) in setItem reaches observers of this binding.
   */
  @Bindable
  protected TourItemWrapper mItem;

  /**
   * _localFieldCount is the number of observable objects the subclass will watch. The view
   * arguments are cast by the subclass from its mapped binding array.
   */
  protected ItemOntourHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBooking, RelativeLayout imgPoweredLogoBack, ImageView imgStolLogo,
      ConstraintLayout layoutItem, TextView lblPoweredBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBooking = btnBooking;
    this.imgPoweredLogoBack = imgPoweredLogoBack;
    this.imgStolLogo = imgStolLogo;
    this.layoutItem = layoutItem;
    this.lblPoweredBy = lblPoweredBy;
  }

  /**
   * Implementations must store the item in mItem, because getItem reads that field directly.
   */
  public abstract void setItem(@Nullable TourItemWrapper item);

  @Nullable
  public TourItemWrapper getItem() {
    return mItem;
  }

  @NonNull
  public static ItemOntourHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOntourHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOntourHeaderBinding>inflateInternal(inflater, R.layout.item_ontour_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOntourHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOntourHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOntourHeaderBinding>inflateInternal(inflater, R.layout.item_ontour_header, null, false, component);
  }

  @NonNull
  public static ItemOntourHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOntourHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects the binding class for this layout.
    return (ItemOntourHeaderBinding)bind(component, view, R.layout.item_ontour_header);
  }
}
