/*
 * Binds an ArticlePreviewItem to the time label of a news-ticker header row. setItem or
 * setVariable stores the item, sets a dirty bit and requests a rebind. The framework then runs
 * executeBindings, which takes the bits and passes the item to
 * BindingAdapters.setNewsStickerHeader. Slot 0 observes the item, so whole-object change events
 * reach onChangeItem and also mark it dirty. Every read and write of mDirtyFlags is made under the
 * instance lock, so a bit set during a binding pass is never lost.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.draberix.stol_mobile.BR;

public class ItemNewstickerHeaderBindingImpl extends ItemNewstickerHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemNewstickerHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-element array from the layout, with index 0 holding the
        // container and index 1 the time label. The length must cover the highest index cast in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemNewstickerHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 is the item registered in setItem.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views, which leaves each view's tag
        // free for other code.
        this.clContainer.setTag(null);
        this.lblTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of ORing loses no pending work, because executeBindings
                // treats 0x4 the same as the item bit 0x1.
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
        // BR.item is the item variable, BR.listenerClickView the click listener
        if (BR.item == variableId) {
            setItem((com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem) variable);
        }
        else if (BR.listenerClickView == variableId) {
            setListenerClickView((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem Item) {
        // Registers the item in slot 0 so that its change events reach onFieldChange. Setting a
        // new item moves the listener off the previous one.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // BR.item is the same item id that setVariable dispatches on.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setListenerClickView(@Nullable android.view.View.OnClickListener ListenerClickView) {
        this.mListenerClickView = ListenerClickView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem Item, int fieldId) {
        // BR._all means the whole item changed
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
            // Swap and clear under the lock. A bit that a setter sets after this point survives
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem item = mItem;

        // The 0x5 mask covers the item bit (0x1) and a full invalidation (0x4). For example, right
        // after the constructor the flags are 0x4, so the label is bound once with a null item
        // even if setItem was never called.
        if ((dirtyFlags & 0x5L) != 0) {
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setNewsStickerHeader(this.lblTime, item);
        }
    }
    /**
     * The field starts with every bit set. The constructor's invalidateAll then replaces it with
     * 0x4 before any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
