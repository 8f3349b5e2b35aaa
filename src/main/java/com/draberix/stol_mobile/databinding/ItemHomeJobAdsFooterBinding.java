/*
 * Declares the binding type for the jobs footer item: it exposes the button, the RecyclerView and
 * the root LinearLayout, and holds a bindable JobAdsFooter that subclasses write through setItem.
 * The static inflate and bind methods pass R.layout.item_home_job_ads_footer to the data binding
 * library and cast the result, so whichever subclass the library builds comes back as this type.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.R;

public abstract class ItemHomeJobAdsFooterBinding extends ViewDataBinding {
    @NonNull
    public final Button btnJobAdsFooter;
    /**
     * Both subclasses only look this view up by id and bind no value to it, so its contents are
     * left to the caller.
     */
    @NonNull
    public final RecyclerView jobAdsFooterRecyclerView;
    @NonNull
    public final LinearLayout layoutItem;
    /**
     * Written only by the subclass's setItem; getItem returns it as stored and may give null.
     */
    @Bindable
    protected com.draberix.stol_mobile.model.json.home.JobAdsFooter mItem;
    protected ItemHomeJobAdsFooterBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnJobAdsFooter, RecyclerView jobAdsFooterRecyclerView,
        LinearLayout layoutItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnJobAdsFooter = btnJobAdsFooter;
        this.jobAdsFooterRecyclerView = jobAdsFooterRecyclerView;
        this.layoutItem = layoutItem;
    }
    @Nullable
    public com.draberix.stol_mobile.model.json.home.JobAdsFooter getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable com.draberix.stol_mobile.model.json.home.JobAdsFooter item);

    @NonNull
    public static ItemHomeJobAdsFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The plain overloads pass the default binding component on to the deprecated ones that
        // take it explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeJobAdsFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemHomeJobAdsFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_job_ads_footer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeJobAdsFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeJobAdsFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root comes back unattached.
        return (ItemHomeJobAdsFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_job_ads_footer, null, false, bindingComponent);
    }
    public static ItemHomeJobAdsFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeJobAdsFooterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout; the cast expects the view to come from
        // item_home_job_ads_footer.
        return (ItemHomeJobAdsFooterBinding)bind(bindingComponent, view, R.layout.item_home_job_ads_footer);
    }
}
