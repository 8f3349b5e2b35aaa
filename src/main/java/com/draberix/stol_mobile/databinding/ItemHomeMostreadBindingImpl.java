/*
 * Wires up the most-read layout's views and stores the item and click listener, but writes nothing
 * into the views on rebind. setItem and setListenerClickView only assign fields: they set no dirty
 * flag, register no observer and request no rebind. executeBindings clears the mask under the lock
 * and returns, so hasPendingBindings reports false after the first pass. onFieldChange handles
 * slot 0 by setting the item flag on a BR._all change.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;

public class ItemHomeMostreadBindingImpl extends ItemHomeMostreadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The four inner views are found by id at indexes 1 to 4. Only the root, at index 0, is
        // found by its binding tag.
        sViewsWithIds.put(R.id.lbl_item_title, 1);
        sViewsWithIds.put(R.id.tab_mostread, 2);
        sViewsWithIds.put(R.id.view_mostread_feed, 3);
        sViewsWithIds.put(R.id.vp_mostread, 4);
    }

    public ItemHomeMostreadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, matching the five casts in the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeMostreadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.draberix.stol_mobile.view.compound.HomeMostReadFeedView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Only the root's binding tag is cleared, because the other four views were located by id
        // rather than by tag.
        this.layoutItem.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x4 and schedules a rebind, which here only clears that flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, the refresh flag in the mapping at the end of the class. Bits 0
                // and 1 belong to item and listenerClickView.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item maps to item and BR.listenerClickView maps to listenerClickView. Other ids
        // return false.
        if (BR.item == variableId) {
            setItem((com.draberix.stol_mobile.model.json.home.Mostread) variable);
        }
        else if (BR.listenerClickView == variableId) {
            setListenerClickView((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.draberix.stol_mobile.model.json.home.Mostread Item) {
        // Plain assignment: the views are not refreshed, and getItem returns this value.
        this.mItem = Item;
    }
    public void setListenerClickView(@Nullable android.view.View.OnClickListener ListenerClickView) {
        this.mListenerClickView = ListenerClickView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.draberix.stol_mobile.model.json.home.Mostread) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.draberix.stol_mobile.model.json.home.Mostread Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets the item bit and returns true, so the base class schedules a rebind.
                    // With the executeBindings below, that rebind only clears the flag.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the mask to 0 is the whole pass: no view is written, and
            // hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listenerClickView
        flag 2 (0x4L): null
    flag mapping end*/
}
