/*
 * Puts a JobAd's fields and a click listener onto the job ad card views. The setters and
 * onChangeItem only OR dirty bits into mDirtyFlags under the object's lock and ask for a rebind.
 * executeBindings later takes and clears those bits, reads the item's getters once, and updates
 * each group of views whose bits are set. Views 0 to 9 carry bound values, while views 10 to 14
 * are only looked up by id and exposed through the base class. The item is the one observed
 * object, at local field id 0, so its property changes arrive through onFieldChange.
 */
package com.draberix.stol_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;

/**
 * Binds a JobAd and a click listener to the job ad card. Dirty bits: 0x1 is a new or wholly
 * changed item, 0x2 is the listener, 0x4 is a change to item property BR.title, and 0x8 is a
 * full invalidate. Bits 0x10 to 0x2000 only record which branch was taken while binding.
 */
public class ItemHomeJobAdChiffreBindingImpl extends ItemHomeJobAdChiffreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to their slots, 10 to 14, in the
        // array mapBindings fills; the bound views at slots 0 to 9 are found without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jobAdImgWrapper, 10);
        sViewsWithIds.put(R.id.jobAdVideoText, 11);
        sViewsWithIds.put(R.id.jobAdPlaceImg, 12);
        sViewsWithIds.put(R.id.spacer, 13);
        sViewsWithIds.put(R.id.separator, 14);
    }

    public ItemHomeJobAdChiffreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of that array, slots 0 to 14; each slot is cast to its view type in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemHomeJobAdChiffreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects, only the item, matching updateRegistration(0,
        // ...) and case 0 in onFieldChange. The casts follow the base constructor's parameter
        // order, not slot order, so slot 10 comes second.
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
        // Tags on the bound views, slots 0 to 9, are cleared once the views are mapped.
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
        // Stores this binding on the root view, so the library can find it again when bind is
        // called on the same view.
        setRootTag(root);
        // Schedules the first pass: 0x8 falls in the masks 0x9, 0xa and 0xd, so the first
        // executeBindings sets every bound view even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 already selects every group and any older
                // bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Apart from the all-ones start value, only the input bits 0x1 to 0x8 are ever stored
            // here; the branch bits go into executeBindings' local copy, so nonzero means some
            // group still needs updating.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item and BR.listenerClickView are the ids for item and listenerClickView. Any other
        // id returns false, so the caller knows this layout has no such variable.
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
        // Moves the change listener to the new item under local field id 0, so later notifications
        // from it reach onFieldChange; this runs before mItem is replaced.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its item variable changed, then schedules
        // executeBindings; the views change on that later pass, not here.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setListenerClickView(@Nullable android.view.View.OnClickListener ListenerClickView) {
        // The listener is not observed; its bit 0x2 is only in mask 0xa, so setting it reruns
        // setOnClickListener and none of the item bindings.
        this.mListenerClickView = ListenerClickView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listenerClickView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the item registered in setItem; a true result makes the base class
        // schedule a rebind, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.draberix.stol_mobile.model.json.home.JobAd) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.draberix.stol_mobile.model.json.home.JobAd Item, int fieldId) {
        // BR._all means the whole object changed and is treated like a new item. BR.title sets
        // only 0x4, which is in 0xd but not 0x9, so only the title is re-read and set.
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
        // Copying and zeroing the bits inside one lock means a setter that runs during this pass
        // leaves fresh bits and schedules another pass, instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.draberix.stol_mobile.model.json.home.JobAd item = mItem;
        android.view.View.OnClickListener listenerClickView = mListenerClickView;
        // These defaults stand when the 0x9 block is skipped; they never reach a view then,
        // because the view updates that use them check the same 0x9 mask.
        java.lang.Boolean itemVideo = false;
        java.lang.String itemCompanyName = null;
        boolean safeUnboxItemVideo = false;
        int itemVideoVisibility = 0;
        boolean itemCompanyNameIsEmpty = false;
        java.lang.String itemLogo = null;
        java.lang.String itemOrigin = null;
        boolean itemOriginIsEmpty = false;
        android.graphics.drawable.Drawable itemVideoBackground = null;
        int int0 = 0;
        int int1 = 0;
        int int2 = 0;
        java.lang.String itemType = null;
        boolean itemTypeIsEmpty = false;
        java.lang.String itemDistrict = null;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {
                    // read item.video
                    itemVideo = null;
                // With a null item every getter is skipped, so the strings stay null and the null
                // checks give true: the labels become INVISIBLE, the footer GONE and the plain
                // background is used.
                if (item != null) {
                    // read item.video
                    itemVideo = item.getVideo();
                }
                // safeUnbox turns a null Boolean into false, so an ad with no video value is shown
                // like one with video false.
                safeUnboxItemVideo = androidx.databinding.ViewDataBinding.safeUnbox(itemVideo);
                    // read item.companyName
                    itemCompanyName = null;
                if (item != null) {
                    // read item.companyName
                    itemCompanyName = item.getCompanyName();
                }
                // The test is only for null: an empty string still counts as present. Example:
                // companyName "" gives int0 = View.VISIBLE.
                itemCompanyNameIsEmpty = (itemCompanyName) == (null);
                    // read item.origin
                    itemOrigin = null;
                if (item != null) {
                    // read item.origin
                    itemOrigin = item.getOrigin();
                }
                itemOriginIsEmpty = (itemOrigin) == (null);
                    // read item.district
                    itemDistrict = null;
                if (item != null) {
                    // read item.district
                    itemDistrict = item.getDistrict();
                }
                    // read item.type
                    itemType = null;
                if (item != null) {
                    // read item.type
                    itemType = item.getType();
                }
                itemTypeIsEmpty = (itemType) == (null);
                    // read item.logo
                    itemLogo = null;
                if (item != null) {
                    // read item.logo
                    itemLogo = item.getLogo();
                }
            // Example: video true ORs 0x220 and false ORs 0x110; these bits live only in the local
            // dirtyFlags and are never written back to mDirtyFlags.
            if((dirtyFlags & 0x9L) != 0) {
                if(safeUnboxItemVideo) {
                        dirtyFlags |= 0x220L;
                }
                else {
                        dirtyFlags |= 0x110L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemCompanyNameIsEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemOriginIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemTypeIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // The footer wrapper uses GONE and gives up its space, while the subtitle, type
                // card and origin views use INVISIBLE and keep theirs.
                if(safeUnboxItemVideo) {
                    itemVideoVisibility = android.view.View.VISIBLE;
                }
                else {
                    itemVideoVisibility = android.view.View.GONE;
                }
                if(safeUnboxItemVideo) {
                    // The drawable is resolved from layoutItem's context on every 0x9 pass and
                    // applied to layoutItem at the end.
                    itemVideoBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutItem.getContext(), R.drawable.bg_job_ad_item_video);
                }
                else {
                    itemVideoBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutItem.getContext(), R.drawable.bg_job_ad_item);
                }
                    // read itemCompanyNameIsEmpty ? View.INVISIBLE : View.VISIBLE
                    int0 = ((itemCompanyNameIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read itemOriginIsEmpty ? View.INVISIBLE : View.VISIBLE
                    int1 = ((itemOriginIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read itemTypeIsEmpty ? View.INVISIBLE : View.VISIBLE
                    int2 = ((itemTypeIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
                    // read item.title
                    itemTitle = null;
                // The title is read outside the 0x9 block, so a BR.title change refreshes it
                // without re-reading the other fields.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // 0xa is 0x2 plus 0x8: the listener is reapplied on its own change or a full invalidate,
        // never on an item change.
        if ((dirtyFlags & 0xaL) != 0) {

            this.layoutItem.setOnClickListener(listenerClickView);
        }
        // All item-derived views except the title are written together, matching the 0x9 mask
        // under which their values were read.
        if ((dirtyFlags & 0x9L) != 0) {

            // setJobAdImage is the app's own adapter and receives the logo string as read, null
            // included.
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setJobAdImage(this.jobAdImg, itemLogo);
            this.jobAdImgWrapperFooter.setVisibility(itemVideoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobAdPlaceLbl, itemDistrict);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobAdSubTitle, itemCompanyName);
            this.jobAdSubTitle.setVisibility(int0);
            this.jobAdTypeCardView.setVisibility(int2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobAdTypeLbl, itemType);
            // int1 drives both jobAdUrlImg and jobAdUrlLbl, so the origin icon and its text always
            // show or hide together.
            this.jobAdUrlImg.setVisibility(int1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobAdUrlLbl, itemOrigin);
            this.jobAdUrlLbl.setVisibility(int1);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutItem, itemVideoBackground);
        }
        // 0xd is 0x9 plus the BR.title bit, so the title is the only text also refreshed on
        // that change.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobAdTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
