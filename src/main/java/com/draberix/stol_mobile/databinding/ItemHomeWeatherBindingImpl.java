/*
 * Keeps the weather item's views in step with a Weather object and the first four entries of its
 * preview list, and refreshes only the views whose data changed. Setters and change callbacks each
 * OR a bit into mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits, reads only the values whose bits are set, and pushes them into the views through
 * BindingAdapters. Local field slot 0 observes the item, and slots 1 to 4 observe preview entries
 * 2, 0, 3 and 1. Each later read or write of mDirtyFlags takes the instance lock.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;

public class ItemHomeWeatherBindingImpl extends ItemHomeWeatherBinding {

    /**
     * There are no included layouts. sViewsWithIds gives slots 15 to 19 of the bindings array to
     * views that executeBindings never writes, after the fifteen bound views in slots 0 to 14.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 15);
        sViewsWithIds.put(R.id.lbl_weather_more, 16);
        sViewsWithIds.put(R.id.iv_weather_separator, 17);
        sViewsWithIds.put(R.id.lbl_preview_title, 18);
        sViewsWithIds.put(R.id.lbl_weather_preview_more, 19);
    }

    /**
     * mapBindings walks the view tree under root and fills a 20-entry array, one slot per located
     * view, before the private constructor hands the slots to the superclass.
     */
    public ItemHomeWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 is the number of observed local fields, ids 0 to 4 as dispatched in onFieldChange.
     * Each array slot is cast to the type of the superclass parameter in that position, so slot 0
     * becomes layoutItem and slot 1 becomes lblWeatherTitle.
     */
    private ItemHomeWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags by which mapBindings located the fifteen bound views.
        this.imgWeatherMap.setTag(null);
        this.ivDay1.setTag(null);
        this.ivDay2.setTag(null);
        this.ivDay3.setTag(null);
        this.ivDay4.setTag(null);
        this.layoutItem.setTag(null);
        this.lblDay1.setTag(null);
        this.lblDay2.setTag(null);
        this.lblDay3.setTag(null);
        this.lblDay4.setTag(null);
        this.lblTempDay1.setTag(null);
        this.lblTempDay2.setTag(null);
        this.lblTempDay3.setTag(null);
        this.lblTempDay4.setTag(null);
        this.lblWeatherTitle.setTag(null);
        // Stores this binding on the root view so a later lookup on the same root finds it.
        // invalidateAll then marks every view for its first refresh.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 9, which every mask in executeBindings includes, so the next pass
                // rereads everything. This also replaces the all-ones start value.
                mDirtyFlags = 0x200L;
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

    /**
     * BR.item and BR.listenerClickView are the variable ids for item and listenerClickView. Any
     * other id returns false, meaning this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.draberix.stol_mobile.model.json.home.Weather) variable);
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
    public void setItem(@Nullable com.draberix.stol_mobile.model.json.home.Weather Item) {
        // Moves slot 0's observer from the previous item to this one, so later property changes
        // arrive through onChangeItem; null leaves slot 0 unobserved.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Flag 0 is in every item-related mask, so the title, the image and all four days are
            // read again; the click listener is not reapplied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // made before the next pass are applied together.
        super.requestRebind();
    }
    @Override
    public void setListenerClickView(@Nullable android.view.View.OnClickListener listenerClickView) {
        this.mListenerClickView = listenerClickView;
        synchronized(this) {
            // Worked example: with only 0x20 set, 0x20 & 0x3df is 0, so no item data is read, and
            // only the 0x220 check in executeBindings passes, which reattaches the listener to
            // layoutItem.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.listenerClickView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the base class to request a rebind; an unknown id falls through to
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.draberix.stol_mobile.model.json.home.Weather) object, fieldId);
            case 1 :
                return onChangeItemPreview2((com.draberix.stol_mobile.model.json.home.PreviewItem) object, fieldId);
            case 2 :
                return onChangeItemPreview0((com.draberix.stol_mobile.model.json.home.PreviewItem) object, fieldId);
            case 3 :
                return onChangeItemPreview3((com.draberix.stol_mobile.model.json.home.PreviewItem) object, fieldId);
            case 4 :
                return onChangeItemPreview1((com.draberix.stol_mobile.model.json.home.PreviewItem) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all means all properties changed. BR.currentPreviewTitle, BR.currentImage and
     * BR.preview set their own flags. Any other field is ignored.
     */
    private boolean onChangeItem(com.draberix.stol_mobile.model.json.home.Weather Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.currentPreviewTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.currentImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.preview) {
            synchronized(this) {
                    // A replaced preview list sets flag 8. That flag is in the list read and in
                    // all four per-day masks but not in the image or title masks, so only the day
                    // views refresh.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPreview2(com.draberix.stol_mobile.model.json.home.PreviewItem ItemPreview2, int fieldId) {
        // Only a whole-object change on preview[2] is handled; a notification for a single
        // property returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPreview0(com.draberix.stol_mobile.model.json.home.PreviewItem ItemPreview0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPreview3(com.draberix.stol_mobile.model.json.home.PreviewItem ItemPreview3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPreview1(com.draberix.stol_mobile.model.json.home.PreviewItem ItemPreview1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a flag raised while this pass
            // runs stays set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCurrentPreviewTitle = null;
        com.draberix.stol_mobile.model.json.home.PreviewItem itemPreview2 = null;
        java.lang.String itemCurrentImage = null;
        // Copies both variables into locals once, so every read in this pass uses the same item
        // and listener even if a setter runs meanwhile.
        com.draberix.stol_mobile.model.json.home.Weather item = mItem;
        com.draberix.stol_mobile.model.json.home.PreviewItem itemPreview0 = null;
        com.draberix.stol_mobile.model.json.home.PreviewItem itemPreview3 = null;
        java.util.List<com.draberix.stol_mobile.model.json.home.PreviewItem> itemPreview = null;
        com.draberix.stol_mobile.model.json.home.PreviewItem itemPreview1 = null;
        android.view.View.OnClickListener listenerClickView = mListenerClickView;

        if ((dirtyFlags & 0x3dfL) != 0) {

            // 0x281 is flags 0, 7 and 9: a new item, a changed currentImage or a full
            // invalidation. The same mask guards the imgWeatherMap update below, so that view is
            // written only in a pass that read this value.
            if ((dirtyFlags & 0x281L) != 0) {
                if (item != null) {
                    // read item.currentImage
                    itemCurrentImage = item.getCurrentImage();
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {
                if (item != null) {
                    // read item.currentPreviewTitle
                    itemCurrentPreviewTitle = item.getCurrentPreviewTitle();
                }
            }
            // The list is read when any of flags 0 to 4, 8 or 9 is set, because each per-day
            // branch below indexes into it.
            if ((dirtyFlags & 0x31fL) != 0) {

                if (item != null) {
                    // read item.preview
                    itemPreview = item.getPreview();
                }

                // Worked example: a whole-object change on preview[2] sets 0x2. That bit passes
                // 0x31f and 0x303 but none of the other per-day masks, so only entry 2 is fetched
                // and only the third day's views refresh.
                if ((dirtyFlags & 0x303L) != 0) {

                        // If the list has fewer than three entries, getFromList yields null, and
                        // the null entry is still registered and passed to the day-three adapters.
                        if (itemPreview != null) {
                            // read item.preview.get(2)
                            itemPreview2 = getFromList(itemPreview, 2);
                        }
                        // Registering the freshly fetched entry moves slot 1's observer when the
                        // list or the element at that index changed; a null entry leaves the slot
                        // unobserved.
                        updateRegistration(1, itemPreview2);
                }
                if ((dirtyFlags & 0x305L) != 0) {

                        if (itemPreview != null) {
                            // read item.preview.get(0)
                            itemPreview0 = getFromList(itemPreview, 0);
                        }
                        updateRegistration(2, itemPreview0);
                }
                if ((dirtyFlags & 0x309L) != 0) {

                        if (itemPreview != null) {
                            // read item.preview.get(3)
                            itemPreview3 = getFromList(itemPreview, 3);
                        }
                        updateRegistration(3, itemPreview3);
                }
                if ((dirtyFlags & 0x311L) != 0) {

                        if (itemPreview != null) {
                            // read item.preview.get(1)
                            itemPreview1 = getFromList(itemPreview, 1);
                        }
                        updateRegistration(4, itemPreview1);
                }
            }
        }
        if ((dirtyFlags & 0x281L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setCoverOriginal(this.imgWeatherMap, itemCurrentImage);
        }
        // Day one shows preview[0]; the day views follow list order even though their observer
        // slots do not.
        if ((dirtyFlags & 0x305L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setWeatherPreview(this.ivDay1, itemPreview0);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setWeatherDay(this.lblDay1, itemPreview0);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setWeatherTemp(this.lblTempDay1, itemPreview0);
        }
        if ((dirtyFlags & 0x311L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setWeatherPreview(this.ivDay2, itemPreview1);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setWeatherDay(this.lblDay2, itemPreview1);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setWeatherTemp(this.lblTempDay2, itemPreview1);
        }
        if ((dirtyFlags & 0x303L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setWeatherPreview(this.ivDay3, itemPreview2);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setWeatherDay(this.lblDay3, itemPreview2);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setWeatherTemp(this.lblTempDay3, itemPreview2);
        }
        if ((dirtyFlags & 0x309L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setWeatherPreview(this.ivDay4, itemPreview3);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setWeatherDay(this.lblDay4, itemPreview3);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setWeatherTemp(this.lblTempDay4, itemPreview3);
        }
        // 0x220 is flags 5 and 9, so the listener is reapplied only after setListenerClickView or
        // a full invalidation.
        if ((dirtyFlags & 0x220L) != 0) {

            this.layoutItem.setOnClickListener(listenerClickView);
        }
        // Flags 0, 6 and 9 cover a new item, a changed currentPreviewTitle or a full invalidation.
        if ((dirtyFlags & 0x241L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setWeatherPreviewTitle(this.lblWeatherTitle, itemCurrentPreviewTitle);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x200
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.preview[2]
        flag 2 (0x4L): item.preview[0]
        flag 3 (0x8L): item.preview[3]
        flag 4 (0x10L): item.preview[1]
        flag 5 (0x20L): listenerClickView
        flag 6 (0x40L): item.currentPreviewTitle
        flag 7 (0x80L): item.currentImage
        flag 8 (0x100L): item.preview
        flag 9 (0x200L): null
    flag mapping end*/
}
