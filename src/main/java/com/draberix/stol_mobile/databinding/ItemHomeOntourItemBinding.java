/*
 * Declares the binding for the item_home_ontour_item layout: five view references filled in by the
 * subclass constructor, plus a bindable OntourItem and click listener whose setters are left to
 * the subclass. Static factories inflate that layout or attach to a view already inflated from it.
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
import com.draberix.stol_mobile.model.json.home.OntourItem;

public abstract class ItemHomeOntourItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBackground;
    @NonNull
    public final ConstraintLayout layoutItem;
    @NonNull
    public final TextView lblDate;
    @NonNull
    public final TextView lblLocation;
    @NonNull
    public final TextView lblTitle;

  /**
   * Written by the subclass setItem; getItem returns it without touching any dirty state.
   */
  @Bindable
    protected OntourItem mItem;

  @Bindable
    protected View.OnClickListener mListenerClickView;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The five views must
   * be passed already cast from the mapped layout.
   */
  protected ItemHomeOntourItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBackground,
      ConstraintLayout layoutItem, TextView lblDate, TextView lblLocation, TextView lblTitle) {
        super(_bindingComponent, _root, _localFieldCount);
    this.imgBackground = imgBackground;
    this.layoutItem = layoutItem;
    this.lblDate = lblDate;
    this.lblLocation = lblLocation;
    this.lblTitle = lblTitle;
  }

    public abstract void setItem(@Nullable OntourItem item);

    public OntourItem getItem() {
        return mItem;
    }

    public abstract void setListenerClickView(@Nullable View.OnClickListener listenerClickView);

    public View.OnClickListener getListenerClickView() {
        return mListenerClickView;
    }

    @NonNull
  public static ItemHomeOntourItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; with attachToRoot true the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    @Deprecated
    public static ItemHomeOntourItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeOntourItemBinding>inflateInternal(inflater, R.layout.item_home_ontour_item, root, attachToRoot, component);
    }

    @NonNull
  public static ItemHomeOntourItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    @Deprecated
    public static ItemHomeOntourItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemHomeOntourItemBinding>inflateInternal(inflater, R.layout.item_home_ontour_item, null, false, component);
    }

    @NonNull
  public static ItemHomeOntourItemBinding bind(@NonNull View view) {
    // Binds to a view already inflated from item_home_ontour_item; the cast holds only for that
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    @Deprecated
    public static ItemHomeOntourItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomeOntourItemBinding)bind(component, view, R.layout.item_home_ontour_item);
    }
}
