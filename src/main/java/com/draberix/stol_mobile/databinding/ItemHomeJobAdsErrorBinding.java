/*
 * Declares the binding type for the jobs error item: it exposes the root LinearLayout as
 * layoutItem and holds a bindable JobsError that concrete subclasses write through setItem. The
 * static inflate and bind methods pass R.layout.item_home_job_ads_error to the data binding
 * library and cast what it returns to this type.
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

public abstract class ItemHomeJobAdsErrorBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutItem;
    /**
     * Written only by the subclass's setItem; getItem returns it as stored and may give null.
     */
    @Bindable
    protected com.draberix.stol_mobile.model.json.home.JobsError mItem;
    protected ItemHomeJobAdsErrorBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout layoutItem) {
        // _localFieldCount is the number of observed objects the subclass tracks;
        // ItemHomeJobAdsErrorBindingImpl passes 1, for the item.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutItem = layoutItem;
    }
    @Nullable
    public com.draberix.stol_mobile.model.json.home.JobsError getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable com.draberix.stol_mobile.model.json.home.JobsError item);

    @NonNull
    public static ItemHomeJobAdsErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The plain overloads pass the default binding component on to the deprecated ones that
        // take it explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeJobAdsErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemHomeJobAdsErrorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_job_ads_error, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeJobAdsErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeJobAdsErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the returned root is not attached and gets no layout params
        // from a parent.
        return (ItemHomeJobAdsErrorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_job_ads_error, null, false, bindingComponent);
    }
    public static ItemHomeJobAdsErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeJobAdsErrorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout; the cast expects the view to come from
        // item_home_job_ads_error.
        return (ItemHomeJobAdsErrorBinding)bind(bindingComponent, view, R.layout.item_home_job_ads_error);
    }
}
