/*
 * Binds a TourItemWrapper to a home-screen section: four buttons each passed with the item to the
 * mobileVisibility or tabletVisibility adapter, a banner image set from the item's banner, and a
 * label shown only once that banner reports it has loaded. Setters and observer callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock, then updates just the views whose mask overlaps them. The item is watched
 * in observer slot 0 and its banner in slot 1, and slot 1 is re-pointed on each pass that reads
 * the banner.
 */
package com.draberix.stol_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;

public class ItemHomeOntourBindingImpl extends ItemHomeOntourBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 and 8 hold views that carry an id but have no bound expression, so mapBindings
        // finds them by id; there are 9 slots in all, with the root at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_stol_logo, 7);
        sViewsWithIds.put(R.id.rc_tours, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHomeOntourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHomeOntourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observer slots: 0 for the item and 1 for its banner. The array
        // indexes are matched to the superclass fields by the order of its constructor parameters.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.btnAllToursM.setTag(null);
        this.btnAllToursT.setTag(null);
        this.btnBookingM.setTag(null);
        this.btnBookingT.setTag(null);
        this.imgPoweredLogoBack.setTag(null);
        this.lblPoweredBy.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with every view pending, so the first executeBindings writes them all even if
        // setItem is never called; with no item the label ends up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x8 on its own lies inside every mask (0x9, 0xb, 0xf),
                // so it reruns every step, and any other pending bit would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left since the last executeBindings counts as pending, including the
            // all-ones starting value before invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is the id of the item variable. Any other id is left unset and reported by
        // returning false.
        if (BR.item == variableId) {
            setItem((com.draberix.stol_mobile.model.TourItemWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.draberix.stol_mobile.model.TourItemWrapper Item) {
        // Moves the slot-0 observer from the old item to this one, with none when the item is
        // null, so later property changes on the item reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in all three masks, so a new item refreshes the buttons, the banner and
            // the label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class the change needs a rebind; unknown slots and unknown
        // field ids return false and are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.draberix.stol_mobile.model.TourItemWrapper) object, fieldId);
            case 1 :
                return onChangeItemBanner((com.draberix.stol_mobile.model.AdItemWrapper) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.draberix.stol_mobile.model.TourItemWrapper Item, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // BR.banner marks the banner bit 0x2 rather than the item bit, because the banner is
            // read from the item.
            case BR.banner: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemBanner(com.draberix.stol_mobile.model.AdItemWrapper ItemBanner, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Bit 0x4 falls only inside the 0xf mask, so a banner BR.loaded change reruns the
            // label step but not setBanner, whose mask is 0xb.
            case BR.loaded: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Taking and zeroing the flags under the lock means a change that arrives while the
            // views are being written sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int poweredByVisibility = 0;
        com.draberix.stol_mobile.model.AdItemWrapper itemBanner = null;
        boolean itemBannerLoaded = false;
        // Read once into a local so the whole pass uses one item even if setItem runs meanwhile.
        com.draberix.stol_mobile.model.TourItemWrapper Item = mItem;

        if ((dirtyFlags & 0xfL) != 0) {



                // A null item leaves itemBanner null and itemBannerLoaded false, which hides the
                // label.
                if (Item != null) {
                    // read Item.banner
                    itemBanner = Item.getBanner();
                }
                // Re-registers slot 1 on the banner just read, so a later loaded change on it
                // reaches onChangeItemBanner; a null banner leaves the slot unobserved.
                updateRegistration(1, itemBanner);


                if (itemBanner != null) {
                    // read Item.banner.loaded
                    itemBannerLoaded = itemBanner.isLoaded();
                }
            if((dirtyFlags & 0xfL) != 0) {
                if(itemBannerLoaded) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // the label is shown only once the banner has loaded
                poweredByVisibility = ((itemBannerLoaded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only on 0x1 or 0x8, so a banner swap or a loaded change does not touch the buttons.
        if ((dirtyFlags & 0x9L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.mobileVisibility(this.btnAllToursM, Item);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.tabletVisibility(this.btnAllToursT, Item);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.mobileVisibility(this.btnBookingM, Item);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.tabletVisibility(this.btnBookingT, Item);
        }
        // Example: a banner swapped on the item sets 0x2. 0x2 & 0xb is nonzero, so setBanner gets
        // the new banner, while 0x2 & 0x9 is zero, so the buttons are skipped.
        if ((dirtyFlags & 0xbL) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBanner(this.imgPoweredLogoBack, itemBanner);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.lblPoweredBy.setVisibility(poweredByVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
