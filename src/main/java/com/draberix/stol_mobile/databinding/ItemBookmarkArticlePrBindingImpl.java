/*
 * Binds an ArticlePreviewItem and a few row flags (standard theme, date visibility, list position,
 * click listeners) onto the fourteen views of a bookmark PR article row. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes those
 * flags and updates only the views whose mask overlaps them. Bit 0x1 is the whole item, 0x2
 * item.image, 0x4 positionLast, 0x10 isStandard, 0x20 isDateVisible, 0x40 and 0x80 the long-click
 * and click listeners, 0x100 through 0x20000 single item properties, and 0x40000 a full
 * invalidation that every mask includes. The item is observed as local field 0 and its image as
 * local field 1, so property changes reach onFieldChange without a new setItem call.
 */
package com.draberix.stol_mobile.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.model.json.home.Breadcrumb;
import com.draberix.stol_mobile.model.json.home.Image;
import com.draberix.stol_mobile.view.adapters.BindingAdapters;

public class ItemBookmarkArticlePrBindingImpl extends ItemBookmarkArticlePrBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression; the breadcrumb container is stored at
     * index 13 of the bindings array and passed to the superclass as the last view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_pr_breadcrumb, 13);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x40000
     * before any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills a 14-element array, indexes 0 to 13, with the views
     * found by tag or by the id table above.
     */
    public ItemBookmarkArticlePrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemBookmarkArticlePrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable local fields: 0 for the item and 1 for item.image. Each
        // array index maps to the view cast here; for example, index 0 is the root
        // ConstraintLayout used as layoutItem.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.imgArticleVideo.setTag(null);
        this.imgPrCover.setTag(null);
        this.imgPrLocalNews.setTag(null);
        this.imgPrPartner.setTag(null);
        this.imgPrPartnerLogo.setTag(null);
        this.layoutItem.setTag(null);
        this.lblMore.setTag(null);
        this.lblPrCrumbFirst.setTag(null);
        this.lblPrCrumbSecond.setTag(null);
        this.lblPrDate.setTag(null);
        this.lblPrDesc.setTag(null);
        this.lblPrTitle.setTag(null);
        this.lblPrType.setTag(null);
        // invalidateAll runs last so the first executeBindings pass applies every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is the id that setItem also passes to notifyPropertyChanged. An unknown id
        // returns false and leaves every field untouched.
        if (BR.item == variableId) {
            setItem((com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem) variable);
        }
        else if (BR.positionLast == variableId) {
            // The cast unboxes to a primitive, so a null or non-Boolean variable throws instead of
            // returning false.
            setPositionLast((boolean) variable);
        }
        else if (BR.positionFirst == variableId) {
            setPositionFirst((boolean) variable);
        }
        else if (BR.isStandard == variableId) {
            setIsStandard((java.lang.Boolean) variable);
        }
        else if (BR.isDateVisible == variableId) {
            setIsDateVisible((java.lang.Boolean) variable);
        }
        else if (BR.listenerLongClickView == variableId) {
            setListenerLongClickView((android.view.View.OnLongClickListener) variable);
        }
        else if (BR.listenerClickView == variableId) {
            setListenerClickView((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem Item) {
        // Moves the property-change registration at local field 0 to the new item (a null item
        // only drops the old one), so later changes reach onChangeItem. Bit 0x1 then marks every
        // item-derived view dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own item property; requestRebind schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPositionLast(boolean PositionLast) {
        // Bit 0x4 is checked only by the bottom-padding step.
        this.mPositionLast = PositionLast;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.positionLast);
        super.requestRebind();
    }
    @Override
    public void setPositionFirst(boolean PositionFirst) {
        this.mPositionFirst = PositionFirst;
    }
    @Override
    public void setIsStandard(@Nullable java.lang.Boolean IsStandard) {
        // Bit 0x10 reruns the text colours and, through the 0x40011 mask, the background choice.
        this.mIsStandard = IsStandard;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isStandard);
        super.requestRebind();
    }
    @Override
    public void setIsDateVisible(@Nullable java.lang.Boolean IsDateVisible) {
        // Bit 0x20 reruns only the date label.
        this.mIsDateVisible = IsDateVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isDateVisible);
        super.requestRebind();
    }
    @Override
    public void setListenerLongClickView(@Nullable android.view.View.OnLongClickListener ListenerLongClickView) {
        // Bit 0x40 reapplies the long-click listener alone.
        this.mListenerLongClickView = ListenerLongClickView;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.listenerLongClickView);
        super.requestRebind();
    }
    @Override
    public void setListenerClickView(@Nullable android.view.View.OnClickListener ListenerClickView) {
        // Bit 0x80 reapplies the click listener alone.
        this.mListenerClickView = ListenerClickView;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.listenerClickView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the updateRegistration slots: 0 is the item, 1 is its image. A true
        // result means a bit was marked and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem) object, fieldId);
            case 1 :
                return onChangeItemImage((com.draberix.stol_mobile.model.json.home.Image) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem Item, int fieldId) {
        // BR._all means the whole object changed, so every item-derived view is marked through
        // 0x1. Each other id marks only its own property bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.partner) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.video) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.showLocalLogo) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.showPartnerLogo) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.partnerUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.breadcrumb) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.type) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.plus) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.date) {
            // 0x20000 is in the date mask 0x60021 only, so a new date leaves all other views
            // untouched.
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // Property ids not listed here mark nothing and return false.
        return false;
    }
    private boolean onChangeItemImage(com.draberix.stol_mobile.model.json.home.Image ItemImage, int fieldId) {
        // Only a whole-object change on the image counts; a notification for a single image
        // property returns false and the cover stays as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them under one lock, so a setter that runs during this pass
        // marks bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so one pass sees a single consistent set of
        // values.
        com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem item = mItem;
        boolean positionLast = mPositionLast;
        Boolean isStandard = mIsStandard;
        Boolean isDateVisible = mIsDateVisible;
        android.view.View.OnLongClickListener listenerLongClickView = mListenerLongClickView;
        android.view.View.OnClickListener listenerClickView = mListenerClickView;
        // Defaults for the computed values; a value whose mask is clear is never applied to its
        // view.
        boolean dateVisible = false;
        int imgPrPartnerLogoVisible = 0;
        com.draberix.stol_mobile.model.json.home.Image itemImage = null;
        boolean itemVideo = false;
        boolean itemIsPr = false;
        java.lang.String itemPartner = null;
        java.lang.String itemPartnerUrl = null;
        int imgPrLocalNewsVisible = 0;
        java.lang.String itemTypeString = null;
        java.lang.String itemTitle = null;
        java.lang.Boolean itemPlus = null;
        com.draberix.stol_mobile.model.json.home.Breadcrumb itemBreadcrumb = null;

        // 0x5ff13 is the union of the item-dependent masks: 0x40000, 0x1, 0x2, 0x10 and the
        // property bits 0x100 to 0x10000. The date bit 0x20000 is left out because the date is
        // read further down.
        if ((dirtyFlags & 0x5ff13L) != 0) {
            if ((dirtyFlags & 0x40801L) != 0) {
                // read item.showPartnerLogo
                boolean itemShowPartnerLogo = ViewDataBinding.safeUnbox(item != null ? item.getShowPartnerLogo() : null);
                if((dirtyFlags & 0x40801L) != 0) {
                    if(itemShowPartnerLogo) {
                            // Branch bits above 0x40000 exist only in the local dirtyFlags and
                            // record which side a condition took during this pass.
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }

                // read item.showPartnerLogo ? View.VISIBLE : View.GONE
                imgPrPartnerLogoVisible = ((itemShowPartnerLogo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x41001L) != 0) {
                // With a null item, itemPartnerUrl stays null and that null still goes to
                // setPartnerUrlIcon.
                if (item != null) {
                    // read item.partnerUrl
                    itemPartnerUrl = item.getPartnerUrl();
                }
            }
            if ((dirtyFlags & 0x58001L) != 0) {
                if (item != null) {
                    // read item.plus
                    itemPlus = item.getPlus();
                    // read item.title
                    itemTitle = item.getTitle();
                }
            }
            if ((dirtyFlags & 0x40003L) != 0) {
                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                }
                // Re-registers local field 1 on whichever Image the item now holds, or on null
                // when there is none, so onChangeItemImage follows the current image.
                updateRegistration(1, itemImage);
            }
            if ((dirtyFlags & 0x40201L) != 0) {
                // read item.video
                itemVideo = ViewDataBinding.safeUnbox(item != null ? item.getVideo() : null);
            }
            // The mask includes isStandard (0x10) so that the non-PR bit 0x80000000 is set again
            // when only the theme changes, letting the background be recomputed below.
            if ((dirtyFlags & 0x40011L) != 0) {
                // read item.isPr
                itemIsPr = ViewDataBinding.safeUnbox(item != null ? item.getIsPr() : null);
                if((dirtyFlags & 0x40011L) != 0) {
                    if(itemIsPr) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            // 0x80000000 marks a non-PR item and gates the theme-based background
                            // lookup further down.
                            dirtyFlags |= 0x80000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x40101L) != 0) {
                if (item != null) {
                    // read item.partner
                    itemPartner = item.getPartner();
                }
            }
            if ((dirtyFlags & 0x40401L) != 0) {
                // read item.showLocalLogo
                boolean itemShowLocalLogo = ViewDataBinding.safeUnbox(item != null ? item.getShowLocalLogo() : null);
                if((dirtyFlags & 0x40401L) != 0) {
                    if(itemShowLocalLogo) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // read item.showLocalLogo ? View.VISIBLE : View.GONE
                imgPrLocalNewsVisible = ((itemShowLocalLogo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x42001L) != 0) {
                if (item != null) {
                    // read item.breadcrumb
                    itemBreadcrumb = item.getBreadcrumb();
                }
            }
            if ((dirtyFlags & 0x44001L) != 0) {
                if (item != null) {
                    // read item.type
                    itemTypeString = item.getType();
                }
            }
        }

        // The padding is always the list_items_margin_bottom dimension; positionLast only decides
        // which branch bit is recorded, so true and false give the same value.
        float bottomPadding = 0;
        if ((dirtyFlags & 0x40004L) != 0) {

            if ((dirtyFlags & 0x40004L) != 0) {
                if(positionLast) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }

                // read @dimen/list_items_margin_bottom
                bottomPadding = layoutItem.getResources().getDimension(R.dimen.list_items_margin_bottom);
        }

        int lblPrCrumbFirstDefaultColor = 0;
        int lblMoreDefaultColor = 0;
        int lblPrCrumbSecondDefaultColor = 0;
        int lblPrDescDefaultColor = 0;
        int lblPrDateDefaultColor = 0;
        int lblPrTitleDefaultColor = 0;
        // A null isStandard unboxes to false, so every label gets colorWhite.
        if ((dirtyFlags & 0x40010L) != 0) {
            boolean standard = ViewDataBinding.safeUnbox(isStandard);
            if((dirtyFlags & 0x40010L) != 0) {
                if(standard) {
                        dirtyFlags |= 0x10451100000L;
                }
                else {
                        dirtyFlags |= 0x8228880000L;
                }
            }
            if((dirtyFlags & 0x80000000L) != 0) {
                if(standard) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }

                // read isStandard ? @color/colorTextDateGray : @color/colorWhite
                lblPrDateDefaultColor = ((standard) ? (getColorFromResource(lblPrDate, R.color.colorTextDateGray)) : (getColorFromResource(lblPrDate, R.color.colorWhite)));
                // read isStandard ? @color/colorPrTitle : @color/colorWhite
                lblPrTitleDefaultColor = ((standard) ? (getColorFromResource(lblPrTitle, R.color.colorPrTitle)) : (getColorFromResource(lblPrTitle, R.color.colorWhite)));
                // read isStandard ? @color/colorPrBreadCrumbSecond : @color/colorWhite
                lblPrCrumbSecondDefaultColor = ((standard) ? (getColorFromResource(lblPrCrumbSecond, R.color.colorPrBreadCrumbSecond)) : (getColorFromResource(lblPrCrumbSecond, R.color.colorWhite)));
                // read isStandard ? @color/colorEventTippsFont : @color/colorWhite
                lblMoreDefaultColor = ((standard) ? (getColorFromResource(lblMore, R.color.colorEventTippsFont)) : (getColorFromResource(lblMore, R.color.colorWhite)));
                // read isStandard ? @color/colorPrBreadCrumbFirst : @color/colorWhite
                lblPrCrumbFirstDefaultColor = ((standard) ? (getColorFromResource(lblPrCrumbFirst, R.color.colorPrBreadCrumbFirst)) : (getColorFromResource(lblPrCrumbFirst, R.color.colorWhite)));
                // read isStandard ? @color/sectionTitleColor : @color/colorWhite
                lblPrDescDefaultColor = ((standard) ? (getColorFromResource(lblPrDesc, R.color.sectionTitleColor)) : (getColorFromResource(lblPrDesc, R.color.colorWhite)));
        }
        // 0x60021 covers invalidation, item.date, isDateVisible and the item.
        if ((dirtyFlags & 0x60021L) != 0) {
                // read isDateVisible
                dateVisible = ViewDataBinding.safeUnbox(isDateVisible);
            if((dirtyFlags & 0x60021L) != 0) {
                if(dateVisible) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
        }
        java.lang.String itemDate = null;
        // That bit is set only when dateVisible is true, so item.date is read only for a visible
        // date.
        if ((dirtyFlags & 0x1000000000L) != 0) {
                if (item != null) {
                    // read item.date
                    itemDate = item.getDate();
                }
        }

        android.graphics.drawable.Drawable layoutItemAndroidBackground = null;
        // Runs only for non-PR items. For example, isStandard false and isPr false selects
        // bg_all_view_darkula.
        if ((dirtyFlags & 0x80000000L) != 0) {
            // isStandard is unboxed again because this block can run when the item changed but the
            // theme did not, in which case the colour block above was skipped.
            boolean standard = ViewDataBinding.safeUnbox(isStandard);
            if((dirtyFlags & 0x40010L) != 0) {
                if(standard) {
                        dirtyFlags |= 0x10451100000L;
                }
                else {
                        dirtyFlags |= 0x8228880000L;
                }
            }
            if((dirtyFlags & 0x80000000L) != 0) {
                if(standard) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            Context context = layoutItem.getContext();
            // read isStandard ? @drawable/bg_all_view_white : @drawable/bg_all_view_darkula
            layoutItemAndroidBackground = AppCompatResources.getDrawable(context, standard ? R.drawable.bg_all_view_white : R.drawable.bg_all_view_darkula);
        }
        if ((dirtyFlags & 0x40011L) != 0) {
            // PR articles get the yellow background, others keep the standard one
            if (itemIsPr) {
                layoutItemAndroidBackground = AppCompatResources.getDrawable(layoutItem.getContext(), R.drawable.item_home_article_pr_yellow_background);
            }
        }
        else {
            layoutItemAndroidBackground = null;
        }

        java.lang.String dateFmt = null;
        // A false or null isDateVisible passes null to setFmtDate; a true one passes item.date,
        // which is null when there is no item.
        if ((dirtyFlags & 0x60021L) != 0) {
                // read isDateVisible ? item.date : null
                dateFmt = ((dateVisible) ? (itemDate) : (null));
        }

        // Each view reruns only when its mask overlaps; for example, a video change sets 0x200, so
        // only the video icon updates.
        if ((dirtyFlags & 0x40201L) != 0) {
            BindingAdapters.setVideoIcon(this.imgArticleVideo, itemVideo);
        }
        if ((dirtyFlags & 0x40003L) != 0) {
            BindingAdapters.setCoverOriginal(this.imgPrCover, itemImage);
        }
        if ((dirtyFlags & 0x40401L) != 0) {
            this.imgPrLocalNews.setVisibility(imgPrLocalNewsVisible);
        }
        if ((dirtyFlags & 0x40101L) != 0) {
            BindingAdapters.setPartnerIcon(this.imgPrPartner, itemPartner);
        }
        if ((dirtyFlags & 0x40801L) != 0) {
            this.imgPrPartnerLogo.setVisibility(imgPrPartnerLogoVisible);
        }
        // Shares imgPrPartnerLogo with the visibility step above but has its own mask, so a new
        // URL does not reset visibility and a visibility change does not reload the icon.
        if ((dirtyFlags & 0x41001L) != 0) {
            BindingAdapters.setPartnerUrlIcon(this.imgPrPartnerLogo, itemPartnerUrl);
        }
        if ((dirtyFlags & 0x40011L) != 0) {
            // A PR item gets the yellow drawable; a non-PR item gets the theme drawable chosen
            // above.
            ViewBindingAdapter.setBackground(this.layoutItem, layoutItemAndroidBackground);
        }
        if ((dirtyFlags & 0x40080L) != 0) {
            this.layoutItem.setOnClickListener(listenerClickView);
        }
        if ((dirtyFlags & 0x40040L) != 0) {
            BindingAdapters.setLongClickListener(this.layoutItem, listenerLongClickView);
        }
        if ((dirtyFlags & 0x40004L) != 0) {
            // Applied whenever positionLast changes or on invalidation, always with the same
            // dimension.
            ViewBindingAdapter.setPaddingBottom(this.layoutItem, bottomPadding);
        }
        if ((dirtyFlags & 0x40010L) != 0) {
            this.lblMore.setTextColor(lblMoreDefaultColor);
            this.lblPrCrumbFirst.setTextColor(lblPrCrumbFirstDefaultColor);
            this.lblPrCrumbSecond.setTextColor(lblPrCrumbSecondDefaultColor);
            this.lblPrDate.setTextColor(lblPrDateDefaultColor);
            this.lblPrDesc.setTextColor(lblPrDescDefaultColor);
            this.lblPrTitle.setTextColor(lblPrTitleDefaultColor);
        }
        if ((dirtyFlags & 0x40001L) != 0) {
            // These adapters take the whole item, possibly null, so they rerun on any item-level
            // change but not on single property notifications.
            BindingAdapters.tabletVisibility(this.lblMore, item);
            BindingAdapters.tabletDesc(this.lblPrDesc, item);
        }
        if ((dirtyFlags & 0x42001L) != 0) {
            BindingAdapters.setBreadcrumb(this.lblPrCrumbFirst, itemBreadcrumb);
            BindingAdapters.setBreadcrumbSecondary(this.lblPrCrumbSecond, itemBreadcrumb);
        }
        if ((dirtyFlags & 0x60021L) != 0) {
            // Reruns when the item, its date or isDateVisible changes.
            BindingAdapters.setFmtDate(this.lblPrDate, dateFmt);
        }
        if ((dirtyFlags & 0x58001L) != 0) {
            // Title and plus are passed together, so a change to either (0x10000 or 0x8000)
            // redraws the title.
            BindingAdapters.setStolTitle(this.lblPrTitle, itemTitle, itemPlus, null);
        }
        if ((dirtyFlags & 0x44001L) != 0) {
            BindingAdapters.setArticleType(this.lblPrType, itemTypeString);
        }
    }
}
