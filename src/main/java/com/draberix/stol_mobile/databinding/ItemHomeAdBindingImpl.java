/*
 * Fills the banner container of a home ad row from an AdItemWrapper. setItem and a whole-object
 * change of that item set bit 0x1, and invalidateAll sets 0x2. executeBindings hands the current
 * item to setBanner whenever either bit is set. There is a single adapter call, so no finer split
 * of work is needed.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.draberix.stol_mobile.BR;

public class ItemHomeAdBindingImpl extends ItemHomeAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemHomeAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two tagged views: index 0 is the root layoutItem and index 1 is the container,
        // while the base constructor takes them in the order container, layoutItem.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHomeAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.container.setTag(null);
        this.layoutItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 still triggers setBanner, since the 0x3 mask covers
                // that bit.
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
        // binding id of "item"
        if (BR.item == variableId) {
            setItem((com.draberix.stol_mobile.model.AdItemWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.draberix.stol_mobile.model.AdItemWrapper Item) {
        // Watches the new item in slot 0 so its notifications reach onFieldChange; with a null
        // item the slot watches nothing.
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
                return onChangeItem((com.draberix.stol_mobile.model.AdItemWrapper) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.draberix.stol_mobile.model.AdItemWrapper Item, int fieldId) {
        // Only BR._all rebinds. Any other property change returns false and leaves the banner
        // as it is.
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
            // The flags are taken and cleared under the lock, so a change that arrives while the
            // banner is being set leaves new bits for the next pass.
            mDirtyFlags = 0;
        }
        com.draberix.stol_mobile.model.AdItemWrapper item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // item may be null, and it is passed to setBanner as it is.
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBanner(this.container, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
