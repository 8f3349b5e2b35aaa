/*
 * Pushes an EventsItem and a click listener into the item_home_event views using dirty bits.
 * Setters, and property changes on the observed item, OR bits into mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits under the lock and touches only
 * the views whose mask matches. The bits are 0x1 for item replaced or all properties, 0x2 for the
 * listener, 0x4 last, 0x8 first, 0x10 place, 0x20 title and 0x40 everything. The constructor maps
 * nine views, clears their binding tags and calls invalidateAll, so the first pass binds every
 * view.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.home.EventsItem;

public class ItemHomeEventBindingImpl extends ItemHomeEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The guideline and the separator line have ids but no expressions, so they are mapped by
        // id into slots 7 and 8; slots 0 to 6 are the tagged views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_v, 7);
        sViewsWithIds.put(R.id.view_line, 8);
    }

    public ItemHomeEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an array of 9 entries, indexed as the delegate
        // constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHomeEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single observed object, the item registered as field
        // 0 in setItem. Slot 0 is the root ConstraintLayout.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            );
        // The tags were only needed to find views during mapping, so they are reset to null here.
        this.imgMail.setTag(null);
        this.layoutItem.setTag(null);
        this.lblEventDay.setTag(null);
        this.lblEventDescription.setTag(null);
        this.lblEventPlace.setTag(null);
        this.lblEventTime.setTag(null);
        this.lblItemTitle.setTag(null);
        setRootTag(root);
        // This must follow the super call and the field setup, because the first rebind reads
        // these view fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is included in every mask in executeBindings, so this one bit forces a full
                // rebind.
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
        // BR.item is the item and BR.listenerClickView the listener. Any other id returns false
        // and stores nothing.
        if (BR.item == variableId) {
            setItem((EventsItem) variable);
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
    public void setItem(@Nullable EventsItem Item) {
        // Registers the new item as observed field 0, replacing the previous registration, so its
        // property changes reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 appears in every item mask (0x41, 0x45, 0x49, 0x51, 0x61), so a new item
            // refreshes all item-driven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setListenerClickView(@Nullable android.view.View.OnClickListener ListenerClickView) {
        this.mListenerClickView = ListenerClickView;
        synchronized(this) {
            // Only the 0x42 mask tests bit 0x2, so a new listener re-sets the click handler and
            // leaves the item views alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listenerClickView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only registered field; any other id returns false and schedules
                // nothing.
                return onChangeItem((EventsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(EventsItem Item, int fieldId) {
        // BR._all means every property changed, so it is treated like a replaced item. The other
        // ids mark one property: BR.last, BR.first, BR.place, BR.title.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.last) {
            // Each single-property bit feeds one group in executeBindings: 0x4 bottom padding, 0x8
            // visibility, 0x10 place text, 0x20 description text. Returning true asks the base
            // class for a rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.first) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.place) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // An unrecognised property id sets no bit and returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draberix.stol_mobile.model.json.home.EventsItem item = mItem;
        java.lang.String placeText = null;
        java.lang.String titleAndroidStringValue = null;
        android.view.View.OnClickListener listenerClickView = mListenerClickView;
        int itemIsFirstViewVISIBLEViewGONE = 0;
        float itemIsLastMarginMargin20Margin00 = 0;
        boolean itemIsLast = false;
        java.lang.String itemPlace = null;
        boolean itemIsFirst = false;

        // 0x7d is the union of every item-related bit (0x1, 0x4, 0x8, 0x10, 0x20, 0x40). A
        // listener-only change (0x2) therefore skips reading the item.
        if ((dirtyFlags & 0x7dL) != 0) {
            if((dirtyFlags & 0x51L) != 0) {
                if (item != null) {
                    // read item.place
                    itemPlace = item.getPlace();
                }
                // Concatenation turns a null item or a null place into "// null"; a place of "Hall
                // A" gives "// Hall A".
                placeText = ("// " + itemPlace);
            }
            if((dirtyFlags & 0x61L) != 0) {
                if (item != null) {
                    // read item.title
                    titleAndroidStringValue = item.getTitle();
                }
            }
            if((dirtyFlags & 0x45L) != 0) {
                if (item != null) {
                    // read item.isLast
                    itemIsLast = item.isLast();
                }
                // The 0x100/0x80 bits are set only on the local copy and are not tested later in
                // this method.
                if(itemIsLast) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // A last item gets margin_20 as bottom padding and any other item gets margin_00.
                // A null item counts as not last.
                itemIsLastMarginMargin20Margin00 = ((itemIsLast) ? (layoutItem.getResources().getDimension(R.dimen.margin_20)) : (layoutItem.getResources().getDimension(R.dimen.margin_00)));
            }
            if((dirtyFlags & 0x49L) != 0) {
                if (item != null) {
                    // read item.isFirst
                    itemIsFirst = item.isFirst();
                }
                if(itemIsFirst) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // Only the first item shows the mail icon and the section title; later items use
                // GONE, so they take no space. A null item counts as not first.
                itemIsFirstViewVISIBLEViewGONE = ((itemIsFirst) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // These adapters run only when the whole item was replaced or everything was invalidated,
        // and they receive the item even when it is null.
        if ((dirtyFlags & 0x41L) != 0) {
                com.draberix.stol_mobile.view.adapters.BindingAdapters.setSupportWeb(this.imgMail, item);
                com.draberix.stol_mobile.view.adapters.BindingAdapters.setEventDay(this.lblEventDay, item);
                com.draberix.stol_mobile.view.adapters.BindingAdapters.setEventTime(this.lblEventTime, item);
        }
        if ((dirtyFlags & 0x49L) != 0) {

                this.imgMail.setVisibility(itemIsFirstViewVISIBLEViewGONE);
                this.lblItemTitle.setVisibility(itemIsFirstViewVISIBLEViewGONE);
        }
        // Runs for a new listener or a full rebind; a null listener is passed through as is.
        if ((dirtyFlags & 0x42L) != 0) {
                this.layoutItem.setOnClickListener(listenerClickView);
        }
        if ((dirtyFlags & 0x45L) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.layoutItem, itemIsLastMarginMargin20Margin00);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                // A null title is passed on as null text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblEventDescription, titleAndroidStringValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {
                // The content description receives the raw place, while the visible text gets the
                // "// " prefix.
                if (getBuildSdkInt() >= 4) {
                    this.lblEventPlace.setContentDescription(itemPlace);
                }
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblEventPlace, placeText);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows this to 0x40 before the
     * first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
