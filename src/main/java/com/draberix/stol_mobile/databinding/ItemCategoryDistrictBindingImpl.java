/*
 * Binds an ArticlePreviewItem to a layout made of two images and a title label. setItem stores the
 * item, registers it for change events and sets a dirty bit; onChangeItem sets bits when the
 * observed item reports a change. executeBindings later reads and clears those bits, then passes
 * the item's title to the two image adapters and the label, and passes the item itself to the
 * visibility adapters. The dirty bits live in one long guarded by synchronized(this), and the
 * constructor ends with invalidateAll so the first pass binds every view.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.draberix.stol_mobile.BR;

public class ItemCategoryDistrictBindingImpl extends ItemCategoryDistrictBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutItem;

    public ItemCategoryDistrictBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings looks for 4 bound views under root: index 0 is the root ConstraintLayout, 1
        // and 3 are the images and 2 is the title label, as the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCategoryDistrictBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; slot 0 holds the item that setItem registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the view tags that mapBindings used to find these views.
        this.imgPrCoverM.setTag(null);
        this.imgPrCoverT.setTag(null);
        this.lblPrTitle.setTag(null);
        this.layoutItem = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all flag, and it falls inside both masks in
                // executeBindings (0x7 and 0x5), so every block runs on the next pass.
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
        // BR.item is the item variable id. Any other id returns false and nothing is set.
        if (BR.item == variableId) {
            setItem((com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem Item) {
        // Registers Item in slot 0, so its property changes reach onFieldChange with localFieldId
        // 0; a new item replaces the old registration.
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
                return onChangeItem((com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem Item, int fieldId) {
        // BR._all marks the whole item as changed. BR.title sets flag 1, which the mapping lists
        // as item.title.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change that arrives while bindings run
        // sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem item = mItem;

        // 0x7 covers item, item.title and invalidate all. Example: a title-only change sets 0x2,
        // so the title is read again and the three title setters run, but the 0x5 visibility block
        // is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null item, itemTitle stays null and null is what the adapters below
                // receive.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setDistrictMap(this.imgPrCoverM, itemTitle);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setDistrictMap(this.imgPrCoverT, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblPrTitle, itemTitle);
        }
        // 0x5 is item or invalidate all; visibility depends on the item object, so a title change
        // alone does not reach this block.
        if ((dirtyFlags & 0x5L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.mobileVisibility(this.imgPrCoverM, item);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.tabletVisibility(this.imgPrCoverT, item);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.tabletVisibility(this.lblPrTitle, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.title
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
