/*
 * Matches ItemHomeJobAdsFooterBindingImpl step for step: the JobAdsFooter title becomes the button
 * text, bit 0x1 marks an item change, 0x2 a full invalidate, and executeBindings takes and clears
 * both before updating the button. Both classes extend ItemHomeJobAdsFooterBinding, so callers
 * reach either through that base type. The two classes share no code, so a change made to one
 * leaves the other as it was.
 */
package com.draberix.stol_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;

public class ItemHomeJobAdsFooterBindingSw600dpImpl extends ItemHomeJobAdsFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by id, in slot 2; the button and root are bound views at
        // slots 1 and 0.
        sViewsWithIds.put(R.id.jobAdsFooterRecyclerView, 2);
    }

    public ItemHomeJobAdsFooterBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 3 slots, 0 to 2, matching the casts in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeJobAdsFooterBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Tags are cleared only on the button and root, the views that carry a bound value.
        this.btnJobAdsFooter.setTag(null);
        this.layoutItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 schedules a pass that rewrites the button text from whatever mItem
                // holds, null included.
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
        // BR.item is the only variable this layout accepts.
        if (BR.item == variableId) {
            setItem((com.draberix.stol_mobile.model.json.home.JobAdsFooter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.draberix.stol_mobile.model.json.home.JobAdsFooter Item) {
        // Registers the new item under local field id 0, the id onFieldChange switches on, before
        // storing it.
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
                // Only local field id 0 exists here; true from onChangeItem lets the base class
                // schedule a rebind, and other ids return false.
                return onChangeItem((com.draberix.stol_mobile.model.json.home.JobAdsFooter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.draberix.stol_mobile.model.json.home.JobAdsFooter Item, int fieldId) {
        // Only BR._all, the whole object, triggers a rebind. A change to any single property
        // returns false.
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
            // The bits are swapped out under the lock, so a setter running during this pass leaves
            // fresh bits for a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.draberix.stol_mobile.model.json.home.JobAdsFooter item = mItem;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves the title null, and the button is given null text.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnJobAdsFooter, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
