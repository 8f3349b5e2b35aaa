/*
 * Declares the typed handle for the item_home_job_ads_title layout, with public references to its
 * root LinearLayout and its separator view, and the bound JobAdsTitle held in mItem. The static
 * inflate and bind methods pass that layout id to the data binding library and cast the instance
 * it returns. Callers then supply an item through setItem, which each subclass implements.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.home.JobAdsTitle;

public abstract class ItemHomeJobAdsTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final View separator;

  @Bindable
  protected JobAdsTitle mItem;

  /**
   * _localFieldCount is the number of observable slots that the base class reserves for change
   * listeners.
   */
  protected ItemHomeJobAdsTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutItem, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutItem = layoutItem;
    this.separator = separator;
  }

  public abstract void setItem(@Nullable JobAdsTitle item);

  @Nullable
  public JobAdsTitle getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHomeJobAdsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which stays null unless one was set
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeJobAdsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeJobAdsTitleBinding>inflateInternal(inflater, R.layout.item_home_job_ads_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeJobAdsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeJobAdsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root view.
    return ViewDataBinding.<ItemHomeJobAdsTitleBinding>inflateInternal(inflater, R.layout.item_home_job_ads_title, null, false, component);
  }

  public static ItemHomeJobAdsTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeJobAdsTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view is the root of
    // item_home_job_ads_title.
    return (ItemHomeJobAdsTitleBinding)bind(component, view, R.layout.item_home_job_ads_title);
  }
}
