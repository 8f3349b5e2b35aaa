/*
 * Abstract binding for the item_category_telmi layout. It holds an image view, the root
 * ConstraintLayout and two bindable variables, a click listener and an article item. Subclasses
 * implement the setters, and the getters return the protected fields. The static inflate and bind
 * factories pass R.layout.item_category_telmi to ViewDataBinding.inflateInternal or bind, and use
 * DataBindingUtil's default component when the caller supplies none.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.R;

public abstract class ItemCategoryTelmiBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgTelmi;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutItem;
    /**
     * Stays null until setListenerClickView is called, so the getter can return null.
     */
    @Bindable
    protected android.view.View.OnClickListener mListenerClickView;
    @Bindable
    protected com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem mItem;

    /**
     * The subclass passes in the views it has found; _localFieldCount reserves that many
     * observable slots.
     */
    protected ItemCategoryTelmiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgTelmi
        , androidx.constraintlayout.widget.ConstraintLayout layoutItem
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgTelmi = imgTelmi;
        this.layoutItem = layoutItem;
    }
    public abstract void setListenerClickView(@Nullable android.view.View.OnClickListener ListenerClickView);
    @Nullable
    public android.view.View.OnClickListener getListenerClickView() {
        return mListenerClickView;
    }
    public abstract void setItem(@Nullable com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem Item);
    @Nullable
    public com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemCategoryTelmiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCategoryTelmiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root; when it is false, root
        // only provides layout parameters.
        return (ItemCategoryTelmiBinding)androidx.databinding.ViewDataBinding.<ItemCategoryTelmiBinding>inflateInternal(inflater, R.layout.item_category_telmi, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCategoryTelmiBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCategoryTelmiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller adds the view later.
        return (ItemCategoryTelmiBinding)androidx.databinding.ViewDataBinding.<ItemCategoryTelmiBinding>inflateInternal(inflater, R.layout.item_category_telmi, null, false, component);
    }
    public static ItemCategoryTelmiBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCategoryTelmiBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view that is already inflated from item_category_telmi.
        return (ItemCategoryTelmiBinding)bind(component, view, R.layout.item_category_telmi);
    }
}
