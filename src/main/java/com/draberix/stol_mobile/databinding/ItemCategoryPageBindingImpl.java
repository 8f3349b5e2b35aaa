/*
 * Binds an article item, a last-position flag and a click listener to a ConstraintLayout with
 * title and description labels. Each setter sets its own dirty bit and requests a rebind, and
 * onChangeItem turns item notifications into title or description bits. executeBindings takes a
 * snapshot of the bits and reads only the item fields whose bits are set. It then picks the bottom
 * padding from one of two dimension resources by positionLast, and applies the listener, the
 * padding and each text under its own mask. invalidateAll sets 0x40, which is in every mask, so
 * the constructor's call binds every view.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;

public class ItemCategoryPageBindingImpl extends ItemCategoryPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public ItemCategoryPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: index 0 is the root layout, 1 is the title and 2 is the description, as the
        // casts show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCategoryPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutItem.setTag(null);
        this.lblPrDesc.setTag(null);
        this.lblPrTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 falls inside every mask used in executeBindings (0x71, 0x42, 0x48, 0x61,
                // 0x51).
                mDirtyFlags = 0x40L;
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
        // Ids: BR.item, BR.positionLast, BR.isStandard, BR.listenerClickView. Unknown ids return
        // false.
        if (BR.item == variableId) {
            setItem((com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem) variable);
        }
        else if (BR.positionLast == variableId) {
            // The cast unboxes, so passing null for this id throws NullPointerException.
            setPositionLast((boolean) variable);
        }
        else if (BR.isStandard == variableId) {
            setIsStandard((java.lang.Boolean) variable);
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
        // Puts the item in observable slot 0 so its title and description notifications reach
        // onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPositionLast(boolean PositionLast) {
        // A primitive cannot be observed, so it is only stored and marked with bit 0x2.
        this.mPositionLast = PositionLast;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.positionLast);
        super.requestRebind();
    }
    public void setIsStandard(@Nullable java.lang.Boolean IsStandard) {
        this.mIsStandard = IsStandard;
    }
    public void setListenerClickView(@Nullable android.view.View.OnClickListener ListenerClickView) {
        this.mListenerClickView = ListenerClickView;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listenerClickView);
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
        // BR._all marks the whole item, BR.title sets flag 4 (item.title) and BR.description sets
        // flag 5 (item.description).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.description) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        boolean positionLast = mPositionLast;
        java.lang.String itemTitle = null;
        android.view.View.OnClickListener listenerClickView = mListenerClickView;
        float positionLastBooleanDimenMargin16Margin15 = 0;
        com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem item = mItem;
        java.lang.String itemDescription = null;

        // 0x71 covers item, item.title, item.description and invalidate all; the inner checks
        // narrow this to the one field that changed.
        if ((dirtyFlags & 0x71L) != 0) {



                // 0x51 is item, title or all. Example: a description-only change sets 0x20, and
                // 0x20 & 0x51 is 0, so the title is not read; 0x20 & 0x61 is not 0, so only the
                // description is read and set.
                if ((dirtyFlags & 0x51L) != 0 && item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
                if ((dirtyFlags & 0x61L) != 0 && item != null) {
                    // read item.description
                    itemDescription = item.getDescription();
                }
        }
        // 0x42 is positionLast or all. The padding comes from layoutItem's resources: margin_16
        // when the row is last, margin_15 otherwise.
        if ((dirtyFlags & 0x42L) != 0) {


                if ((dirtyFlags & 0x42L) != 0) {
                    if(positionLast) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            // read positionLast ? @dimen/margin_16 : @dimen/margin_15
            positionLastBooleanDimenMargin16Margin15 = positionLast ? layoutItem.getResources().getDimension(R.dimen.margin_16) : layoutItem.getResources().getDimension(R.dimen.margin_15);
        }
        // 0x48 is listener or all; a null listener is passed through as it is.
        if ((dirtyFlags & 0x48L) != 0) {

            this.layoutItem.setOnClickListener(listenerClickView);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // getDimension returns pixels as a float, and that float is the bottom padding here.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.layoutItem, positionLastBooleanDimenMargin16Margin15);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblPrDesc, itemDescription);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblPrTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): positionLast
        flag 3 (0x8L): listenerClickView
        flag 4 (0x10L): item.title
        flag 5 (0x20L): item.description
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): positionLast is false
        flag 8 (0x100L): positionLast is true
    flag mapping end*/
}
