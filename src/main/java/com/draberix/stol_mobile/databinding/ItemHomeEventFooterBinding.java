/*
 * Abstract binding for the item_home_event_footer layout, holding final references to its five
 * views and no bindable variables. The inflate overloads create the view tree from
 * R.layout.item_home_event_footer, and bind wraps an existing one. Overloads without a component
 * use DataBindingUtil.getDefaultComponent(). Callers reach the button, icon and labels only
 * through these fields, because the binding sets no data.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.R;

public abstract class ItemHomeEventFooterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBooking;

  @NonNull
  public final ImageView imgMail;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView lblItemTitle;

  @NonNull
  public final TextView lblLink;

  /**
   * The subclass passes the views it mapped from the inflated tree, together with a local field
   * count that the base class stores.
   */
  protected ItemHomeEventFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBooking, ImageView imgMail, ConstraintLayout layoutItem, TextView lblItemTitle,
      TextView lblLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBooking = btnBooking;
    this.imgMail = imgMail;
    this.layoutItem = layoutItem;
    this.lblItemTitle = lblItemTitle;
    this.lblLink = lblLink;
  }

  @NonNull
  public static ItemHomeEventFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; otherwise root only shapes the layout
    // parameters, if it is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeEventFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in this call or the one below, so this class only ever inflates
    // item_home_event_footer.
    return ViewDataBinding.<ItemHomeEventFooterBinding>inflateInternal(inflater, R.layout.item_home_event_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeEventFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeEventFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached.
    return ViewDataBinding.<ItemHomeEventFooterBinding>inflateInternal(inflater, R.layout.item_home_event_footer, null, false, component);
  }

  public static ItemHomeEventFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeEventFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_home_event_footer; the layout id lets the base
    // class choose the binding class.
    return (ItemHomeEventFooterBinding)bind(component, view, R.layout.item_home_event_footer);
  }
}
