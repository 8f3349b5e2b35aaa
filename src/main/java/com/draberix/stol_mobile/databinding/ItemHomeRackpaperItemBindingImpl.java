/*
 * Binds a RackPaperItem and a click listener to an image, a title label and the enclosing layout.
 * Setters and item property notifications only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and updates just the views whose inputs changed. The bits
 * are 0x1 for a replaced item, 0x2 for the listener, 0x4 for the title, 0x8 for the image and 0x10
 * for a full rebind from invalidateAll, and every update mask in executeBindings includes 0x10.
 */
package com.draberix.stol_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.draberix.stol_mobile.BR;

public class ItemHomeRackpaperItemBindingImpl extends ItemHomeRackpaperItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemHomeRackpaperItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three tagged views into an array indexed 0 to 2, and the
        // private constructor then passes them to the base class by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeRackpaperItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings read to locate these views.
        this.imgRackpaper.setTag(null);
        this.layoutItem.setTag(null);
        this.lblTitle.setTag(null);
        setRootTag(root);
        // Leaves a full rebind pending, so the first pass fills the views even if no variable has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x10 alone is enough: each update mask in
                // executeBindings contains it.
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
        // Ids BR.item and BR.listenerClickView are the only variables accepted; any other id
        // returns false.
        if (BR.item == variableId) {
            setItem((com.draberix.stol_mobile.model.json.home.RackPaperItem) variable);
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
    public void setItem(@Nullable com.draberix.stol_mobile.model.json.home.RackPaperItem Item) {
        // Slot 0 is the local field that onFieldChange checks, so property notifications from this
        // item arrive there; registering a new item replaces whatever was in the slot before.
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
        this.mListenerClickView = ListenerClickView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listenerClickView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true reports that a dirty bit was set, so the base class schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.draberix.stol_mobile.model.json.home.RackPaperItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.draberix.stol_mobile.model.json.home.RackPaperItem Item, int fieldId) {
        // BR._all means the whole item changed, so it sets the same bit as setItem.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // title
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // image
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets new bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.draberix.stol_mobile.model.json.home.RackPaperItem Item = mItem;
        com.draberix.stol_mobile.model.json.home.Image itemImage = null;
        android.view.View.OnClickListener listenerClickView = mListenerClickView;
        java.lang.String imgRackpaperContentDescription = null;

        // 0x1d joins the item, title, image and full-rebind bits, so a listener-only change skips
        // both getters. Example: after setListenerClickView the flags are 0x2; 0x2 & 0x1d is 0 and
        // 0x2 & 0x12 is 0x2, so only the click listener is reapplied.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                // With a null item the getters are skipped, and the title and image passed to the
                // views stay null.
                if (Item != null) {
                    // read item.title
                    itemTitle = Item.getTitle();
                }


                // read "Titelbild " + item.title
                imgRackpaperContentDescription = "Titelbild " + (itemTitle);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (Item != null) {
                        // read item.image
                        itemImage = Item.getImage();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The content description is set only when the build SDK reported by the base class is
            // 4 or higher.
            if(getBuildSdkInt() >= 4) {
                this.imgRackpaper.setContentDescription(imgRackpaperContentDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblTitle, itemTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setCoverOriginal(this.imgRackpaper, itemImage);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The listener is set on the enclosing layout rather than on the image or the label.
            this.layoutItem.setOnClickListener(listenerClickView);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
