/*
 * Declares the binding for the item_home_rackpaper layout: a button, a title label, and a
 * ViewPager inside a coverflow PagerContainer. It also holds a bindable RackPaperItemWrapper whose
 * setter the subclass supplies. Static factories inflate that layout, attached to a parent or not,
 * or bind to a view already inflated from it.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.RackPaperItemWrapper;

import me.crosswall.lib.coverflow.core.PagerContainer;

public abstract class ItemHomeRackpaperBinding extends ViewDataBinding {

    @NonNull
    public final Button btnOther;
    @NonNull
    public final TextView lblTitle;
    @NonNull
    public final ViewPager overlapPager;
    @NonNull
    public final PagerContainer pagerContainer;

  /**
   * Set by the subclass setItem and returned unchanged by getItem.
   */
  @Bindable
    protected RackPaperItemWrapper mItem;

  /**
   * The four views arrive already located and cast; _localFieldCount is the number of observable
   * slots the subclass uses.
   */
  protected ItemHomeRackpaperBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnOther,
      TextView lblTitle, ViewPager overlapPager, PagerContainer pagerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
    this.btnOther = btnOther;
    this.lblTitle = lblTitle;
    this.overlapPager = overlapPager;
    this.pagerContainer = pagerContainer;
  }

    public abstract void setItem(@Nullable RackPaperItemWrapper item);

    public RackPaperItemWrapper getItem() {
        return mItem;
    }

    @NonNull
  public static ItemHomeRackpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    @Deprecated
    public static ItemHomeRackpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_home_rackpaper through the given component. With attachToRoot false, root
        // only supplies layout params and the view is not added to it.
        return ViewDataBinding.<ItemHomeRackpaperBinding>inflateInternal(inflater, R.layout.item_home_rackpaper, root, attachToRoot, component);
    }

    @NonNull
  public static ItemHomeRackpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    @Deprecated
    public static ItemHomeRackpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so no parent layout params are applied and the caller must add
        // the view.
        return ViewDataBinding.<ItemHomeRackpaperBinding>inflateInternal(inflater, R.layout.item_home_rackpaper, null, false, component);
    }

    @NonNull
  public static ItemHomeRackpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    @Deprecated
    public static ItemHomeRackpaperBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_home_rackpaper.
        return (ItemHomeRackpaperBinding)bind(component, view, R.layout.item_home_rackpaper);
    }
}
