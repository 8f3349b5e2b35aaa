/*
 * Fills a video cell of the item_home_video_item_t layout from a VideosItem. The image goes into
 * the background cover, the title into lblSubtitle as plain text and into lblTitle through
 * setStolTitle with the plus flag, and a click listener onto the layout. Change bits in
 * mDirtyFlags drive executeBindings, which takes and clears them, reads only what they need and
 * updates the matching views. Slot 0 watches the item and slot 1 its image, and slot 1 is
 * re-pointed on each image read.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;

public class ItemHomeVideoItemTBindingImpl extends ItemHomeVideoItemTBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 4 is the icon, which has no binding; indices 0 to 3 are the bound views whose tags
        // are cleared below.
        sViewsWithIds.put(R.id.img_icon, 4);
    }

    public ItemHomeVideoItemTBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeVideoItemTBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imgBackground.setTag(null);
        this.layoutItem.setTag(null);
        this.lblSubtitle.setTag(null);
        this.lblTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the force bit; every mask in executeBindings (0x3b, 0x39, 0x23, 0x24,
                // 0x29) includes it.
                mDirtyFlags = 0x20L;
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
        if (BR.item == variableId) {
            setItem((com.draberix.stol_mobile.model.json.home.VideosItem) variable);
        }
        else if (BR.listenerClickView == variableId) {
            // Click listeners are plain values: this setter, with bit 0x4, is the only way a new
            // one reaches the layout.
            setListenerClickView((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Re-registers slot 0 on the new item; bit 0x1 is in every mask but 0x24, so the listener is
     * not reapplied.
     */
    public void setItem(@Nullable com.draberix.stol_mobile.model.json.home.VideosItem Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setListenerClickView(@Nullable android.view.View.OnClickListener ListenerClickView) {
        this.mListenerClickView = ListenerClickView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listenerClickView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.draberix.stol_mobile.model.json.home.VideosItem) object, fieldId);
            case 1 :
                return onChangeItemImage((com.draberix.stol_mobile.model.json.home.Image) object, fieldId);
        }
        return false;
    }
    /**
     * image gives 0x2 (cover), title 0x8 (subtitle and title) and plus 0x10 (title only); unknown
     * ids return false.
     */
    private boolean onChangeItem(com.draberix.stol_mobile.model.json.home.VideosItem Item, int fieldId) {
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
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.plus) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change on the image object marks only the cover, bit 0x2.
     */
    private boolean onChangeItemImage(com.draberix.stol_mobile.model.json.home.Image ItemImage, int fieldId) {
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
        // The snapshot is taken and reset under the lock so a change made during this pass is not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draberix.stol_mobile.model.json.home.VideosItem item = mItem;
        android.view.View.OnClickListener listenerClickView = mListenerClickView;
        java.lang.String itemTitle = null;
        java.lang.Boolean itemDoesntHavePremium = null;
        com.draberix.stol_mobile.model.json.home.Image itemImage = null;

        if ((dirtyFlags & 0x3bL) != 0) {


            // A null item leaves title and plus null, and both are passed on as null.
            if ((dirtyFlags & 0x39L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.plus
                        itemDoesntHavePremium = item.getPlus();
                    }
            }


            if ((dirtyFlags & 0x23L) != 0) {

                    if (item != null) {
                        // read item.image
                        itemImage = item.getImage();
                    }
                    // Slot 1 always follows the image just read, or null.
                    updateRegistration(1, itemImage);


            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setCoverOriginal(this.imgBackground, itemImage);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.layoutItem.setOnClickListener(listenerClickView);
        }
        // Example: a title change sets 0x8, so 0x29 and 0x39 pass; lblSubtitle gets the text here,
        // and lblTitle is updated only by setStolTitle below.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblSubtitle, itemTitle);
        }
        // A plus change (0x10) passes only this mask, so just the title label is rebound.
        if ((dirtyFlags & 0x39L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setStolTitle(this.lblTitle, itemTitle, itemDoesntHavePremium, 1.0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.image
        flag 2 (0x4L): listenerClickView
        flag 3 (0x8L): item.title
        flag 4 (0x10L): item.plus
        flag 5 (0x20L): null
    flag mapping end*/
}
