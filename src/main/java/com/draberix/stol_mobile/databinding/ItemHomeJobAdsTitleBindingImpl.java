/*
 * Implements the job-ads-title binding: it finds the row's views, keeps a bitmask of what changed,
 * and on each rebind writes the item's title into the text view. setItem stores the item, observes
 * it in slot 0, sets the item flag and schedules a rebind, while invalidateAll schedules a full
 * refresh with its own flag. executeBindings takes and clears the mask under the object lock, then
 * calls getTitle only when the item is non-null. A null item therefore passes a null title to
 * setText. After the item is observed, a BR._all change reported for it marks the binding dirty
 * again.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;

public class ItemHomeJobAdsTitleBindingImpl extends ItemHomeJobAdsTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The separator has an id, so it is found at index 2 by that id. The root (index 0) and
        // the text view (index 1) are found by their binding tags.
        sViewsWithIds.put(R.id.separator, 2);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ItemHomeJobAdsTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a three-slot array, indexed by the id map
        // above and by the views' binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeJobAdsTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[2]
            );
        // Clears the binding tags that mapBindings read. setRootTag then stores this binding on
        // the root view instead.
        this.layoutItem.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starting with only the 0x2 flag set makes the first executeBindings write the title even
        // if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending item flag. Nothing is lost,
                // because 0x2 alone still passes the 0x3 test in executeBindings, which rereads
                // mItem.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is the only id mapped here, to item. Any other id returns false and changes
        // nothing.
        if (BR.item == variableId) {
            setItem((com.draberix.stol_mobile.model.json.home.JobAdsTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.draberix.stol_mobile.model.json.home.JobAdsTitle Item) {
        // Moves the slot-0 listener from the previous item to this one, so changes on the old item
        // stop marking this binding dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that BR.item changed. requestRebind then schedules
        // executeBindings instead of running it right away.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.draberix.stol_mobile.model.json.home.JobAdsTitle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.draberix.stol_mobile.model.json.home.JobAdsTitle Item, int fieldId) {
        // Only BR._all marks the item dirty. Any other id returns false and does not rebind.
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
            // Copying and zeroing the mask in one locked block means a concurrent setItem either
            // lands before the copy or sets a fresh flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draberix.stol_mobile.model.json.home.JobAdsTitle item = mItem;
        java.lang.String itemTitle = null;

        // For example, after setItem alone the mask is 0x1, and 0x1 & 0x3 = 1, so the title is
        // read and set. With a mask of 0, neither step runs.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
