package com.draberix.stol_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;

public class ItemHomeToptopicBindingImpl extends ItemHomeToptopicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rcArticles carries no binding tag, so it is looked up by id and stored at index 4 of the
        // bindings array, after the four tagged views at indices 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcArticles, 4);
    }

    public ItemHomeToptopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeToptopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // rcArticles is absent here because it was found by id and has no binding tag to clear.
        this.layoutItem.setTag(null);
        this.lblArticleTitle.setTag(null);
        this.lblCopyright.setTag(null);
        this.mainImage.setTag(null);
        setRootTag(root);
        // Leaves bit 0x20 pending, so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (BR.item == variableId) {
            setItem((com.draberix.stol_mobile.model.json.home.TopTopic) variable);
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
    public void setItem(@Nullable com.draberix.stol_mobile.model.json.home.TopTopic Item) {
        // Slot 0 ties property notifications from this item to onChangeItem below.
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
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.draberix.stol_mobile.model.json.home.TopTopic) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.draberix.stol_mobile.model.json.home.TopTopic Item, int fieldId) {
        // Each property sets its own bit so executeBindings can skip the other views; BR._all sets
        // the same bit as setItem.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // image
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // title
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // imageCopyright
        else if (fieldId == BR.imageCopyright) {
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
            // The flags are copied and zeroed together under the lock, so a notification that
            // arrives during the update is kept for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemImageCopyright = null;
        com.draberix.stol_mobile.model.json.home.TopTopic Item = mItem;
        java.lang.String itemTitle = null;
        int lblCopyrightVisibility = 0;
        java.lang.String itemImage = null;
        boolean hasImageCopyright = false;

        // 0x3d combines the input bits of all three bound views. Example: a title notification
        // leaves 0x8; 0x8 & 0x29 is nonzero but 0x8 & 0x31 and 0x8 & 0x25 are 0, so only getTitle
        // runs and only lblArticleTitle is set.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (Item != null) {
                        // read item.imageCopyright
                        ItemImageCopyright = Item.getImageCopyright();
                    }


                    // read !TextUtils.isEmpty(item.imageCopyright)
                    hasImageCopyright = !android.text.TextUtils.isEmpty(ItemImageCopyright);
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (Item != null) {
                        // read item.title
                        itemTitle = Item.getTitle();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (Item != null) {
                        // read item.image
                        itemImage = Item.getImage();
                    }
            }
        }

        if ((dirtyFlags & 0x31L) != 0) {

                // read !TextUtils.isEmpty(item.imageCopyright) ? View.VISIBLE : View.GONE
                lblCopyrightVisibility = (hasImageCopyright) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblArticleTitle, itemTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.lblCopyright.setVisibility(lblCopyrightVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblCopyright, ItemImageCopyright);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // A null item passes a null image to the adapter.
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setCoverOriginal(this.mainImage, itemImage);
        }
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
