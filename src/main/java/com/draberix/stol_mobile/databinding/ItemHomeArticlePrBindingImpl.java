/*
 * Binds one article preview item to a card of cover, partner and local-news images, breadcrumb,
 * type, title, description, date and a "more" label. Setters and change callbacks only OR bits
 * into mDirtyFlags under the object lock and ask for a rebind. executeBindings later snapshots and
 * clears the flags, reads only the item fields whose bits are set, and pushes the results to the
 * views through BindingAdapters or plain view setters. The item is observed at local slot 0 and
 * its image at slot 1, so a change inside either object follows the same path. isStandard picks
 * the text colours and, for items that are not PR, the card background.
 */
package com.draberix.stol_mobile.databinding;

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

public class ItemHomeArticlePrBindingImpl extends ItemHomeArticlePrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // llPrBreadcrumb is located through its id and stored at index 13. mapBindings fills
        // indices 0 to 12 with the other views, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_pr_breadcrumb, 13);
    }

    /**
     * Bit meanings: 0x1 item, 0x2 item.image, 0x4 positionLast, 0x10 isStandard, 0x20
     * isDateVisible, 0x40 listenerClickView, 0x80 to 0x10000 single item properties, and 0x20000
     * full refresh. Higher bits are only set on the local copy inside executeBindings. Starting at
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeArticlePrBindingImpl(
            @Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        // mapBindings walks the inflated root and returns 14 slots of views, which the private
        // constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemHomeArticlePrBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // 2 is the number of observable slots: slot 0 holds the item and slot 1 holds its image.
        super(
                bindingComponent,
                root,
                2,
                (ImageView) bindings[3] /* imgArticleVideo */,
                (ImageView) bindings[1] /* imgPrCover */,
                (ImageView) bindings[4] /* imgPrLocalNews */,
                (ImageView) bindings[2] /* imgPrPartner */,
                (ImageView) bindings[5] /* imgPrPartnerLogo */,
                (ConstraintLayout) bindings[0] /* layoutItem */,
                (TextView) bindings[11] /* lblMore */,
                (TextView) bindings[6] /* lblPrCrumbFirst */,
                (TextView) bindings[7] /* lblPrCrumbSecond */,
                (TextView) bindings[12] /* lblPrDate */,
                (TextView) bindings[10] /* lblPrDesc */,
                (TextView) bindings[9] /* lblPrTitle */,
                (TextView) bindings[8] /* lblPrType */,
                (LinearLayout) bindings[13] /* llPrBreadcrumb */
        );

        // Resets the tags that mapBindings used to find these views.
        imgArticleVideo.setTag(null);
        imgPrCover.setTag(null);
        imgPrLocalNews.setTag(null);
        imgPrPartner.setTag(null);
        imgPrPartnerLogo.setTag(null);
        layoutItem.setTag(null);
        lblMore.setTag(null);
        lblPrCrumbFirst.setTag(null);
        lblPrCrumbSecond.setTag(null);
        lblPrDate.setTag(null);
        lblPrDesc.setTag(null);
        lblPrTitle.setTag(null);
        lblPrType.setTag(null);

        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);

        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20000 is the full-refresh bit. Every view-writing mask in executeBindings includes
            // it, so a single pass rewrites all views.
            mDirtyFlags = 131072L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Routes by BR id and returns false for an id this layout does not declare, so the caller
        // can tell the value was ignored.
        if (BR.item == variableId) {
            setItem((ArticlePreviewItem) variable);
        } else if (BR.positionLast == variableId) {
            // positionLast and positionFirst are unboxed to primitives, so they must be passed a
            // non-null Boolean.
            setPositionLast((boolean) variable);
        } else if (BR.positionFirst == variableId) {
            setPositionFirst((boolean) variable);
        } else if (BR.isStandard == variableId) {
            setIsStandard((Boolean) variable);
        } else if (BR.isDateVisible == variableId) {
            setIsDateVisible((Boolean) variable);
        } else if (BR.listenerClickView == variableId) {
            setListenerClickView((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable final ArticlePreviewItem item) {
        // Moves the slot-0 observer to the new item, so that only property changes on the current
        // item reach onChangeItem. requestRebind then schedules executeBindings.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setPositionLast(final boolean positionLast) {
        this.mPositionLast = positionLast;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.positionLast);
        super.requestRebind();
    }

    @Override
    public void setPositionFirst(final boolean positionFirst) {
        // Only stores the value. No dirty bit is raised and executeBindings does not read this
        // field, so no view changes.
        this.mPositionFirst = positionFirst;
    }

    @Override
    public void setIsStandard(@Nullable final Boolean isStandard) {
        this.mIsStandard = isStandard;
        synchronized (this) {
            // 0x10 drives the six text colours and, through the branch for items that are not PR,
            // the card background.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isStandard);
        super.requestRebind();
    }

    @Override
    public void setIsDateVisible(@Nullable final Boolean isDateVisible) {
        this.mIsDateVisible = isDateVisible;
        synchronized (this) {
            // 0x20 affects only the date label.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isDateVisible);
        super.requestRebind();
    }

    @Override
    public void setListenerClickView(@Nullable final View.OnClickListener listenerClickView) {
        this.mListenerClickView = listenerClickView;
        synchronized (this) {
            // 0x40 only rewrites the click listener on layoutItem.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.listenerClickView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true makes the base
        // class request a rebind for the bits just set. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeItem(
                        (ArticlePreviewItem) object,
                        fieldId
                );
            case 1:
                return onChangeItemImage(
                        (Image) object,
                        fieldId
                );
        }
        return false;
    }

    private boolean onChangeItem(
            final ArticlePreviewItem item,
            final int fieldId
    ) {
        // _all means the whole item changed, so it is treated like setting a new item (0x1). Each
        // later branch marks exactly one property bit.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.image) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.partner) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.video) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.showLocalLogo) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == BR.showPartnerLogo) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == BR.partnerUrl) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == BR.breadcrumb) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == BR.type) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == BR.plus) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == BR.date) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // Any other property id, isPr among them, returns false. Only a full-item notification or
        // setItem refreshes the background.
        return false;
    }

    private boolean onChangeItemImage(
            final Image itemImage,
            final int fieldId
    ) {
        // Only a whole-image notification counts; field-level ids on the image are ignored.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A setter that runs during this pass then sets its bit
        // for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final ArticlePreviewItem item = mItem;
        final boolean positionLast = mPositionLast;
        final Boolean isStandard = mIsStandard;
        final Boolean isDateVisible = mIsDateVisible;
        final View.OnClickListener listenerClickView = mListenerClickView;

        // Defaults for blocks that are skipped. A skipped value is never written, because each
        // write block below uses the same mask as its read block.
        int isItemShowPartnerLogoViewVISIBLEViewGONE = 0;
        boolean isItemVideo = false;
        Image itemImage = null;
        Boolean itemPlus = null;
        String itemPartnerUrl = null;
        String itemPartner = null;
        int isItemShowLocalLogoViewVISIBLEViewGONE = 0;
        String itemTitle = null;
        boolean isItemIsPr = false;
        Breadcrumb itemBreadcrumb = null;
        String itemType = null;
        float layoutItemDimensionListItemsMarginBottom = 0;
        int isStandardColorTextDateGrayColorWhite = 0;
        int isStandardColorPrTitleColorWhite = 0;
        int isStandardColorPrBreadCrumbSecondColorWhite = 0;
        int isStandardColorEventTippsFontColorWhite = 0;
        int isStandardColorPrBreadCrumbFirstColorWhite = 0;
        int isStandardColorSectionTitleColorColorWhite = 0;
        boolean isDateVisibleGetBoolean0 = false;
        String itemDate = null;
        Drawable standardBackground = null;
        Drawable layoutItemBackground = null;
        String fmtDateIsDateVisibleItemDate = null;

        // Each read block tests the item bit 0x1, the full-refresh bit 0x20000 and the bit of the
        // property it reads; here 0x400 stands for showPartnerLogo. A null item leaves the default
        // of false, so the partner logo becomes GONE.
        if ((dirtyFlags & 0x20401L) != 0) {
            boolean isItemShowPartnerLogo = false;
            if (item != null) {
                // read item.showPartnerLogo
                isItemShowPartnerLogo = ViewDataBinding.safeUnbox(item.getShowPartnerLogo());
            }
            if ((dirtyFlags & 0x20401L) != 0) {
                if (isItemShowPartnerLogo) {
                    // These high bits only record which branch was taken, on the local copy.
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
            if (!isItemShowPartnerLogo) {
                isItemShowPartnerLogoViewVISIBLEViewGONE = View.GONE;
            } else {
                isItemShowPartnerLogoViewVISIBLEViewGONE = View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x20801L) != 0) {
            if (item != null) {
                // read item.partnerUrl
                itemPartnerUrl = item.getPartnerUrl();
            }
        }
        if ((dirtyFlags & 0x2c001L) != 0) {
            if (item != null) {
                // read item.plus
                itemPlus = item.getPlus();
                // read item.title
                itemTitle = item.getTitle();
            }
        }
        if ((dirtyFlags & 0x20003L) != 0) {
            if (item != null) {
                // read item.image
                itemImage = item.getImage();
            }
            // Re-registering slot 1 whenever the item or image may have changed moves the observer
            // to the current Image. It drops the observer when the item or its image is null.
            updateRegistration(1, itemImage);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
            if (item != null) {
                // read item.video
                isItemVideo = ViewDataBinding.safeUnbox(item.getVideo());
            }
        }
        // isPr has no property bit of its own. It is read when the item (0x1) or isStandard (0x10)
        // changes, because the background depends on both. For an item that is not PR it sets
        // 0x40000000, which enables the standard-background block further down.
        if ((dirtyFlags & 0x20011L) != 0) {
            if (item != null) {
                // read item.isPr
                isItemIsPr = ViewDataBinding.safeUnbox(item.getIsPr());
            }
            if ((dirtyFlags & 0x20011L) != 0) {
                if (isItemIsPr) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        }
        if ((dirtyFlags & 0x20081L) != 0) {
            if (item != null) {
                // read item.partner
                itemPartner = item.getPartner();
            }
        }
        if ((dirtyFlags & 0x20201L) != 0) {
            boolean isItemShowLocalLogo = false;
            if (item != null) {
                // read item.showLocalLogo
                isItemShowLocalLogo = ViewDataBinding.safeUnbox(item.getShowLocalLogo());
            }
            if ((dirtyFlags & 0x20201L) != 0) {
                if (isItemShowLocalLogo) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if (!isItemShowLocalLogo) {
                isItemShowLocalLogoViewVISIBLEViewGONE = View.GONE;
            } else {
                isItemShowLocalLogoViewVISIBLEViewGONE = View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x21001L) != 0) {
            if (item != null) {
                // read item.breadcrumb
                itemBreadcrumb = item.getBreadcrumb();
            }
        }
        if ((dirtyFlags & 0x22001L) != 0) {
            if (item != null) {
                // read item.type
                itemType = item.getType();
            }
        }
        // The padding is the same dimension resource whatever positionLast holds; the flag only
        // triggers the refresh.
        if ((dirtyFlags & 0x20004L) != 0) {
            if ((dirtyFlags & 0x20004L) != 0) {
                if (positionLast) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            // read @dimen/list_items_margin_bottom
            layoutItemDimensionListItemsMarginBottom = layoutItem.getResources().getDimension(R.dimen.list_items_margin_bottom);
        }
        // A null isStandard unboxes to false. Example: with isStandard true, lblPrDate gets
        // colorTextDateGray; with false or null, every label here gets colorWhite.
        if ((dirtyFlags & 0x20010L) != 0) {
            // read isStandard.booleanValue()
            final boolean isStandardGetBoolean0 = ViewDataBinding.safeUnbox(isStandard);
            if ((dirtyFlags & 0x20010L) != 0) {
                if (isStandardGetBoolean0) {
                    dirtyFlags |= 0x8228880000L;
                } else {
                    dirtyFlags |= 0x4114440000L;
                }
            }
            if ((dirtyFlags & 0x40000000L) != 0) {
                if (isStandardGetBoolean0) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }

            // read isStandard.booleanValue() ? @color/colorTextDateGray : @color/colorWhite
            isStandardColorTextDateGrayColorWhite = isStandardGetBoolean0 ? getColorFromResource(lblPrDate, R.color.colorTextDateGray) : getColorFromResource(lblPrDate, R.color.colorWhite);
            // read isStandard.booleanValue() ? @color/colorPrTitle : @color/colorWhite
            isStandardColorPrTitleColorWhite = isStandardGetBoolean0 ? getColorFromResource(lblPrTitle, R.color.colorPrTitle) : getColorFromResource(lblPrTitle, R.color.colorWhite);
            // read isStandard.booleanValue() ? @color/colorPrBreadCrumbSecond : @color/colorWhite
            isStandardColorPrBreadCrumbSecondColorWhite = isStandardGetBoolean0 ? getColorFromResource(lblPrCrumbSecond, R.color.colorPrBreadCrumbSecond) : getColorFromResource(lblPrCrumbSecond, R.color.colorWhite);
            // read isStandard.booleanValue() ? @color/colorEventTippsFont : @color/colorWhite
            isStandardColorEventTippsFontColorWhite = isStandardGetBoolean0 ? getColorFromResource(lblMore, R.color.colorEventTippsFont) : getColorFromResource(lblMore, R.color.colorWhite);
            // read isStandard.booleanValue() ? @color/colorPrBreadCrumbFirst : @color/colorWhite
            isStandardColorPrBreadCrumbFirstColorWhite = isStandardGetBoolean0 ? getColorFromResource(lblPrCrumbFirst, R.color.colorPrBreadCrumbFirst) : getColorFromResource(lblPrCrumbFirst, R.color.colorWhite);
            // read isStandard.booleanValue() ? @color/sectionTitleColor : @color/colorWhite
            isStandardColorSectionTitleColorColorWhite = isStandardGetBoolean0 ? getColorFromResource(lblPrDesc, R.color.sectionTitleColor) : getColorFromResource(lblPrDesc, R.color.colorWhite);
        }
        // 0x30021 covers the item, date (0x10000), isDateVisible and full refresh. When the flag
        // is true, bit 0x800000000 is set, and only then is item.date read below.
        if ((dirtyFlags & 0x30021L) != 0) {
            // read isDateVisible.booleanValue()
            isDateVisibleGetBoolean0 = ViewDataBinding.safeUnbox(isDateVisible);
            if ((dirtyFlags & 0x30021L) != 0) {
                if (isDateVisibleGetBoolean0) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
        }
        if ((dirtyFlags & 0x800000000L) != 0) {
            if (item != null) {
                // read item.date
                itemDate = item.getDate();
            }
        }
        // Runs only when the isPr block saw an item that is not PR, and computes the background
        // the next block uses. Example: isStandard true gives bg_all_view_white; false or null
        // gives bg_all_view_darkula.
        if ((dirtyFlags & 0x40000000L) != 0) {
            // read isStandard.booleanValue()
            final boolean isStandardGetBoolean0 = ViewDataBinding.safeUnbox(isStandard);
            if ((dirtyFlags & 0x20010L) != 0) {
                if (isStandardGetBoolean0) {
                    dirtyFlags |= 0x8228880000L;
                } else {
                    dirtyFlags |= 0x4114440000L;
                }
            }
            if ((dirtyFlags & 0x40000000L) != 0) {
                if (isStandardGetBoolean0) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            // read isStandard ? @drawable/bg_all_view_white : @drawable/bg_all_view_darkula
            standardBackground = isStandardGetBoolean0 ? AppCompatResources.getDrawable(layoutItem.getContext(), R.drawable.bg_all_view_white) : AppCompatResources.getDrawable(layoutItem.getContext(), R.drawable.bg_all_view_darkula);
        }
        // Must follow the block above, because an item that is not PR takes standardBackground. A
        // PR item gets the yellow drawable whatever isStandard holds.
        if ((dirtyFlags & 0x20011L) != 0) {
            // read isPr ? @drawable/item_home_article_pr_yellow_background : standard background
            layoutItemBackground = isItemIsPr ? AppCompatResources.getDrawable(layoutItem.getContext(), R.drawable.item_home_article_pr_yellow_background) : standardBackground;
        }
        // Example: isDateVisible false passes null to setFmtDate even when the item has a date.
        // True passes item.date, which is itself null when the item is null.
        if ((dirtyFlags & 0x30021L) != 0) {
            // read isDateVisible ? item.date : null
            fmtDateIsDateVisibleItemDate = isDateVisibleGetBoolean0 ? itemDate : null;
        }

        if ((dirtyFlags & 0x20101L) != 0) {
            BindingAdapters.setVideoIcon(this.imgArticleVideo, isItemVideo);
        }
        if ((dirtyFlags & 0x20003L) != 0) {
            BindingAdapters.setCoverOriginal(this.imgPrCover, itemImage);
        }
        if ((dirtyFlags & 0x20201L) != 0) {
            this.imgPrLocalNews.setVisibility(isItemShowLocalLogoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
            BindingAdapters.setPartnerIcon(this.imgPrPartner, itemPartner);
        }
        // imgPrPartnerLogo is written twice and independently: its visibility comes from
        // showPartnerLogo and its image from partnerUrl.
        if ((dirtyFlags & 0x20401L) != 0) {
            this.imgPrPartnerLogo.setVisibility(isItemShowPartnerLogoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20801L) != 0) {
            BindingAdapters.setPartnerUrlIcon(this.imgPrPartnerLogo, itemPartnerUrl);
        }
        if ((dirtyFlags & 0x20040L) != 0) {
            // A null listener is passed through as well, replacing any listener set earlier.
            this.layoutItem.setOnClickListener(listenerClickView);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
            ViewBindingAdapter.setBackground(this.layoutItem, layoutItemBackground);
        }
        if ((dirtyFlags & 0x20004L) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.layoutItem, layoutItemDimensionListItemsMarginBottom);
        }
        if ((dirtyFlags & 0x20010L) != 0) {
            this.lblMore.setTextColor(isStandardColorEventTippsFontColorWhite);
            this.lblPrCrumbFirst.setTextColor(isStandardColorPrBreadCrumbFirstColorWhite);
            this.lblPrCrumbSecond.setTextColor(isStandardColorPrBreadCrumbSecondColorWhite);
            this.lblPrDate.setTextColor(isStandardColorTextDateGrayColorWhite);
            this.lblPrDesc.setTextColor(isStandardColorSectionTitleColorColorWhite);
            this.lblPrTitle.setTextColor(isStandardColorPrTitleColorWhite);
        }
        if ((dirtyFlags & 0x20001L) != 0) {
            // Both adapters receive the whole item, so they rerun on a new item or full refresh
            // but not on a single-property notification.
            BindingAdapters.tabletVisibility(this.lblMore, item);
            BindingAdapters.tabletDesc(this.lblPrDesc, item);
        }
        if ((dirtyFlags & 0x21001L) != 0) {
            // Both breadcrumb labels read the same Breadcrumb object; null is passed through when
            // the item is null.
            BindingAdapters.setBreadcrumb(this.lblPrCrumbFirst, itemBreadcrumb);
            BindingAdapters.setBreadcrumbSecondary(this.lblPrCrumbSecond, itemBreadcrumb);
        }
        if ((dirtyFlags & 0x30021L) != 0) {
            BindingAdapters.setFmtDate(this.lblPrDate, fmtDateIsDateVisibleItemDate);
        }
        if ((dirtyFlags & 0x2c001L) != 0) {
            // Mask 0x2c001 includes title (0x4000) and plus (0x8000), so a change to either
            // rewrites the title with both values.
            BindingAdapters.setStolTitle(this.lblPrTitle, itemTitle, itemPlus, null);
        }
        if ((dirtyFlags & 0x22001L) != 0) {
            BindingAdapters.setArticleType(this.lblPrType, itemType);
        }
    }
}
