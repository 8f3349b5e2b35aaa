/*
 * Binds the headline row layout: the constructor collects its views, keeps the root
 * ConstraintLayout and schedules a first pass through invalidateAll. It uses the same dirty-flag
 * scheme as the other bindings here. Setters and change callbacks set bits in mDirtyFlags under
 * the object lock, requestRebind schedules executeBindings, and executeBindings clears the bits.
 * Here executeBindings writes to no view, and setItem only stores the item, so the views keep what
 * the layout gives them.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;

public class ItemHomeHeadlineBindingImpl extends ItemHomeHeadlineBinding  {

    /**
     * sViewsWithIds maps view IDs to slots 1 to 5 of the array that mapBindings fills. Slot 0, the
     * root, has no entry and is cast to ConstraintLayout below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_newspaper, 1);
        sViewsWithIds.put(R.id.btn_down, 2);
        sViewsWithIds.put(R.id.btn_up, 3);
        sViewsWithIds.put(R.id.lbl_headlineAnnouncement, 4);
        sViewsWithIds.put(R.id.guideline, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHomeHeadlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array: the root plus the five ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHomeHeadlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; onFieldChange handles only id 0, the
        // item. The slot order passed here must match the parent constructor's parameter order,
        // not the ID order above.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root view's tag once the views are mapped. setRootTag then tags root with
        // this binding, so a later lookup on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2, the flag mapping's null bit. Any
                // nonzero value makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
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
        // Returns true only for BR.item; the cast throws ClassCastException if the value is not a
        // HeadLineWrapperItem.
        if (BR.item == variableId) {
            setItem((com.draberix.stol_mobile.model.HeadLineWrapperItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.draberix.stol_mobile.model.HeadLineWrapperItem Item) {
        // Only stores the value: no dirty bit is set, no listener is registered and no rebind is
        // requested.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.draberix.stol_mobile.model.HeadLineWrapperItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.draberix.stol_mobile.model.HeadLineWrapperItem Item, int fieldId) {
        // BR._all means the whole item changed. Any other id returns false and schedules
        // nothing.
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
        synchronized(this) {
            // Clears every pending bit without touching a view, so hasPendingBindings stays false
            // until invalidateAll or an item change sets a bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
    flag mapping end*/
}
