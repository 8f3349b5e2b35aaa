/*
 * Implements the job-logo binding: on each rebind it passes the item's image URL to
 * BindingAdapters.setJobLogo for the ImageView. setItem stores the item, observes it in slot 0,
 * sets the item flag and schedules a rebind, while invalidateAll schedules a full refresh with its
 * own flag. executeBindings takes and clears the flag mask under the object lock. A null item
 * gives a null URL, which is still passed to setJobLogo.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.draberix.stol_mobile.BR;

public class ItemHomeJobLogoBindingImpl extends ItemHomeJobLogoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view here is found by id. mapBindings locates the root (index 0) and the image (index
        // 1) through their binding tags.
        sViewsWithIds = null;
    }

    public ItemHomeJobLogoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout at 0 and the ImageView at 1, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHomeJobLogoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.jobLogoImg.setTag(null);
        this.layoutItem.setTag(null);
        setRootTag(root);
        // Scheduling the first rebind here means setJobLogo runs once even if no item is ever set,
        // in which case it gets a null URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it is the item flag, the refresh flag or
            // both.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item maps to item. Any other id returns false.
        if (BR.item == variableId) {
            setItem((com.draberix.stol_mobile.model.json.home.JobLogo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.draberix.stol_mobile.model.json.home.JobLogo Item) {
        // Observes the new item in slot 0. A BR._all change then re-marks it dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because, in this class, only setItem registers slot 0, and it
                // always registers a JobLogo.
                return onChangeItem((com.draberix.stol_mobile.model.json.home.JobLogo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.draberix.stol_mobile.model.json.home.JobLogo Item, int fieldId) {
        // Returning true tells the base class to schedule a rebind. Any other field id leaves the
        // mask untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask together under the lock keeps a concurrent setItem flag
            // from being lost between the read and the reset.
            mDirtyFlags = 0;
        }
        com.draberix.stol_mobile.model.json.home.JobLogo item = mItem;
        java.lang.String imageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.imageUrl
                    imageUrl = item.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever bit 0x1 or 0x2 is set. For example, invalidateAll alone gives 0x2 &
            // 0x3 = 2, so the adapter runs with the current item's URL, or null if there is no
            // item.
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setJobLogo(this.jobLogoImg, imageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
