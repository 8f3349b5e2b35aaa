/*
 * Abstract binding for the title row of R.layout.item_ontour_pr_title. It holds one TextView
 * handle, a bindable String item and static factories. The non-deprecated factories supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with this layout id. The subclass implements setItem.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.R;

public abstract class ItemOntourPrTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView lblTitle;

  /**
   * This is a plain String, so the subclass cannot observe changes inside it. Only a new setItem
   * call updates the title.
   */
  @Bindable
  protected String mItem;

  protected ItemOntourPrTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lblTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblTitle = lblTitle;
  }

  /**
   * Implementations must write mItem, which getItem returns.
   */
  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemOntourPrTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOntourPrTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOntourPrTitleBinding>inflateInternal(inflater, R.layout.item_ontour_pr_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOntourPrTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOntourPrTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOntourPrTitleBinding>inflateInternal(inflater, R.layout.item_ontour_pr_title, null, false, component);
  }

  @NonNull
  public static ItemOntourPrTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOntourPrTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOntourPrTitleBinding)bind(component, view, R.layout.item_ontour_pr_title);
  }
}
