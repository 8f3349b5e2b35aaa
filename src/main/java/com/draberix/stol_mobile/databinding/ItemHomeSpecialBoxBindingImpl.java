/*
 * Binds a SpecialBox and a click listener to a background image and the enclosing layout. The
 * setters set bits in mDirtyFlags (0x1 for the item, 0x2 for the listener) and request a rebind,
 * and invalidateAll sets 0x4 for a full pass. executeBindings takes and clears the bits, hands the
 * whole item to coverSpecialBox when 0x1 or 0x4 is set, and reapplies the listener when 0x2 or 0x4
 * is set.
 */
package com.draberix.stol_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.draberix.stol_mobile.BR;

public class ItemHomeSpecialBoxBindingImpl extends ItemHomeSpecialBoxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemHomeSpecialBoxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two tagged views, so the bindings array holds the layout at index 0 and the
        // image at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHomeSpecialBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.imgBackground.setTag(null);
        this.layoutItem.setTag(null);
        setRootTag(root);
        // Leaves a full rebind pending, so the views get a first pass with whatever has been set
        // by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 alone, since both update masks in executeBindings include it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.draberix.stol_mobile.model.json.home.SpecialBox) variable);
        }
        else if (BR.listenerClickView == variableId) {
            setListenerClickView((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.draberix.stol_mobile.model.json.home.SpecialBox Item) {
        // Registers the item in slot 0, which onFieldChange dispatches to onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setListenerClickView(@Nullable android.view.View.OnClickListener ListenerClickView) {
        // The listener is not registered as an observed field; a change to it is tracked only
        // through bit 0x2.
        this.mListenerClickView = ListenerClickView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listenerClickView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.draberix.stol_mobile.model.json.home.SpecialBox) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.draberix.stol_mobile.model.json.home.SpecialBox Item, int fieldId) {
        // Only a whole-item notification (BR._all) causes a rebind. Notifications for single
        // properties of the box return false.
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
            // Copying and clearing under the lock means bits set during the view updates below
            // stay for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draberix.stol_mobile.model.json.home.SpecialBox Item = mItem;
        android.view.View.OnClickListener listenerClickView = mListenerClickView;

        // Example: setItem alone leaves 0x1; 0x1 & 0x5 is 1, so the image is rebound, and 0x1 &
        // 0x6 is 0, so the listener is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            // The whole item, possibly null, goes to the adapter, and none of its properties are
            // read here.
            com.draberix.stol_mobile.view.adapters.BindingAdapters.coverSpecialBox(this.imgBackground, Item);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutItem.setOnClickListener(listenerClickView);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll call overwrites this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
