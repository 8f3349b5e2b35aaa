/*
 * Implements the job ad cell binding: it maps the inflated layout into fifteen view slots, keeps
 * which inputs changed as bits in mDirtyFlags, and on each pass reads the JobAd once and pushes
 * text, visibility, the logo image, the background and the click listener to the views. setItem
 * and setListenerClickView set their bit and call requestRebind, and setItem also registers the
 * item so its own change notices reach onFieldChange and onChangeItem. executeBindings takes and
 * clears the bits under the lock and updates only the view groups whose mask they hit.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;

/**
 * Dirty bits are 0x1 item, 0x2 click listener, 0x4 item field BR.title and 0x8 invalidateAll. The
 * masks below are 0x9 (item or all), 0xa (listener or all) and 0xd (item, field BR.title or all).
 */
public class ItemHomeJobAdBindingImpl extends ItemHomeJobAdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and placed in slots 10 to 14, after the
        // tagged views in slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.jobAdImgWrapper, 10);
        sViewsWithIds.put(R.id.jobAdVideoText, 11);
        sViewsWithIds.put(R.id.jobAdPlaceImg, 12);
        sViewsWithIds.put(R.id.spacer, 13);
        sViewsWithIds.put(R.id.separator, 14);
    }

    public ItemHomeJobAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest slot used below, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemHomeJobAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the item at local id 0; the casts must follow
        // the base constructor's order, for example slot 10 is the image wrapper and slot 0 the
        // root layout.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[13]
            );
        // Tag clearing covers the ten tagged slots 0 to 9; the views found by id are left alone.
        this.jobAdImg.setTag(null);
        this.jobAdImgWrapperFooter.setTag(null);
        this.jobAdPlaceLbl.setTag(null);
        this.jobAdSubTitle.setTag(null);
        this.jobAdTitle.setTag(null);
        this.jobAdTypeCardView.setTag(null);
        this.jobAdTypeLbl.setTag(null);
        this.jobAdUrlImg.setTag(null);
        this.jobAdUrlLbl.setTag(null);
        this.layoutItem.setTag(null);
        setRootTag(root);
        // 0x8 falls inside all three masks 0x9, 0xa and 0xd, so the first pass runs every view
        // group once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after any setter or
        // item notice sets a bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown ids return false and leave the flags untouched.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.draberix.stol_mobile.model.json.home.JobAd) variable);
        }
        else if (BR.listenerClickView == variableId) {
            setListenerClickView((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.draberix.stol_mobile.model.json.home.JobAd Item) {
        // Registering moves local field 0 from any earlier item to this one, so notices from a
        // replaced item no longer reach onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * The listener is not observed, so only this setter sets bit 0x2.
     */
    public void setListenerClickView(@Nullable android.view.View.OnClickListener ListenerClickView) {
        this.mListenerClickView = ListenerClickView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listenerClickView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local id 0 is the item registered in setItem; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.draberix.stol_mobile.model.json.home.JobAd) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class a rebind is needed; any other field id of the item
     * returns false and sets no bit.
     */
    private boolean onChangeItem(com.draberix.stol_mobile.model.json.home.JobAd Item, int fieldId) {
        // BR._all means the whole item changed, so every view that reads the item is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together means a setter that runs during the pass sets a
        // fresh bit and schedules another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults when their branch is skipped, and that never reaches a
        // view, because each update below uses the same mask as the branch that fills its values.
        int androidxDatabindingViewDataBindingSafeUnboxItemVideoViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxItemVideoBgJobAdItemVideoBgJobAdItem = null;
        com.draberix.stol_mobile.model.json.home.JobAd item = mItem;
        int itemCompanyNameJavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;
        java.lang.String itemOrigin = null;
        java.lang.String itemDistrict = null;
        java.lang.String itemType = null;
        java.lang.String itemCompanyName = null;
        java.lang.String itemLogo = null;
        java.lang.String itemTitle = null;
        int itemOriginJavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;
        java.lang.Boolean video = null;
        int itemTypeJavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;
        boolean itemTypeJavaLangObjectNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemVideo = false;
        boolean itemCompanyNameJavaLangObjectNull = false;
        boolean itemOriginJavaLangObjectNull = false;

        // Item values are read only when the item, field BR.title or invalidateAll is dirty.
        // Otherwise they keep their null, false and 0 defaults, and no view is set from them.
        if ((dirtyFlags & 0xdL) != 0) {


            // Only item or invalidateAll (0x9) re-reads these fields; a BR.title notice alone
            // (0x4) skips them. With a null item every string stays null and video stays null.
            if ((dirtyFlags & 0x9L) != 0) {
                    if (item != null) {
                        // read item.video
                        video = item.getVideo();
                        // read item.companyName
                        itemCompanyName = item.getCompanyName();
                        // read item.origin
                        itemOrigin = item.getOrigin();
                        // read item.district
                        itemDistrict = item.getDistrict();
                        // read item.type
                        itemType = item.getType();
                        // read item.logo
                        itemLogo = item.getLogo();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.video)
                    androidxDatabindingViewDataBindingSafeUnboxItemVideo = androidx.databinding.ViewDataBinding.safeUnbox(video);
                    // read item.companyName == null
                    itemCompanyNameJavaLangObjectNull = (itemCompanyName) == (null);
                    // read item.origin == null
                    itemOriginJavaLangObjectNull = (itemOrigin) == (null);
                    // read item.type == null
                    itemTypeJavaLangObjectNull = (itemType) == (null);
                if((dirtyFlags & 0x9L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemVideo) {
                            dirtyFlags |= 0x220L;
                    }
                    else {
                            dirtyFlags |= 0x110L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemCompanyNameJavaLangObjectNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemOriginJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemTypeJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.video) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxItemVideoViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxItemVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.video) ? @drawable/bg_job_ad_item_video : @drawable/bg_job_ad_item
                    androidxDatabindingViewDataBindingSafeUnboxItemVideoBgJobAdItemVideoBgJobAdItem = ((androidxDatabindingViewDataBindingSafeUnboxItemVideo) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutItem.getContext(), R.drawable.bg_job_ad_item_video)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutItem.getContext(), R.drawable.bg_job_ad_item)));
                    // read item.companyName == null ? View.INVISIBLE : View.VISIBLE
                    itemCompanyNameJavaLangObjectNullViewINVISIBLEViewVISIBLE = ((itemCompanyNameJavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read item.origin == null ? View.INVISIBLE : View.VISIBLE
                    itemOriginJavaLangObjectNullViewINVISIBLEViewVISIBLE = ((itemOriginJavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read item.type == null ? View.INVISIBLE : View.VISIBLE
                    itemTypeJavaLangObjectNullViewINVISIBLEViewVISIBLE = ((itemTypeJavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }

            // read item.title
            itemTitle = (item != null) ? item.getTitle() : null;
        }
        // Mask 0xa reattaches the listener when it changed or after invalidateAll, passing null on
        // unchanged. For example setListenerClickView sets 0x2, which hits 0xa but neither 0x9 nor
        // 0xd, so no item view is touched.
        if ((dirtyFlags & 0xaL) != 0) {
            this.layoutItem.setOnClickListener(mListenerClickView);
        }
        // Worked case: video null unboxes to false, so the footer is GONE and layoutItem gets
        // bg_job_ad_item; a null companyName makes the subtitle INVISIBLE, while a set one makes
        // it VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setJobAdImage(this.jobAdImg, itemLogo);
            // Only the footer uses GONE; the other conditional views use INVISIBLE, so they keep
            // their space in the layout.
            this.jobAdImgWrapperFooter.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemVideoViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobAdPlaceLbl, itemDistrict);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobAdSubTitle, itemCompanyName);
            this.jobAdSubTitle.setVisibility(itemCompanyNameJavaLangObjectNullViewINVISIBLEViewVISIBLE);
            this.jobAdTypeCardView.setVisibility(itemTypeJavaLangObjectNullViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobAdTypeLbl, itemType);
            // The URL icon and label share one visibility and are hidden together when origin is
            // null.
            this.jobAdUrlImg.setVisibility(itemOriginJavaLangObjectNullViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobAdUrlLbl, itemOrigin);
            this.jobAdUrlLbl.setVisibility(itemOriginJavaLangObjectNullViewINVISIBLEViewVISIBLE);
            // The drawable is fetched through AppCompatResources from layoutItem's context on
            // every pass that hits 0x9.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutItem, androidxDatabindingViewDataBindingSafeUnboxItemVideoBgJobAdItemVideoBgJobAdItem);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The title is the only view set under 0xd, so it also updates when field BR.title
            // alone changes. A null item clears it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobAdTitle, itemTitle);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8 before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
