/*
 * Declares the typed handle for the item_home_job_logo layout, exposing its root LinearLayout and
 * the ImageView that shows a job logo, and holding the bound JobLogo in mItem. The static inflate
 * and bind methods pass that layout id to the data binding library and cast the result. setItem is
 * abstract, so storing the item and refreshing the image are left to a subclass.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.home.JobLogo;

public abstract class ItemHomeJobLogoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView jobLogoImg;

  @NonNull
  public final LinearLayout layoutItem;

  /**
   * Written by the subclass setItem. getItem returns this reference, which is null until an item
   * is set.
   */
  @Bindable
  protected JobLogo mItem;

  protected ItemHomeJobLogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView jobLogoImg, LinearLayout layoutItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jobLogoImg = jobLogoImg;
    this.layoutItem = layoutItem;
  }

  public abstract void setItem(@Nullable JobLogo item);

  @Nullable
  public JobLogo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHomeJobLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the deprecated four-argument overload does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeJobLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeJobLogoBinding>inflateInternal(inflater, R.layout.item_home_job_logo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeJobLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeJobLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the returned root view has no parent.
    return ViewDataBinding.<ItemHomeJobLogoBinding>inflateInternal(inflater, R.layout.item_home_job_logo, null, false, component);
  }

  public static ItemHomeJobLogoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeJobLogoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an item_home_job_logo layout.
    return (ItemHomeJobLogoBinding)bind(component, view, R.layout.item_home_job_logo);
  }
}
