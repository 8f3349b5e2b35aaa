/*
 * Declares the binding for the item_bookmark_article_pr layout, exposing its fourteen views as
 * final fields and holding seven bindable variables: the ArticlePreviewItem, the first and last
 * position flags, the isStandard and isDateVisible flags, and the click and long-click listeners.
 * Setters are abstract and left to the implementing class, while the getters return the stored
 * fields unchanged. The static inflate and bind methods create a binding from a LayoutInflater or
 * from a view that is already inflated, with the variants without a component argument using the
 * default binding component.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;

public abstract class ItemBookmarkArticlePrBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgArticleVideo;
    @NonNull
    public final android.widget.ImageView imgPrCover;
    @NonNull
    public final android.widget.ImageView imgPrLocalNews;
    @NonNull
    public final android.widget.ImageView imgPrPartner;
    @NonNull
    public final android.widget.ImageView imgPrPartnerLogo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutItem;
    @NonNull
    public final android.widget.TextView lblMore;
    @NonNull
    public final android.widget.TextView lblPrCrumbFirst;
    @NonNull
    public final android.widget.TextView lblPrCrumbSecond;
    @NonNull
    public final android.widget.TextView lblPrDate;
    @NonNull
    public final android.widget.TextView lblPrDesc;
    @NonNull
    public final android.widget.TextView lblPrTitle;
    @NonNull
    public final android.widget.TextView lblPrType;
    @NonNull
    public final android.widget.LinearLayout llPrBreadcrumb;
    /**
     * Boxed Boolean, so it can be null as well as true or false until a caller sets it.
     */
    @Nullable
    @Bindable
    protected Boolean mIsDateVisible;
    @Nullable
    @Bindable
    protected Boolean mIsStandard;
    @Nullable
    @Bindable
    protected ArticlePreviewItem mItem;
    @Nullable
    @Bindable
    protected android.view.View.OnClickListener mListenerClickView;
    @Nullable
    @Bindable
    protected android.view.View.OnLongClickListener mListenerLongClickView;
    /**
     * Primitive boolean, so it can never be null; it reads false until setPositionFirst is called,
     * and mPositionLast behaves the same way.
     */
    @Bindable
    protected boolean mPositionFirst;
    @Bindable
    protected boolean mPositionLast;

    /**
     * The view arguments arrive in a fixed order that the implementing class must match when it
     * passes views from its bindings array; each one is stored unchanged.
     */
    protected ItemBookmarkArticlePrBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imgArticleVideo
            , android.widget.ImageView imgPrCover
            , android.widget.ImageView imgPrLocalNews
            , android.widget.ImageView imgPrPartner
            , android.widget.ImageView imgPrPartnerLogo
            , androidx.constraintlayout.widget.ConstraintLayout layoutItem
            , android.widget.TextView lblMore
            , android.widget.TextView lblPrCrumbFirst
            , android.widget.TextView lblPrCrumbSecond
            , android.widget.TextView lblPrDate
            , android.widget.TextView lblPrDesc
            , android.widget.TextView lblPrTitle
            , android.widget.TextView lblPrType
            , android.widget.LinearLayout llPrBreadcrumb
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgArticleVideo = imgArticleVideo;
        this.imgPrCover = imgPrCover;
        this.imgPrLocalNews = imgPrLocalNews;
        this.imgPrPartner = imgPrPartner;
        this.imgPrPartnerLogo = imgPrPartnerLogo;
        this.layoutItem = layoutItem;
        this.lblMore = lblMore;
        this.lblPrCrumbFirst = lblPrCrumbFirst;
        this.lblPrCrumbSecond = lblPrCrumbSecond;
        this.lblPrDate = lblPrDate;
        this.lblPrDesc = lblPrDesc;
        this.lblPrTitle = lblPrTitle;
        this.lblPrType = lblPrType;
        this.llPrBreadcrumb = llPrBreadcrumb;
    }

    /**
     * Implemented by the subclass; getItem returns whatever was last stored, or null before any
     * call.
     */
    public abstract void setItem(@Nullable ArticlePreviewItem item);

    @Nullable
    public ArticlePreviewItem getItem() {
        return mItem;
    }

    public abstract void setPositionFirst(boolean positionFirst);

    public boolean getPositionFirst() {
        return mPositionFirst;
    }

    public abstract void setPositionLast(boolean positionLast);

    public boolean getPositionLast() {
        return mPositionLast;
    }

    /**
     * isStandard and isDateVisible accept null, so code that reads them must handle a missing
     * value, not only true and false.
     */
    public abstract void setIsStandard(@Nullable Boolean isStandard);

    @Nullable
    public Boolean getIsStandard() {
        return mIsStandard;
    }

    public abstract void setIsDateVisible(@Nullable Boolean isDateVisible);

    @Nullable
    public Boolean getIsDateVisible() {
        return mIsDateVisible;
    }

    /**
     * Either listener may be null; getListenerClickView and getListenerLongClickView return the
     * last value stored.
     */
    public abstract void setListenerClickView(@Nullable android.view.View.OnClickListener listenerClickView);

    @Nullable
    public android.view.View.OnClickListener getListenerClickView() {
        return mListenerClickView;
    }

    public abstract void setListenerLongClickView(@Nullable android.view.View.OnLongClickListener listenerLongClickView);

    @Nullable
    public android.view.View.OnLongClickListener getListenerLongClickView() {
        return mListenerLongClickView;
    }

    /**
     * Delegates with the default binding component; attachToRoot decides whether the inflated item
     * is added to root.
     */
    @NonNull
    public static ItemBookmarkArticlePrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBookmarkArticlePrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemBookmarkArticlePrBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bookmark_article_pr, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the item's root layout params from the
     * XML are not applied until a caller adds it to a parent.
     */
    @NonNull
    public static ItemBookmarkArticlePrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBookmarkArticlePrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemBookmarkArticlePrBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bookmark_article_pr, null, false, component);
    }

    /**
     * Binds a view that is already inflated, which is expected to be the root of an
     * item_bookmark_article_pr layout, using the default component.
     */
    public static ItemBookmarkArticlePrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBookmarkArticlePrBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBookmarkArticlePrBinding) bind(component, view, R.layout.item_bookmark_article_pr);
    }
}
