/*
 * Keeps the views of an article row in step with an ArticlePreviewItem, an isStandard flag and a
 * click listener. Setters and change callbacks only record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, reads just the item values
 * the set bits need, and writes to each view whose mask matches. The item and its image are
 * watched through observable slots 0 and 1, so property changes on either come back through
 * onFieldChange. The row background is chosen first by item.isPr and then by isStandard, and five
 * text colours follow isStandard.
 */
package com.draberix.stol_mobile.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;

/**
 * Extends the binding type that declares the view fields and the mItem, mIsStandard and
 * mListenerClickView variables that this class reads and writes.
 */
public class ItemHomeArticleEmphasizeBindingImpl extends ItemHomeArticleEmphasizeBinding {

    /**
     * Null because the layout pulls in no other binding layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id instead of by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the breadcrumb container is found this way, and it is stored at slot 12 of the
        // bindings array.
        sViewsWithIds.put(R.id.ll_pr_breadcrumb, 12);
    }
    /**
     * Bit set of pending changes, guarded by synchronized(this); the flag mapping at the end of
     * the class gives each bit's meaning. Starting at -1 sets every bit, so the binding reports
     * pending work even before the constructor's invalidateAll narrows it to 0x2000.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeArticleEmphasizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array, indices 0 to 12, which the private constructor casts
        // into the individual view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemHomeArticleEmphasizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 watches the item and slot 1 its image,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Clears the tags on the views found through binding tags; llPrBreadcrumb, found by id,
        // keeps its tag.
        this.imgArticleVideo.setTag(null);
        this.imgPrCover.setTag(null);
        this.imgPrLocalNews.setTag(null);
        this.imgPrPartner.setTag(null);
        this.imgPrPartnerLogo.setTag(null);
        this.layoutItem.setTag(null);
        this.lblMore.setTag(null);
        this.lblPrCrumbFirst.setTag(null);
        this.lblPrCrumbSecond.setTag(null);
        this.lblPrDesc.setTag(null);
        this.lblPrTitle.setTag(null);
        this.lblPrType.setTag(null);
        // Links the root view to this binding, so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // Schedules the first full bind, so every view gets its values even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 13 is part of every mask in executeBindings, so it
                // already covers any bits that were pending.
                mDirtyFlags = 0x2000L;
        }
        // Defers the actual view writes to executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bit 13 from invalidateAll. There are no nested
            // bindings to ask, so the flags alone decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value to its typed setter by BR id. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem) variable);
        }
        else if (BR.isStandard == variableId) {
            setIsStandard((java.lang.Boolean) variable);
        }
        else if (BR.listenerClickView == variableId) {
            setListenerClickView((android.view.View.OnClickListener) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem Item) {
        // Moves slot 0's change listener from the previous item to the new one before storing it,
        // so property changes on the new item arrive in onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0 is in every item mask, so replacing the item re-reads all item fields. For
            // example, 0x1 & 0x3801 is non-zero, so the title is set again.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its own item variable changed.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setIsStandard(@Nullable java.lang.Boolean IsStandard) {
        // No registration here, because a plain Boolean cannot be observed. Only this setter
        // triggers the updates that depend on isStandard.
        this.mIsStandard = IsStandard;
        synchronized(this) {
            // Bit 2 drives the five text colours and, together with item.isPr, the row background.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isStandard);
        super.requestRebind();
    }
    public void setListenerClickView(@Nullable android.view.View.OnClickListener ListenerClickView) {
        this.mListenerClickView = ListenerClickView;
        synchronized(this) {
            // Bit 3 is left out of the outer item guard and appears only in mask 0x2008. A
            // listener-only change therefore skips every item read and just reattaches the click
            // listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listenerClickView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 for the item, 1 for its
        // image. Returning true makes the framework request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem) object, fieldId);
            case 1 :
                return onChangeItemImage((com.draberix.stol_mobile.model.json.home.Image) object, fieldId);
        }
        // Only slots 0 and 1 are ever registered, so any other id is ignored.
        return false;
    }
    // maps the changed property id of the item to its dirty flag
    private boolean onChangeItem(com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem Item, int fieldId) {
        // BR._all stands for a change to the whole object. It sets bit 0, which is in every
        // item mask, so all item views are re-read.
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
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.video) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.type) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showLocalLogo) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.showPartnerLogo) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.partnerUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.breadcrumb) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            // Both this id and BR.plus feed the title view. Bits 11 and 12 share mask 0x3801, so
            // either change re-reads both title and plus.
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.plus) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Any other property id leaves the flags untouched and requests no rebind.
        return false;
    }
    /**
     * Only a whole-object change on the image counts. It sets the same bit 1 as the item's image
     * property, so both paths rerun setCoverOriginal.
     */
    private boolean onChangeItemImage(com.draberix.stol_mobile.model.json.home.Image Image, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Changes to single image properties return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and zeroes the field in one locked step. A setter that runs
        // during this pass then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default (0, null or false) unless the block that computes it runs.
        // The write blocks further down use the same masks, so a value is only written to a view
        // in a pass that also computed it.
        int androidxDatabindingViewDataBindingSafeUnboxItemShowPartnerLogoInt0 = 0;
        java.lang.String itemPartnerUrl = null;
        // Copied once into locals, so the whole pass works on one item and one isStandard value.
        com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem item = mItem;
        java.lang.Boolean itemPlus = null;
        java.lang.String itemTitle = null;
        com.draberix.stol_mobile.model.json.home.Image itemImage = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemShowLocalLogoInt0 = 0;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxItemVideo = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemVideo_foregroundExpandBooleanboolean0 = false;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxItemShowPartnerLogo = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemShowPartnerLogo_foregroundExpandBooleanboolean0 = false;
        int isStandardLblMoreAndroidColorColorEventTippsFontLblMoreAndroidColorColorWhiteLblMoreAndroidColorColorWhite = 0;
        java.lang.Boolean isStandard = mIsStandard;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsStandard_foregroundExpandBooleanboolean0 = false;
        boolean isStandard_foregroundExpandBooleanboolean0 = false;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxItemShowLocalLogo = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemShowLocalLogo_foregroundExpandBooleanboolean0 = false;
        Drawable layoutItemBackground = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxItemIsPr = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsPr_foregroundExpandBooleanboolean0 = false;
        int isStandardLblPrCrumbFirstAndroidColorColorPrBreadCrumbFirstLblPrCrumbFirstAndroidColorColorWhiteLblPrCrumbFirstAndroidColorColorWhite = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsStandardAndroidColorColorWhiteIsStandardAndroidColorColorPrTitle = 0;
        Drawable isStandardLayoutItemGetContextDrawableBgAllViewWhiteLayoutItemGetContextDrawableBgAllViewDarkula = null;
        java.lang.String itemPartner = null;
        com.draberix.stol_mobile.model.json.home.Breadcrumb itemBreadcrumb = null;
        int isStandardLblPrCrumbSecondAndroidColorColorPrBreadCrumbSecondLblPrCrumbSecondAndroidColorColorWhiteLblPrCrumbSecondAndroidColorColorWhite = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsStandardAndroidColorColorWhiteIsStandardAndroidColorSectionTitleColor = 0;
        java.lang.String itemType = null;

        // The outer guard 0x3ff7 covers every bit from 0 to 13 except bit 3. For example, a
        // listener-only change gives 0x8 & 0x3ff7 = 0, so no item getter runs.
        if ((dirtyFlags & 0x3ff7L) != 0) {


            // A null item or a null showPartnerLogo unboxes to false, which gives View.GONE.
            if ((dirtyFlags & 0x2101L) != 0) {

                    // read item != null ? item.showPartnerLogo : null
                    androidxDatabindingViewDataBindingSafeUnboxItemShowPartnerLogo = (item != null) ? item.getShowPartnerLogo() : null;
                    // read ViewDataBinding.safeUnbox(item != null ? item.showPartnerLogo : null)
                    androidxDatabindingViewDataBindingSafeUnboxItemShowPartnerLogo_foregroundExpandBooleanboolean0 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxItemShowPartnerLogo);
                if((dirtyFlags & 0x2101L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemShowPartnerLogo_foregroundExpandBooleanboolean0) {
                            // Branch bits like this one are set only in the local copy, never in
                            // mDirtyFlags, so they last for this pass only.
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                    // read ViewDataBinding.safeUnbox(item != null ? item.showPartnerLogo : null) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxItemShowPartnerLogoInt0 = ((androidxDatabindingViewDataBindingSafeUnboxItemShowPartnerLogo_foregroundExpandBooleanboolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null item leaves itemPartnerUrl null, and setPartnerUrlIcon then receives null.
            if ((dirtyFlags & 0x2201L) != 0) {
                if (item != null) {
                        // read item.partnerUrl
                        itemPartnerUrl = item.getPartnerUrl();
                }
            }
            // isPr is read even when only isStandard changed (bit 2 is in 0x2005), because the
            // background depends on both values.
            if ((dirtyFlags & 0x2005L) != 0) {

                    // read item != null ? item.isPr : null
                    androidxDatabindingViewDataBindingSafeUnboxItemIsPr = (item != null) ? item.getIsPr() : null;
                    // read ViewDataBinding.safeUnbox(item != null ? item.isPr : null)
                    androidxDatabindingViewDataBindingSafeUnboxItemIsPr_foregroundExpandBooleanboolean0 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxItemIsPr);
                if((dirtyFlags & 0x2005L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemIsPr_foregroundExpandBooleanboolean0) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            // A false isPr sets bit 24 (0x1000000), and that bit is what lets the
                            // isStandard drawable lookup run later. For example, a null isPr
                            // unboxes to false and takes this path.
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x2011L) != 0) {
                if (item != null) {
                        // read item.partner
                        itemPartner = item.getPartner();
                }
            }
            // Both getters run together, so setStolTitle always gets a matching title and plus. A
            // null item leaves both null.
            if ((dirtyFlags & 0x3801L) != 0) {
                if (item != null) {
                        // read item.plus
                        itemPlus = item.getPlus();
                        // read item.title
                        itemTitle = item.getTitle();
                }
            }
            if ((dirtyFlags & 0x2003L) != 0) {

                    // read item != null ? item.image : null
                    itemImage = (item != null) ? item.getImage() : null;
                    // Re-registers slot 1 on the current image, so a whole-object change on this
                    // image reaches onChangeItemImage and a change on an image no longer held does
                    // not.
                    updateRegistration(1, itemImage);
            }
            // A null item or a null showLocalLogo unboxes to false, so imgPrLocalNews becomes
            // View.GONE.
            if ((dirtyFlags & 0x2081L) != 0) {

                    // read item != null ? item.showLocalLogo : null
                    androidxDatabindingViewDataBindingSafeUnboxItemShowLocalLogo = (item != null) ? item.getShowLocalLogo() : null;
                    // read ViewDataBinding.safeUnbox(item != null ? item.showLocalLogo : null)
                    androidxDatabindingViewDataBindingSafeUnboxItemShowLocalLogo_foregroundExpandBooleanboolean0 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxItemShowLocalLogo);
                if((dirtyFlags & 0x2081L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemShowLocalLogo_foregroundExpandBooleanboolean0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read ViewDataBinding.safeUnbox(item != null ? item.showLocalLogo : null) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxItemShowLocalLogoInt0 = ((androidxDatabindingViewDataBindingSafeUnboxItemShowLocalLogo_foregroundExpandBooleanboolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only unboxed here: setVideoIcon receives false when the item or its video flag is
            // null.
            if ((dirtyFlags & 0x2021L) != 0) {

                    // read item != null ? item.video : null
                    androidxDatabindingViewDataBindingSafeUnboxItemVideo = (item != null) ? item.getVideo() : null;
                    // read ViewDataBinding.safeUnbox(item != null ? item.video : null)
                    androidxDatabindingViewDataBindingSafeUnboxItemVideo_foregroundExpandBooleanboolean0 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxItemVideo);
            }
            // A null item leaves itemBreadcrumb null for both breadcrumb adapters.
            if ((dirtyFlags & 0x2401L) != 0) {
                if (item != null) {
                        // read item.breadcrumb
                        itemBreadcrumb = item.getBreadcrumb();
                }
            }
            if ((dirtyFlags & 0x2041L) != 0) {
                if (item != null) {
                        // read item.type
                        itemType = item.getType();
                }
            }
        }
        // This block sits outside the item guard and needs bit 2 or bit 13. A null isStandard
        // unboxes to false and picks colorWhite for all five labels.
        if ((dirtyFlags & 0x2004L) != 0) {

                // read ViewDataBinding.safeUnbox(isStandard)
                androidxDatabindingViewDataBindingSafeUnboxIsStandard_foregroundExpandBooleanboolean0 = androidx.databinding.ViewDataBinding.safeUnbox(isStandard);
            if((dirtyFlags & 0x2004L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsStandard_foregroundExpandBooleanboolean0) {
                        dirtyFlags |= 0x88a20000L;
                }
                else {
                        dirtyFlags |= 0x44510000L;
                }
            }
            if((dirtyFlags & 0x1000000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsStandard_foregroundExpandBooleanboolean0) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read isStandard ? @color/colorEventTippsFont : @color/colorWhite
                isStandardLblMoreAndroidColorColorEventTippsFontLblMoreAndroidColorColorWhiteLblMoreAndroidColorColorWhite = ((androidxDatabindingViewDataBindingSafeUnboxIsStandard_foregroundExpandBooleanboolean0) ? (getColorFromResource(lblMore, R.color.colorEventTippsFont)) : (getColorFromResource(lblMore, R.color.colorWhite)));
                // read isStandard ? @color/colorPrTitle : @color/colorWhite
                androidxDatabindingViewDataBindingSafeUnboxIsStandardAndroidColorColorWhiteIsStandardAndroidColorColorPrTitle = ((androidxDatabindingViewDataBindingSafeUnboxIsStandard_foregroundExpandBooleanboolean0) ? (getColorFromResource(lblPrTitle, R.color.colorPrTitle)) : (getColorFromResource(lblPrTitle, R.color.colorWhite)));
                // read isStandard ? @color/colorPrBreadCrumbFirst : @color/colorWhite
                isStandardLblPrCrumbFirstAndroidColorColorPrBreadCrumbFirstLblPrCrumbFirstAndroidColorColorWhiteLblPrCrumbFirstAndroidColorColorWhite = ((androidxDatabindingViewDataBindingSafeUnboxIsStandard_foregroundExpandBooleanboolean0) ? (getColorFromResource(lblPrCrumbFirst, R.color.colorPrBreadCrumbFirst)) : (getColorFromResource(lblPrCrumbFirst, R.color.colorWhite)));
                // read isStandard ? @color/colorPrBreadCrumbSecond : @color/colorWhite
                isStandardLblPrCrumbSecondAndroidColorColorPrBreadCrumbSecondLblPrCrumbSecondAndroidColorColorWhiteLblPrCrumbSecondAndroidColorColorWhite = ((androidxDatabindingViewDataBindingSafeUnboxIsStandard_foregroundExpandBooleanboolean0) ? (getColorFromResource(lblPrCrumbSecond, R.color.colorPrBreadCrumbSecond)) : (getColorFromResource(lblPrCrumbSecond, R.color.colorWhite)));
                // read isStandard ? @color/sectionTitleColor : @color/colorWhite
                androidxDatabindingViewDataBindingSafeUnboxIsStandardAndroidColorColorWhiteIsStandardAndroidColorSectionTitleColor = ((androidxDatabindingViewDataBindingSafeUnboxIsStandard_foregroundExpandBooleanboolean0) ? (getColorFromResource(lblPrDesc, R.color.sectionTitleColor)) : (getColorFromResource(lblPrDesc, R.color.colorWhite)));
        }
        // Runs only when isPr came out false in this pass, so the isStandard drawable is loaded
        // only when it will be shown. When isPr is true, this local stays null and the ternary
        // never picks it.
        if ((dirtyFlags & 0x1000000L) != 0) {

                // read ViewDataBinding.safeUnbox(isStandard)
                isStandard_foregroundExpandBooleanboolean0 = androidx.databinding.ViewDataBinding.safeUnbox(isStandard);
            if((dirtyFlags & 0x2004L) != 0) {
                if(isStandard_foregroundExpandBooleanboolean0) {
                        dirtyFlags |= 0x88a20000L;
                }
                else {
                        dirtyFlags |= 0x44510000L;
                }
            }
            if((dirtyFlags & 0x1000000L) != 0) {
                if(isStandard_foregroundExpandBooleanboolean0) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read isStandard ? @drawable/bg_all_view_white : @drawable/bg_all_view_darkula
                isStandardLayoutItemGetContextDrawableBgAllViewWhiteLayoutItemGetContextDrawableBgAllViewDarkula = ((isStandard_foregroundExpandBooleanboolean0) ? (AppCompatResources.getDrawable(layoutItem.getContext(), R.drawable.bg_all_view_white)) : (AppCompatResources.getDrawable(layoutItem.getContext(), R.drawable.bg_all_view_darkula)));
        }
        // Example: isPr true gives the yellow background whatever isStandard is. isPr false with
        // isStandard true gives bg_all_view_white, and isPr false with isStandard false or null
        // gives bg_all_view_darkula.
        if ((dirtyFlags & 0x2005L) != 0) {

                // read item.isPr ? @drawable/item_home_article_pr_yellow_background : (isStandard ? @drawable/bg_all_view_white : @drawable/bg_all_view_darkula)
                layoutItemBackground = ((androidxDatabindingViewDataBindingSafeUnboxItemIsPr_foregroundExpandBooleanboolean0) ? (AppCompatResources.getDrawable(layoutItem.getContext(), R.drawable.item_home_article_pr_yellow_background)) : (isStandardLayoutItemGetContextDrawableBgAllViewWhiteLayoutItemGetContextDrawableBgAllViewDarkula));
        }
        // Needs item or video changes (0x20) or a full bind; isStandard changes do not touch the
        // icon.
        if ((dirtyFlags & 0x2021L) != 0) {

                // read com.draberix.stol_mobile.view.adapters.BindingAdapters.setVideoIcon(imgArticleVideo, item.video)
                com.draberix.stol_mobile.view.adapters.BindingAdapters.setVideoIcon(this.imgArticleVideo, androidxDatabindingViewDataBindingSafeUnboxItemVideo_foregroundExpandBooleanboolean0);
        }
        // setCoverOriginal receives null when the item or its image is absent.
        if ((dirtyFlags & 0x2003L) != 0) {

                // read com.draberix.stol_mobile.view.adapters.BindingAdapters.setCoverOriginal(imgPrCover, item.image)
                com.draberix.stol_mobile.view.adapters.BindingAdapters.setCoverOriginal(this.imgPrCover, itemImage);
        }
        // Applies the visibility computed under the same 0x2081 mask.
        if ((dirtyFlags & 0x2081L) != 0) {

                // read imgPrLocalNews.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(item.showLocalLogo) ? View.VISIBLE : View.GONE)
                this.imgPrLocalNews.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemShowLocalLogoInt0);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

                // read com.draberix.stol_mobile.view.adapters.BindingAdapters.setPartnerIcon(imgPrPartner, item.partner)
                com.draberix.stol_mobile.view.adapters.BindingAdapters.setPartnerIcon(this.imgPrPartner, itemPartner);
        }
        // imgPrPartnerLogo is written by two blocks: visibility from showPartnerLogo first, then
        // setPartnerUrlIcon from partnerUrl. When both masks match, they run in that order.
        if ((dirtyFlags & 0x2101L) != 0) {

                // read imgPrPartnerLogo.setVisibility(ViewDataBinding.safeUnbox(item.showPartnerLogo) ? View.VISIBLE : View.GONE)
                this.imgPrPartnerLogo.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemShowPartnerLogoInt0);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

                // read com.draberix.stol_mobile.view.adapters.BindingAdapters.setPartnerUrlIcon(imgPrPartnerLogo, item.partnerUrl)
                com.draberix.stol_mobile.view.adapters.BindingAdapters.setPartnerUrlIcon(this.imgPrPartnerLogo, itemPartnerUrl);
        }
        if ((dirtyFlags & 0x2005L) != 0) {

                // read androidx.databinding.adapters.ViewBindingAdapter.setBackground(layoutItem, item.isPr ? @drawable/item_home_article_pr_yellow_background : isStandard background)
                ViewBindingAdapter.setBackground(this.layoutItem, layoutItemBackground);
        }
        // The listener is set only on layoutItem; no child view gets one here.
        if ((dirtyFlags & 0x2008L) != 0) {

                // read layoutItem.setOnClickListener(listenerClickView)
                this.layoutItem.setOnClickListener(mListenerClickView);
        }
        // Applies the colours computed under the same 0x2004 mask earlier in this pass.
        if ((dirtyFlags & 0x2004L) != 0) {

                // read lblMore.setTextColor(isStandard ? @color/colorEventTippsFont : @color/colorWhite)
                this.lblMore.setTextColor(isStandardLblMoreAndroidColorColorEventTippsFontLblMoreAndroidColorColorWhiteLblMoreAndroidColorColorWhite);
                // read lblPrCrumbFirst.setTextColor(isStandard ? @color/colorPrBreadCrumbFirst : @color/colorWhite)
                this.lblPrCrumbFirst.setTextColor(isStandardLblPrCrumbFirstAndroidColorColorPrBreadCrumbFirstLblPrCrumbFirstAndroidColorColorWhiteLblPrCrumbFirstAndroidColorColorWhite);
                // read lblPrCrumbSecond.setTextColor(isStandard ? @color/colorPrBreadCrumbSecond : @color/colorWhite)
                this.lblPrCrumbSecond.setTextColor(isStandardLblPrCrumbSecondAndroidColorColorPrBreadCrumbSecondLblPrCrumbSecondAndroidColorColorWhiteLblPrCrumbSecondAndroidColorColorWhite);
                // read lblPrDesc.setTextColor(isStandard ? @color/sectionTitleColor : @color/colorWhite)
                this.lblPrDesc.setTextColor(androidxDatabindingViewDataBindingSafeUnboxIsStandardAndroidColorColorWhiteIsStandardAndroidColorSectionTitleColor);
                // read lblPrTitle.setTextColor(isStandard ? @color/colorPrTitle : @color/colorWhite)
                this.lblPrTitle.setTextColor(androidxDatabindingViewDataBindingSafeUnboxIsStandardAndroidColorColorWhiteIsStandardAndroidColorColorPrTitle);
        }
        // These adapters take the whole item, so only bit 0 or bit 13 reruns them. A title change
        // gives 0x800 & 0x2001 = 0 and leaves them alone.
        if ((dirtyFlags & 0x2001L) != 0) {

                // read com.draberix.stol_mobile.view.adapters.BindingAdapters.tabletVisibility(lblMore, item)
                com.draberix.stol_mobile.view.adapters.BindingAdapters.tabletVisibility(this.lblMore, item);
                // read com.draberix.stol_mobile.view.adapters.BindingAdapters.tabletDesc(lblPrDesc, item)
                com.draberix.stol_mobile.view.adapters.BindingAdapters.tabletDesc(this.lblPrDesc, item);
        }
        // Both labels receive the same breadcrumb object, which is null when the item is null.
        if ((dirtyFlags & 0x2401L) != 0) {

                // read com.draberix.stol_mobile.view.adapters.BindingAdapters.setBreadcrumb(lblPrCrumbFirst, item.breadcrumb)
                com.draberix.stol_mobile.view.adapters.BindingAdapters.setBreadcrumb(this.lblPrCrumbFirst, itemBreadcrumb);
                // read com.draberix.stol_mobile.view.adapters.BindingAdapters.setBreadcrumbSecondary(lblPrCrumbSecond, item.breadcrumb)
                com.draberix.stol_mobile.view.adapters.BindingAdapters.setBreadcrumbSecondary(this.lblPrCrumbSecond, itemBreadcrumb);
        }
        // The constant 1.2f is passed unchanged on every call, together with title and plus.
        if ((dirtyFlags & 0x3801L) != 0) {

                // read com.draberix.stol_mobile.view.adapters.BindingAdapters.setStolTitle(lblPrTitle, item.title, item.plus, 1.2f)
                com.draberix.stol_mobile.view.adapters.BindingAdapters.setStolTitle(this.lblPrTitle, itemTitle, itemPlus, 1.2f);
        }
        // A null item passes a null type to setArticleType.
        if ((dirtyFlags & 0x2041L) != 0) {

                // read com.draberix.stol_mobile.view.adapters.BindingAdapters.setArticleType(lblPrType, item.type)
                com.draberix.stol_mobile.view.adapters.BindingAdapters.setArticleType(this.lblPrType, itemType);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.image
        flag 2 (0x4L): isStandard
        flag 3 (0x8L): listenerClickView
        flag 4 (0x10L): item.partner
        flag 5 (0x20L): item.video
        flag 6 (0x40L): item.type
        flag 7 (0x80L): item.showLocalLogo
        flag 8 (0x100L): item.showPartnerLogo
        flag 9 (0x200L): item.partnerUrl
        flag 10 (0x400L): item.breadcrumb
        flags 11, 12 (0x800L, 0x1000L): item.title and item.plus
        flag 13 (0x2000L): invalidate all
        higher flags: branches of the conditional expressions
    flag mapping end*/
}
