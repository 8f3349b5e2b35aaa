/*
 * Implements the Instagram card binding by tracking which inputs changed in a bit set and applying
 * only the matching view updates. The setters for the item and the four listeners store the value,
 * OR a bit into mDirtyFlags under the object lock, notify observers and call requestRebind. Change
 * events from the observable item arrive through onFieldChange and onChangeItem. executeBindings
 * snapshots and clears the bits, reads title and tag only when needed, then sets listeners,
 * visibility and text for each matching group. Bit 0x80, set by invalidateAll, lies inside every
 * test mask, so a full invalidation redoes every view.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;

public class ItemHomeInstagramBindingImpl extends ItemHomeInstagramBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the RecyclerView and the back view are looked up by ID, at slots 6 and 7. Slots 0
        // to 5 are the views whose tags the constructor resets.
        sViewsWithIds.put(R.id.rv_images, 6);
        sViewsWithIds.put(R.id.view_back, 7);
    }

    public ItemHomeInstagramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: slots 0 to 5 plus the two ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemHomeInstagramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow field order: imgInstagram is slot 3 and imgLeft is slot 1.
        // Any renumbering in the layout must be matched here.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Resets the tags of the six non-ID views; rvImages and viewBack are left as they are.
        this.imgInstagram.setTag(null);
        this.imgLeft.setTag(null);
        this.imgRight.setTag(null);
        this.layoutItem.setTag(null);
        this.txtCopyright.setTag(null);
        this.txtHashtag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the flag mapping's null bit, and every mask tested in executeBindings
                // includes it.
                mDirtyFlags = 0x80L;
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
        // An unknown id returns false so the caller can tell this layout has no such variable.
        // BR.item is also the item id in the other bindings here.
        if (BR.item == variableId) {
            setItem((com.draberix.stol_mobile.model.json.home.Instagram) variable);
        }
        else if (BR.tagClickView == variableId) {
            setTagClickView((android.view.View.OnClickListener) variable);
        }
        else if (BR.profileClickView == variableId) {
            setProfileClickView((android.view.View.OnClickListener) variable);
        }
        else if (BR.nextPageClickView == variableId) {
            setNextPageClickView((android.view.View.OnClickListener) variable);
        }
        else if (BR.prevPageClickView == variableId) {
            setPrevPageClickView((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.draberix.stol_mobile.model.json.home.Instagram Item) {
        // Registers the item as local field 0 before storing it, so property changes on it reach
        // onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in masks 0xe1, 0x81, 0xa1 and 0xc1. A new item therefore refreshes both
            // texts and both arrow visibilities but leaves the listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setTagClickView(@Nullable android.view.View.OnClickListener TagClickView) {
        this.mTagClickView = TagClickView;
        synchronized(this) {
            // Bit 0x2 matches only mask 0x82, so a new tag listener rebinds txtHashtag's click
            // handler and nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tagClickView);
        super.requestRebind();
    }
    @Override
    public void setProfileClickView(@Nullable android.view.View.OnClickListener ProfileClickView) {
        this.mProfileClickView = ProfileClickView;
        synchronized(this) {
            // Bit 0x4 matches only mask 0x84, which reattaches this listener on both imgInstagram
            // and txtCopyright.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.profileClickView);
        super.requestRebind();
    }
    @Override
    public void setNextPageClickView(@Nullable android.view.View.OnClickListener NextPageClickView) {
        this.mNextPageClickView = NextPageClickView;
        synchronized(this) {
            // Bit 0x8 reaches only imgRight, through mask 0x88.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.nextPageClickView);
        super.requestRebind();
    }
    @Override
    public void setPrevPageClickView(@Nullable android.view.View.OnClickListener PrevPageClickView) {
        this.mPrevPageClickView = PrevPageClickView;
        synchronized(this) {
            // Bit 0x10 reaches only imgLeft, through mask 0x90.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.prevPageClickView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the item registered by setItem; the cast assumes an Instagram
                // is registered in that slot.
                return onChangeItem((com.draberix.stol_mobile.model.json.home.Instagram) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.draberix.stol_mobile.model.json.home.Instagram Item, int fieldId) {
        // BR._all marks the whole item. BR.title and BR.tag set the title and tag bits, 0x20 and
        // 0x40. Other ids return false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.tag) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits inside the lock means a setter that runs during the
            // view updates sets a fresh bit and gets its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so every update in this pass uses the same values.
        com.draberix.stol_mobile.model.json.home.Instagram item = mItem;
        android.view.View.OnClickListener tagClickView = mTagClickView;
        android.view.View.OnClickListener profileClickView = mProfileClickView;
        android.view.View.OnClickListener nextPageClickView = mNextPageClickView;
        android.view.View.OnClickListener prevPageClickView = mPrevPageClickView;
        java.lang.String title = null;
        java.lang.String tag = null;

        // Example: after a title change, dirtyFlags is 0x20. Both 0x20 & 0xe1 and 0x20 & 0xa1 are
        // nonzero, so title is read, but 0x20 & 0xc1 is 0, so tag stays null and the hashtag text
        // is not set below.
        if ((dirtyFlags & 0xe1L) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                // A null item leaves title or tag null, and that null is then written as the text
                // when its bit is set.
                if (item != null) {
                    // read item.title
                    title = item.getTitle();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (item != null) {
                    // read item.tag
                    tag = item.getTag();
                }
            }
        }
        // Both views share the profile listener, so the one profile bit updates them together.
        if ((dirtyFlags & 0x84L) != 0) {
            this.imgInstagram.setOnClickListener(profileClickView);
            this.txtCopyright.setOnClickListener(profileClickView);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.imgLeft.setOnClickListener(prevPageClickView);
        }
        // Runs only for the item bit or a full invalidation; the title and tag bits do not reach
        // this step.
        if ((dirtyFlags & 0x81L) != 0) {
            com.draberix.stol_mobile.view.adapters.BindingAdapters.mobileVisibility(this.imgLeft, item);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.mobileVisibility(this.imgRight, item);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.imgRight.setOnClickListener(nextPageClickView);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCopyright, title);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.txtHashtag.setOnClickListener(tagClickView);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHashtag, tag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): tagClickView
        flag 2 (0x4L): profileClickView
        flag 3 (0x8L): nextPageClickView
        flag 4 (0x10L): prevPageClickView
        flag 5 (0x20L): item.title
        flag 6 (0x40L): item.tag
        flag 7 (0x80L): null
    flag mapping end*/
}
