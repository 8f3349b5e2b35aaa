/*
 * Binds an OntourItem and a click listener to a card with a background image, a location line from
 * the item's breadcrumb, a formatted date and a title. Each item property has its own dirty bit,
 * set by onChangeItem: 0x1 item, 0x2 image, 0x4 listener, 0x8 breadcrumb, 0x10 date, 0x20 title
 * and 0x40 full invalidation. With these bits, executeBindings reads and writes only the
 * properties that changed. The item is observed in slot 0 and its Image in slot 1, while the
 * listener is a plain field with no observer.
 */
package com.draberix.stol_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.draberix.stol_mobile.BR;

public class ItemHomeOntourItemBindingImpl extends ItemHomeOntourItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all five views are found by their binding tags; slot 0 is the root,
        // which is also layoutItem.
        sViewsWithIds = null;
    }

    public ItemHomeOntourItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeOntourItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 for the item and 1 for the item's Image.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.imgBackground.setTag(null);
        this.layoutItem.setTag(null);
        this.lblDate.setTag(null);
        this.lblLocation.setTag(null);
        this.lblTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is set in every write mask (0x43, 0x44, 0x49, 0x51, 0x61), so a full
                // invalidation refreshes all five views.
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
        // BR.item sets the item and BR.listenerClickView sets the click listener. Other ids
        // return false.
        if (BR.item == variableId) {
            setItem((com.draberix.stol_mobile.model.json.home.OntourItem) variable);
        }
        else if (BR.listenerClickView == variableId) {
            setListenerClickView((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.draberix.stol_mobile.model.json.home.OntourItem Item) {
        // Slot 0 moves to the new item. A null item unregisters it, and the next pass hands null
        // values to every item adapter.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 sits in the image, breadcrumb, date and title masks but not in 0x44, so a new
            // item leaves the click listener untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setListenerClickView(@Nullable android.view.View.OnClickListener ListenerClickView) {
        // No updateRegistration here: the listener is not observed, and only bit 0x4 marks it,
        // which only the 0x44 step reads.
        this.mListenerClickView = ListenerClickView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listenerClickView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.draberix.stol_mobile.model.json.home.OntourItem) object, fieldId);
            case 1 :
                return onChangeItemImage((com.draberix.stol_mobile.model.json.home.Image) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.draberix.stol_mobile.model.json.home.OntourItem Item, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // BR.image sets the image bit, since imgBackground reads the item's image.
            case BR.image: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Breadcrumb, date and title each get their own bit, so a change to one rereads only
            // that property.
            case BR.breadcrumb: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.date: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.title: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemImage(com.draberix.stol_mobile.model.json.home.Image ItemImage, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // A change inside the Image maps to the same bit as replacing the Image on the
                    // item, so setCoverOriginal reruns either way.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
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
        // These locals stay null unless their read step runs. Each write step below uses the same
        // mask as its read step, so a view is never given a default null while the item is
        // non-null.
        com.draberix.stol_mobile.model.json.home.Breadcrumb itemBreadcrumb = null;
        java.lang.String itemDate = null;
        com.draberix.stol_mobile.model.json.home.OntourItem Item = mItem;
        com.draberix.stol_mobile.model.json.home.Image itemImage = null;
        android.view.View.OnClickListener listenerClickView = mListenerClickView;
        java.lang.String itemTitle = null;

        // 0x7b is every bit except 0x4, so a change to the listener alone skips all item reads.
        if ((dirtyFlags & 0x7bL) != 0) {


            if ((dirtyFlags & 0x49L) != 0) {

                    if (Item != null) {
                        // read Item.breadcrumb
                        itemBreadcrumb = Item.getBreadcrumb();
                    }
            }
            // Example: a date change sets 0x10. 0x10 & 0x51 is nonzero, so only the date is
            // reread, and among the writes only lblDate runs, since 0x10 misses 0x43, 0x44, 0x49
            // and 0x61.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (Item != null) {
                        // read Item.date
                        itemDate = Item.getDate();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (Item != null) {
                        // read Item.title
                        itemTitle = Item.getTitle();
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    if (Item != null) {
                        // read Item.image
                        itemImage = Item.getImage();
                    }
                // Re-points slot 1 at the image just read, so a later change inside it arrives as
                // localFieldId 1; null leaves the slot unobserved.
                updateRegistration(1, itemImage);
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setCoverOriginal(this.imgBackground, itemImage);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // A null listener is passed through and clears any listener set before.
            this.layoutItem.setOnClickListener(listenerClickView);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setFmtDate(this.lblDate, itemDate);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setOnTourHeadline(this.lblLocation, itemBreadcrumb);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
