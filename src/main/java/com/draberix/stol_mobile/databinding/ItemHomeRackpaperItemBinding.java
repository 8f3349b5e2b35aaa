/*
 * Declares the binding for the item_home_rackpaper_item layout: an image, a title label and a
 * ConstraintLayout named layoutItem. It also holds a bindable RackPaperItem and click listener
 * whose setters the subclass must supply. Static factories inflate that layout or bind to a view
 * already inflated from it, using the default binding component unless one is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.home.RackPaperItem;

public abstract class ItemHomeRackpaperItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgRackpaper;
    @NonNull
    public final ConstraintLayout layoutItem;
    @NonNull
    public final TextView lblTitle;

  /**
   * Both bindable fields are written only by subclass setters, and the getters return them as
   * stored.
   */
  @Bindable
    protected RackPaperItem mItem;

  @Bindable
    protected View.OnClickListener mListenerClickView;

  /**
   * The views arrive located and cast from the inflated layout; _localFieldCount gives the number
   * of observable slots the subclass watches.
   */
  protected ItemHomeRackpaperItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgRackpaper,
      ConstraintLayout layoutItem, TextView lblTitle) {
        super(_bindingComponent, _root, _localFieldCount);
    this.imgRackpaper = imgRackpaper;
    this.layoutItem = layoutItem;
    this.lblTitle = lblTitle;
  }

    public abstract void setItem(@Nullable RackPaperItem item);

    public RackPaperItem getItem() {
        return mItem;
    }

    public abstract void setListenerClickView(@Nullable View.OnClickListener listenerClickView);

    public View.OnClickListener getListenerClickView() {
        return mListenerClickView;
    }

    @NonNull
  public static ItemHomeRackpaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root is used only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    @Deprecated
    public static ItemHomeRackpaperItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeRackpaperItemBinding>inflateInternal(inflater, R.layout.item_home_rackpaper_item, root, attachToRoot, component);
    }

    @NonNull
  public static ItemHomeRackpaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    @Deprecated
    public static ItemHomeRackpaperItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemHomeRackpaperItemBinding>inflateInternal(inflater, R.layout.item_home_rackpaper_item, null, false, component);
    }

    @NonNull
  public static ItemHomeRackpaperItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    @Deprecated
    public static ItemHomeRackpaperItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_home_rackpaper_item.
        return (ItemHomeRackpaperItemBinding)bind(component, view, R.layout.item_home_rackpaper_item);
    }
}
