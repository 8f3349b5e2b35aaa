/*
 * Binds one Instagram list cell, a root ConstraintLayout and a background ImageView whose image
 * comes from the item string through BindingAdapters.setCoverOriginal. Setters store values and
 * set bits in mDirtyFlags, and requestRebind schedules a pass. executeBindings then takes and
 * clears the bits and updates the image only when its mask is hit. The bits are 0x1 for a
 * whole-object change reported by insta, 0x2 for item and 0x10 for invalidateAll.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.draberix.stol_mobile.BR;

public class ItemHomeInstagramItemTBindingImpl extends ItemHomeInstagramItemTBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemHomeInstagramItemTBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has two bound views, so mapBindings fills a two-slot array: slot 0 is the
        // root layout and slot 1 the background image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHomeInstagramItemTBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.imgBackground.setTag(null);
        this.layoutItem.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x10 and requests a pass, so the image is bound
        // once even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns false for a variable id this layout does not declare, so the caller can tell the
     * value was ignored; a value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    public void setItem(@Nullable java.lang.String Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit is set, no rebind is requested and executeBindings reads
     * nothing from insta, so this setter and the two below leave the views as they are.
     */
    public void setInsta(@Nullable com.draberix.stol_mobile.model.json.home.Instagram Insta) {
        this.mInsta = Insta;
    }
    public void setRight(@Nullable java.lang.Boolean Right) {
        this.mRight = Right;
    }
    public void setLeft(@Nullable java.lang.Boolean Left) {
        this.mLeft = Left;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInsta((com.draberix.stol_mobile.model.json.home.Instagram) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1; any other field id is reported as not
     * handled. Bit 0x1 lies outside mask 0x12, so it updates no view.
     */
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
        // Copying and clearing under the lock means a setter that runs during binding sets a fresh
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String item = mItem;

        // Mask 0x12 is item or invalidateAll: setItem sets 0x2, 0x2 & 0x12 is nonzero, and the
        // cover is reloaded with the item as given, null included.
        if ((dirtyFlags & 0x12L) != 0) {
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setCoverOriginal(this.imgBackground, item);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
