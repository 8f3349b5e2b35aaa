/*
 * Implements the bottom-space binding without observable data: setItem only stores the string, and
 * executeBindings clears the dirty flags without touching any view. The root RelativeLayout is the
 * only mapped view.
 */
package com.draberix.stol_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.draberix.stol_mobile.BR;

public class ItemHomeBottomSpaceBindingImpl extends ItemHomeBottomSpaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id, so mapBindings needs only one slot, the root.
        sViewsWithIds = null;
    }

    /**
     * -1 keeps hasPendingBindings true until invalidateAll sets the value to 2.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeBottomSpaceBindingImpl(
            @Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemHomeBottomSpaceBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // 0 observable slots: no object is ever registered, so onFieldChange has nothing to handle
        // and returns false.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0]);
        this.container.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit this binding uses; the next executeBindings clears it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable final String item) {
        // No dirty bit or rebind follows, so a new value reaches no view.
        this.mItem = item;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, which leaves hasPendingBindings false
            // afterwards.
            mDirtyFlags = 0L;
        }
    }

}
