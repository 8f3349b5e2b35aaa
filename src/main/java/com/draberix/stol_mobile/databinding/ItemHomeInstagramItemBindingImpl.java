/*
 * Binds one Instagram image tile by pushing only the String item into the background image.
 * setItem marks bit 0x2 and requests a rebind. executeBindings then calls
 * BindingAdapters.setCoverOriginal when bit 0x2 or the full-invalidation bit 0x10 is set.
 * setInsta, setRight and setLeft only store their values. A change reported for the insta field
 * sets bit 0x1, which is outside the 0x12 test, so none of these changes a view.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.draberix.stol_mobile.BR;

public class ItemHomeInstagramItemBindingImpl extends ItemHomeInstagramItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no ID map, mapBindings fills both slots from the views the layout marks for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemHomeInstagramItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: 0 for the root layout and 1 for the background image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHomeInstagramItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Resets the tags of both mapped views; setRootTag then tags the root with this binding.
        this.imgBackground.setTag(null);
        this.layoutItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the null bit in the flag mapping and lies inside mask 0x12, so a full
                // invalidation redraws the image.
                mDirtyFlags = 0x10L;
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
        // Each of the four ids routes to its setter, and any other id returns false. Each cast
        // throws if the value has the wrong type.
        if (BR.item == variableId) {
            setItem((java.lang.String) variable);
        }
        else if (BR.insta == variableId) {
            setInsta((com.draberix.stol_mobile.model.json.home.Instagram) variable);
        }
        else if (BR.right == variableId) {
            setRight((java.lang.Boolean) variable);
        }
        else if (BR.left == variableId) {
            setLeft((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable java.lang.String Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: after setItem, dirtyFlags includes 0x2, and 0x2 & 0x12 is nonzero, so
            // setCoverOriginal runs with the new string.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setInsta(@Nullable com.draberix.stol_mobile.model.json.home.Instagram Insta) {
        // Stores the model with no dirty bit and no rebind request; setRight and setLeft below
        // behave the same way.
        this.mInsta = Insta;
    }
    @Override
    public void setRight(@Nullable java.lang.Boolean Right) {
        this.mRight = Right;
    }
    @Override
    public void setLeft(@Nullable java.lang.Boolean Left) {
        this.mLeft = Left;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is named insta here; the cast assumes an Instagram is registered
                // in that slot.
                return onChangeInsta((com.draberix.stol_mobile.model.json.home.Instagram) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInsta(com.draberix.stol_mobile.model.json.home.Instagram Insta, int fieldId) {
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
            // Snapshotting and clearing under the lock means a setItem during the update schedules
            // another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String item = mItem;

        if ((dirtyFlags & 0x12L) != 0) {
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setCoverOriginal(this.imgBackground, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): insta
        flag 1 (0x2L): item
        flag 2 (0x4L): right
        flag 3 (0x8L): left
        flag 4 (0x10L): null
    flag mapping end*/
}
