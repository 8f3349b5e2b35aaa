/*
 * Declares the views and bindable variables of the item_home_article_pr layout, and the static
 * factories that inflate that layout or attach to an existing view. The view fields are set once,
 * by the constructor, from the views a subclass passes in. The setters are abstract, so the
 * subclass decides how a new value marks the binding for rebinding, while the getters just return
 * the stored field. Every inflate and bind overload ends in inflateInternal or bind with the same
 * layout id and casts the result to this type.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;

public abstract class ItemHomeArticlePrBinding extends ViewDataBinding {

    /**
     * Final view references, fixed at construction, that callers can use directly without going
     * through the variables.
     */
    public final ImageView imgArticleVideo;
    public final ImageView imgPrCover;
    public final ImageView imgPrLocalNews;
    public final ImageView imgPrPartner;
    public final ImageView imgPrPartnerLogo;
    public final ConstraintLayout layoutItem;
    public final TextView lblMore;
    public final TextView lblPrCrumbFirst;
    public final TextView lblPrCrumbSecond;
    public final TextView lblPrDate;
    public final TextView lblPrDesc;
    public final TextView lblPrTitle;
    public final TextView lblPrType;
    public final LinearLayout llPrBreadcrumb;
    // variables
    @Bindable
    protected ArticlePreviewItem mItem;
    /**
     * The two position flags are primitive booleans and default to false, while mIsStandard and
     * mIsDateVisible are Boolean and start out null.
     */
    @Bindable
    protected boolean mPositionFirst;
    @Bindable
    protected boolean mPositionLast;
    @Bindable
    protected Boolean mIsStandard;
    @Bindable
    protected Boolean mIsDateVisible;
    @Bindable
    protected View.OnClickListener mListenerClickView;

    /**
     * _localFieldCount is passed on to ViewDataBinding and sets how many observable slots the
     * subclass may register.
     */
    protected ItemHomeArticlePrBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgArticleVideo, ImageView imgPrCover, ImageView imgPrLocalNews
        , ImageView imgPrPartner, ImageView imgPrPartnerLogo, ConstraintLayout layoutItem
        , TextView lblMore, TextView lblPrCrumbFirst, TextView lblPrCrumbSecond
        , TextView lblPrDate, TextView lblPrDesc, TextView lblPrTitle
        , TextView lblPrType, LinearLayout llPrBreadcrumb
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
     * Each setter is left to the subclass. Each getter returns the last stored value and triggers
     * no rebind.
     */
    public abstract void setItem(@Nullable ArticlePreviewItem item);
    @Nullable
    public ArticlePreviewItem getItem() {
        return mItem;
    }

    public abstract void setPositionFirst(boolean PositionFirst);
    public boolean getPositionFirst() {
        return mPositionFirst;
    }

    public abstract void setPositionLast(boolean PositionLast);
    public boolean getPositionLast() {
        return mPositionLast;
    }

    public abstract void setIsStandard(@Nullable Boolean IsStandard);
    @Nullable
    public Boolean getIsStandard() {
        return mIsStandard;
    }

    public abstract void setIsDateVisible(@Nullable Boolean IsDateVisible);
    @Nullable
    public Boolean getIsDateVisible() {
        return mIsDateVisible;
    }

    public abstract void setListenerClickView(@Nullable android.view.View.OnClickListener ListenerClickView);
    @Nullable
    public View.OnClickListener getListenerClickView() {
        return mListenerClickView;
    }

    @NonNull
    public static ItemHomeArticlePrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeArticlePrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the binding created for item_home_article_pr is an instance of
        // this type; otherwise it throws ClassCastException.
        return (ItemHomeArticlePrBinding)inflateInternal(inflater, R.layout.item_home_article_pr, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeArticlePrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeArticlePrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed and attachToRoot is false, so the caller has to add the returned
        // root view itself.
        return (ItemHomeArticlePrBinding)inflateInternal(inflater, R.layout.item_home_article_pr, null, false, bindingComponent);
    }
    @NonNull
    public static ItemHomeArticlePrBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeArticlePrBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemHomeArticlePrBinding)bind(bindingComponent, view, R.layout.item_home_article_pr);
    }
}
