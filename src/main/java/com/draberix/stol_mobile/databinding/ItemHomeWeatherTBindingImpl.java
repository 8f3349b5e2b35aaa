/*
 * Binds a Weather object and a click listener to a weather card: a map image, a title label and
 * four day slots, each showing an icon, a day label and a temperature taken from one entry of the
 * item's preview list. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of those bits, re-reads only what they require
 * and refreshes the views whose masks they hit. The item is observed as local field 0, and preview
 * entries 0 to 3 as local fields 2, 4, 1 and 3; each entry is re-registered whenever its slot is
 * recomputed.
 */
package com.draberix.stol_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.home.PreviewItem;
import com.draberix.stol_mobile.model.json.home.Weather;

public class ItemHomeWeatherTBindingImpl extends ItemHomeWeatherTBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id and placed in slots 15 to 22 of the array that
        // mapBindings fills. No binding step ever writes to them; they are only handed to the
        // base-class constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_guideline, 15);
        sViewsWithIds.put(R.id.cl_left, 16);
        sViewsWithIds.put(R.id.lbl_weather_more, 17);
        sViewsWithIds.put(R.id.iv_weather_separator, 18);
        sViewsWithIds.put(R.id.cl_right, 19);
        sViewsWithIds.put(R.id.guideline, 20);
        sViewsWithIds.put(R.id.lbl_preview_title, 21);
        sViewsWithIds.put(R.id.lbl_weather_preview_more, 22);
    }

    public ItemHomeWeatherTBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root into a 23-slot array: slots 0 to 14 hold the
        // bound views and slots 15 to 22 the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemHomeWeatherTBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields: the item plus the four preview entries,
        // matching localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            );
        // Bound views have their tags cleared once they are collected, and invalidateAll then
        // queues the first full bind.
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x200 alone is enough because it is part of every
                // view mask in executeBindings, so the next pass re-reads the item and refreshes
                // every view, click listener included.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one added between a rebind request and its
            // execution.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is the item variable id and BR.listenerClickView the listener id. Any other id
        // returns false, so the caller can tell this layout does not declare that variable.
        if (BR.item == variableId) {
            setItem((Weather) variable);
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
    public void setItem(@Nullable Weather Item) {
        // Registering under local field 0 routes property-change events from the new item back
        // through onFieldChange case 0. Passing null is accepted and stops observation of the
        // previous item.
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
        // The listener is stored but not observed. Its bit 0x20 appears only in mask 0x220, so a
        // new listener reapplies just the click handler on layoutItem and leaves the image and
        // text views untouched.
        this.mListenerClickView = ListenerClickView;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.listenerClickView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the ones given to updateRegistration: 0 is the item, and 1 to 4 are
        // preview entries 2, 0, 3 and 1 in that order. An unknown id changes nothing and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((Weather) object, fieldId);
            case 1 :
                return onChangeItemPreview2((PreviewItem) object, fieldId);
            case 2 :
                return onChangeItemPreview0((PreviewItem) object, fieldId);
            case 3 :
                return onChangeItemPreview3((PreviewItem) object, fieldId);
            case 4 :
                return onChangeItemPreview1((PreviewItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(Weather Item, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole object changed. Per the flag table, the other cases are
            // BR.currentPreviewTitle, BR.currentImage and BR.preview. Any other property returns
            // false and causes no rebind.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.currentPreviewTitle: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.currentImage: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case BR.preview: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemPreview2(PreviewItem ItemPreview2, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of a preview entry counts. Any finer property change
            // returns false, so that day slot keeps its old values until the entry or the item
            // changes.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemPreview0(PreviewItem ItemPreview0, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemPreview3(PreviewItem ItemPreview3, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemPreview1(PreviewItem ItemPreview1, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // The bits are copied and cleared under the same lock the setters use, so a change
            // that arrives mid-bind sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draberix.stol_mobile.model.json.home.Weather item = mItem;
        android.view.View.OnClickListener listenerClickView = mListenerClickView;
        java.lang.String currentImage = null;
        java.lang.String currentPreviewTitle = null;
        java.util.List<com.draberix.stol_mobile.model.json.home.PreviewItem> preview = null;
        com.draberix.stol_mobile.model.json.home.PreviewItem itemPreview0 = null;
        com.draberix.stol_mobile.model.json.home.PreviewItem itemPreview1 = null;
        com.draberix.stol_mobile.model.json.home.PreviewItem itemPreview2 = null;
        com.draberix.stol_mobile.model.json.home.PreviewItem itemPreview3 = null;

        // 0x3df covers every flag except the listener bit 0x20, so a listener-only change skips
        // all reads from the item. When item is null every value stays null and the adapters below
        // receive null.
        if ((dirtyFlags & 0x3dfL) != 0) {
            // Mask 0x281 is item, currentImage and full refresh. The same mask guards the image
            // adapter below, so the value is read exactly when it will be applied.
            if (((dirtyFlags & 0x281L) != 0)) {

                    if (item != null) {
                        // read item.currentImage
                        currentImage = item.getCurrentImage();
                    }
            }
            if (((dirtyFlags & 0x241L) != 0)) {

                    if (item != null) {
                        // read item.currentPreviewTitle
                        currentPreviewTitle = item.getCurrentPreviewTitle();
                    }
            }
            // The preview list is read when the item, the list itself, any of the four entries or
            // a full refresh is dirty (0x31f), because every slot mask below depends on the list.
            if (((dirtyFlags & 0x31fL) != 0)) {

                    if (item != null) {
                        // read item.preview
                        preview = item.getPreview();
                    }

                    // each day's preview item is observed through its own local field
                    if ((dirtyFlags & 0x303L) != 0) {
                        // getFromList gives null for an index past the end of the list. A list of
                        // two entries therefore leaves itemPreview2 and itemPreview3 null, and
                        // those day slots are bound with null.
                        if (preview != null) {
                            // read item.preview[2]
                            itemPreview2 = getFromList(preview, 2);
                        }
                        // This runs even when the entry is null, so the field follows the current
                        // list's entry and stops following one that was replaced or dropped.
                        updateRegistration(1, itemPreview2);
                    }
                    if ((dirtyFlags & 0x305L) != 0) {
                        if (preview != null) {
                            // read item.preview[0]
                            itemPreview0 = getFromList(preview, 0);
                        }
                        updateRegistration(2, itemPreview0);
                    }
                    if ((dirtyFlags & 0x309L) != 0) {
                        if (preview != null) {
                            // read item.preview[3]
                            itemPreview3 = getFromList(preview, 3);
                        }
                        updateRegistration(3, itemPreview3);
                    }
                    if ((dirtyFlags & 0x311L) != 0) {
                        if (preview != null) {
                            // read item.preview[1]
                            itemPreview1 = getFromList(preview, 1);
                        }
                        updateRegistration(4, itemPreview1);
                    }
            }
        }

        // Worked case: a BR._all change on preview entry 1 arrives as local field 4 and sets 0x10.
        // Here 0x10 hits 0x3df, 0x31f and 0x311 only, so the list is re-read, entry 1 is
        // re-fetched and re-registered, and only the day-2 views below are refreshed.
        if ((dirtyFlags & 0x281L) != 0) {
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setCoverOriginal(this.imgWeatherMap, currentImage);
        }
        // Day 1 shows preview[0], whose change bit is 0x4. The flag numbers follow local field
        // ids, not list order.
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
        // Day 3 shows preview[2], which is tracked by bit 0x2.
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
        // Mask 0x220 is the listener bit plus full refresh, so item changes never touch the click
        // handler.
        if ((dirtyFlags & 0x220L) != 0) {
            this.layoutItem.setOnClickListener(listenerClickView);
        }
        // The title is reapplied on an item, currentPreviewTitle or full-refresh change (0x241).
        if ((dirtyFlags & 0x241L) != 0) {
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setWeatherPreviewTitle(this.lblWeatherTitle, currentPreviewTitle);
        }
    }
// dirty flag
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
