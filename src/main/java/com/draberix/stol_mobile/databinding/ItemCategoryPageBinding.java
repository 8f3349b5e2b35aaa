/*
 * Abstract binding for the item_category_page layout. It holds the root ConstraintLayout, the two
 * text labels and four bindable variables: a click listener, a last-position flag, a standard flag
 * and an article item. Subclasses implement the setters, and the getters here return the protected
 * fields. The static inflate and bind factories pass R.layout.item_category_page to
 * ViewDataBinding.inflateInternal or bind, and use DataBindingUtil's default component when the
 * caller supplies none.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.R;

public abstract class ItemCategoryPageBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutItem;
    @NonNull
    public final TextView lblPrDesc;
    @NonNull
    public final TextView lblPrTitle;
    @Bindable
    protected android.view.View.OnClickListener mListenerClickView;
    /**
     * A primitive, so it reads false until setPositionLast is called.
     */
    @Bindable
    protected boolean mPositionLast;
    /**
     * A boxed Boolean that stays null until it is set.
     */
    @Bindable
    protected java.lang.Boolean mIsStandard;
    @Bindable
    protected com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem mItem;

    /**
     * The subclass finds the views and passes them in; _localFieldCount tells ViewDataBinding how
     * many observable slots to reserve.
     */
    protected ItemCategoryPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout layoutItem
        , TextView lblPrDesc
        , TextView lblPrTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutItem = layoutItem;
        this.lblPrDesc = lblPrDesc;
        this.lblPrTitle = lblPrTitle;
    }
    public abstract void setListenerClickView(@Nullable android.view.View.OnClickListener ListenerClickView);
    @Nullable
    public android.view.View.OnClickListener getListenerClickView() {
        return mListenerClickView;
    }
    public abstract void setPositionLast(boolean PositionLast);
    public boolean getPositionLast() {
        return mPositionLast;
    }
    public abstract void setIsStandard(@Nullable java.lang.Boolean IsStandard);
    @Nullable
    public java.lang.Boolean getIsStandard() {
        return mIsStandard;
    }
    public abstract void setItem(@Nullable com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem Item);
    @Nullable
    public com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemCategoryPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root; when it is false, root
        // only provides layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCategoryPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemCategoryPageBinding)androidx.databinding.ViewDataBinding.<ItemCategoryPageBinding>inflateInternal(inflater, R.layout.item_category_page, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCategoryPageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCategoryPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add the view to a parent.
        return (ItemCategoryPageBinding)androidx.databinding.ViewDataBinding.<ItemCategoryPageBinding>inflateInternal(inflater, R.layout.item_category_page, null, false, component);
    }
    public static ItemCategoryPageBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCategoryPageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view that is already inflated from this layout instead of inflating a new one.
        return (ItemCategoryPageBinding)bind(component, view, R.layout.item_category_page);
    }
}
