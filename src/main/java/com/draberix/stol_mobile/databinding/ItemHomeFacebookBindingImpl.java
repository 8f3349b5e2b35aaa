/*
 * Binds a click listener onto the Facebook button of item_home_facebook. setListenerClickView
 * stores the listener, sets dirty bit 0x2 and requests a rebind. executeBindings then snapshots
 * and clears the bits under the lock and re-sets the listener when 0x2 or the full-rebind bit 0x4
 * is present. setItem only stores the wrapper. The constructor maps the root and button through
 * their tags and calls invalidateAll, so the first pass applies the listener.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.FacebookItemWrapper;

public class ItemHomeFacebookBindingImpl extends ItemHomeFacebookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is mapped by id; both views are found by their binding tags, with the root in
        // slot 0 and the button in slot 1.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHomeFacebookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 2-entry array for the delegate constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHomeFacebookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            );
        this.btnFacebook.setTag(null);
        // The root layout is kept only in this class so that its tag can be cleared; the base
        // class exposes no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of the 0x6 mask, so this bit re-applies the listener on the next
                // pass.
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
        // BR.item is the item and BR.listenerClickView the listener. Other ids return false.
        if (BR.item == variableId) {
            setItem((FacebookItemWrapper) variable);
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
    public void setItem(@Nullable FacebookItemWrapper Item) {
        // Stores the wrapper only: it sets no dirty bit, registers no observer and requests no
        // rebind.
        this.mItem = Item;
    }
    @Override
    public void setListenerClickView(@Nullable android.view.View.OnClickListener ListenerClickView) {
        this.mListenerClickView = ListenerClickView;
        synchronized(this) {
            // Bit 0x2 matches the 0x6 mask in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listenerClickView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field id 0 is handled; other ids return false.
                return onChangeItem((FacebookItemWrapper) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(FacebookItemWrapper Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is outside the 0x6 mask, so on its own this bit changes no view,
                    // although hasPendingBindings reports true until the next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a listener set during
        // binding leaves a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listenerClickView = mListenerClickView;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null listener is passed through as is.
                this.btnFacebook.setOnClickListener(listenerClickView);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
