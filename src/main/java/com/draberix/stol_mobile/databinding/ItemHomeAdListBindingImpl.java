/*
 * Shows the first two ads of an AdListWrapper in two banner containers: ads[0] in container1 and
 * ads[1] in container2. It watches three observables: slot 0 is the wrapper, slot 1 the element at
 * index 1, and slot 2 the element at index 0. executeBindings re-points slots 1 and 2 each time it
 * reads the list. The bits are 0x1 for the wrapper being replaced or changed, 0x2 for ads[1], 0x4
 * for ads[0], 0x8 for the ads property, and 0x10 for a full invalidation.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.draberix.stol_mobile.BR;

public class ItemHomeAdListBindingImpl extends ItemHomeAdListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemHomeAdListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeAdListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observable slots; mapBindings returns the root at index 0 and the two
        // containers at indexes 1 and 2.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.container1.setTag(null);
        this.container2.setTag(null);
        this.layoutItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in 0x1b, 0x1d and 0x1f, so both banners are rebound.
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
        // binding id of "item"
        if (BR.item == variableId) {
            setItem((com.draberix.stol_mobile.model.AdListWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.draberix.stol_mobile.model.AdListWrapper Item) {
        // Only slot 0 is set here; the element slots are filled later in executeBindings, once the
        // list has been read.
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
                return onChangeItem((com.draberix.stol_mobile.model.AdListWrapper) object, fieldId);
            case 1 :
                // Slot 1 holds ads[1] and slot 2 holds ads[0], matching the updateRegistration
                // calls in executeBindings.
                return onChangeItemAds1((com.draberix.stol_mobile.model.AdItemWrapper) object, fieldId);
            case 2 :
                return onChangeItemAds0((com.draberix.stol_mobile.model.AdItemWrapper) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.draberix.stol_mobile.model.AdListWrapper Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.ads) {
            // BR.ads sets 0x8, which is in both 0x1b and 0x1d, so both containers are rebound
            // from a freshly read list.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change of ads[1] counts; its other property changes return false and
     * cause no rebind.
     */
    private boolean onChangeItemAds1(com.draberix.stol_mobile.model.AdItemWrapper ItemAds1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAds0(com.draberix.stol_mobile.model.AdItemWrapper ItemAds0, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.draberix.stol_mobile.model.AdItemWrapper> itemAds = null;
        com.draberix.stol_mobile.model.AdItemWrapper itemAds1 = null;
        com.draberix.stol_mobile.model.AdItemWrapper itemAds0 = null;
        com.draberix.stol_mobile.model.AdListWrapper item = mItem;

        // Any set bit reads the list again, even when only one element changed.
        if ((dirtyFlags & 0x1fL) != 0) {


                if (item != null) {
                    // read item.ads
                    itemAds = item.getAds();
                }
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (itemAds != null) {
                        // read item.ads[1]
                        itemAds1 = getFromList(itemAds, 1);
                    }
                    // Re-registering here keeps slot 1 on the element now at index 1; a null
                    // element leaves the slot watching nothing.
                    updateRegistration(1, itemAds1);
            }
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (itemAds != null) {
                        // read item.ads[0]
                        itemAds0 = getFromList(itemAds, 0);
                    }
                    updateRegistration(2, itemAds0);
            }
        }

        // Example: when ads[0] reports a change, bit 0x4 is set; 0x1d matches and 0x1b does not,
        // so only container1 is rebound.
        if ((dirtyFlags & 0x1dL) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBanner(this.container1, itemAds0);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBanner(this.container2, itemAds1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
