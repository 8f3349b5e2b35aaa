/*
 * Binds one ArticlePreviewItem and a click listener onto nine views of a home article row. Setters
 * and change callbacks only OR bits into mDirtyFlags under a lock and then request a rebind.
 * executeBindings takes and clears those bits in one step, reads only the item properties whose
 * bits are set, and pushes the values to the views, mostly through BindingAdapters. Two observer
 * slots feed onFieldChange: slot 0 follows the item and slot 1 follows the item's image. So a
 * property change on either object becomes dirty bits and then a partial rebind.
 */
package com.draberix.stol_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.model.json.home.Breadcrumb;
import com.draberix.stol_mobile.model.json.home.Image;
import com.draberix.stol_mobile.view.adapters.BindingAdapters;

public class ItemHomeArticleBindingImpl extends ItemHomeArticleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemHomeArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the nine views into an array. The private constructor casts each
        // index to its view type, with index 0 being the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHomeArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observer slots: slot 0 for item and slot 1 for item.image,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            );
        // Once the views are mapped, their tags are reset to null, and setRootTag stores this
        // binding on the root view so a later bind() on that view can find it.
        this.imgArticleCover.setTag(null);
        this.imgArticleLocalNews.setTag(null);
        this.imgArticlePartner.setTag(null);
        this.imgArticlePartnerLogo.setTag(null);
        this.imgArticleVideo.setTag(null);
        this.layoutItem.setTag(null);
        this.lblArticleBreadcrumb.setTag(null);
        this.lblArticleTitle.setTag(null);
        this.lblArticleType.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes the first executeBindings fill every view, even if
        // no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the "all" bit. Every mask tested in executeBindings contains it, so
                // this single bit forces every read and every view write. Assigning rather than
                // OR-ing loses nothing, because this bit already covers every other one.
                mDirtyFlags = 0x1000L;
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
        // Only the two ids known to this layout are accepted. Any other id returns false, so a
        // caller can tell that the variable does not belong here.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ArticlePreviewItem) variable);
        }
        else if (BR.listenerClickView == variableId) {
            setListenerClickView((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ArticlePreviewItem Item) {
        // Re-points observer slot 0 at the new item, so that item's property notifications arrive
        // in onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 appears in every mask that reads from item. Replacing the item therefore
            // rereads all of its properties except the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setListenerClickView(@Nullable View.OnClickListener ListenerClickView) {
        // The listener is not observed, so it has no registration slot. Its bit 0x4 only drives
        // the 0x1004 mask that calls setOnClickListener.
        this.mListenerClickView = ListenerClickView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listenerClickView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 for the item, 1 for its
        // image.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ArticlePreviewItem) object, fieldId);
            case 1 :
                return onChangeItemImage((Image) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each item property id to its own dirty bit. Returning true lets the base class schedule
     * a rebind, while an unrecognised property returns false and causes none.
     */
    private boolean onChangeItem(ArticlePreviewItem Item, int fieldId) {
        // BR._all means the whole object reported a change, so it is handled like setting a new
        // item.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            // item.image
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.partner) {
            // item.partner
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.video) {
            // item.video
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.type) {
            // item.type
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.showLocalLogo) {
            // item.showLocalLogo
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showPartnerLogo) {
            // item.showPartnerLogo
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.partnerUrl) {
            // item.partnerUrl
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.breadcrumb) {
            // item.breadcrumb
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            // item.title
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.plus) {
            // item.plus
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change of the image counts. It sets 0x2, which is in mask 0x1003, so the
     * image is reread and setCoverOriginal runs again.
     */
    private boolean onChangeItemImage(Image ItemImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means a change that arrives while the views are
        // being written sets fresh bits. That change triggers another pass instead of being wiped
        // out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemShowLocalLogoViewVisibleViewGone = 0;
        int itemShowPartnerLogoViewVisibleViewGone = 0;
        boolean itemVideo = false;
        java.lang.String itemTitle = null;
        Image itemImage = null;
        java.lang.String itemType = null;
        java.lang.Boolean itemPlus = null;
        Breadcrumb itemBreadcrumb = null;
        java.lang.String itemPartnerUrl = null;
        java.lang.String itemPartner = null;
        ArticlePreviewItem item = mItem;
        View.OnClickListener listenerClickView = mListenerClickView;

        // 0x1ffb is bits 0 to 12 except 0x4. When only the listener changed, no item property is
        // read at all.
        if ((dirtyFlags & 0x1ffbL) != 0) {
            // 0x1081 is item, showPartnerLogo or all. For example, a change to only item.title
            // (0x400) skips this block and leaves the logo visibility untouched.
            if ((dirtyFlags & 0x1081L) != 0) {
                java.lang.Boolean dataItemShowPartnerLogo = null;
                if (item != null) {
                    // read item.showPartnerLogo
                    dataItemShowPartnerLogo = item.getShowPartnerLogo();
                }

                // read safeUnbox(item.showPartnerLogo)
                boolean showPartnerLogo = ViewDataBinding.safeUnbox(dataItemShowPartnerLogo);
                if((dirtyFlags & 0x1081L) != 0) {
                    if(showPartnerLogo) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read safeUnbox(item.showPartnerLogo) ? View.VISIBLE : View.GONE
                itemShowPartnerLogoViewVisibleViewGone = ((showPartnerLogo) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1101L) != 0) {
                if (item != null) {
                    // read item.partnerUrl
                    itemPartnerUrl = item.getPartnerUrl();
                }
            }
            // 0x1011 is item, video or all. As above, a null item or null video becomes false
            // before it reaches setVideoIcon.
            if ((dirtyFlags & 0x1011L) != 0) {
                java.lang.Boolean dataItemVideo = null;
                if (item != null) {
                    // read item.video
                    dataItemVideo = item.getVideo();
                }

                // read safeUnbox(item.video)
                itemVideo = ViewDataBinding.safeUnbox(dataItemVideo);
            }
            if ((dirtyFlags & 0x1009L) != 0) {
                if (item != null) {
                    // read item.partner
                    itemPartner = item.getPartner();
                }
            }
            // 0x1041 is item, showLocalLogo or all. A null value hides imgArticleLocalNews in the
            // same way.
            if ((dirtyFlags & 0x1041L) != 0) {
                java.lang.Boolean dataItemShowLocalLogo = null;
                if (item != null) {
                    // read item.showLocalLogo
                    dataItemShowLocalLogo = item.getShowLocalLogo();
                }

                // read safeUnbox(item.showLocalLogo)
                boolean showLocalLogo = ViewDataBinding.safeUnbox(dataItemShowLocalLogo);
                if((dirtyFlags & 0x1041L) != 0) {
                    if(showLocalLogo) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read safeUnbox(item.showLocalLogo) ? View.VISIBLE : View.GONE
                itemShowLocalLogoViewVisibleViewGone = ((showLocalLogo) ? (View.VISIBLE) : (View.GONE));
            }
            // Title and plus are read together under one mask, 0x1c01, because setStolTitle takes
            // both. A change to either one rereads both.
            if ((dirtyFlags & 0x1c01L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.plus
                    itemPlus = item.getPlus();
                }
            }
            if ((dirtyFlags & 0x1201L) != 0) {
                if (item != null) {
                    // read item.breadcrumb
                    itemBreadcrumb = item.getBreadcrumb();
                }
            }
            if ((dirtyFlags & 0x1003L) != 0) {
                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                }
                // Slot 1 follows whichever image is current. When item is null, itemImage stays
                // null and the slot follows nothing.
                updateRegistration(1, itemImage);
            }
            if ((dirtyFlags & 0x1021L) != 0) {
                if (item != null) {
                    // read item.type
                    itemType = item.getType();
                }
            }
        }
        // Each view write below uses the same mask as the read that produced its value. A value is
        // never written without having been read in this pass.
        if ((dirtyFlags & 0x1003L) != 0) {
            BindingAdapters.setCoverOriginal(this.imgArticleCover, itemImage);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            this.imgArticleLocalNews.setVisibility(itemShowLocalLogoViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            BindingAdapters.setPartnerIcon(this.imgArticlePartner, itemPartner);
        }
        // imgArticlePartnerLogo is written twice under separate masks. Its visibility follows
        // showPartnerLogo (0x1081), while setPartnerUrlIcon follows partnerUrl (0x1101).
        if ((dirtyFlags & 0x1081L) != 0) {
            this.imgArticlePartnerLogo.setVisibility(itemShowPartnerLogoViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            BindingAdapters.setPartnerUrlIcon(this.imgArticlePartnerLogo, itemPartnerUrl);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            BindingAdapters.setVideoIcon(this.imgArticleVideo, itemVideo);
        }
        // Mask 0x1004 has no item bit, so replacing the item does not reassign the click listener.
        if ((dirtyFlags & 0x1004L) != 0) {
            this.layoutItem.setOnClickListener(listenerClickView);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            BindingAdapters.setHeadline(this.lblArticleBreadcrumb, itemBreadcrumb);
        }
        // Font size depends on the whole item, so it runs only when the item is replaced or on a
        // full rebind. It does not run when just the title changes.
        if ((dirtyFlags & 0x1001L) != 0) {
            BindingAdapters.setItemFontSize(this.lblArticleTitle, item);
        }
        if ((dirtyFlags & 0x1c01L) != 0) {
            // The last argument is passed as a null Float, so setStolTitle receives only the title
            // and plus values from the item.
            BindingAdapters.setStolTitle(this.lblArticleTitle, itemTitle, itemPlus, (java.lang.Float) null);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            BindingAdapters.setArticleType(this.lblArticleType, itemType);
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with the all bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.image
        flag 2 (0x4L): listenerClickView
        flag 3 (0x8L): item.partner
        flag 4 (0x10L): item.video
        flag 5 (0x20L): item.type
        flag 6 (0x40L): item.showLocalLogo
        flag 7 (0x80L): item.showPartnerLogo
        flag 8 (0x100L): item.partnerUrl
        flag 9 (0x200L): item.breadcrumb
        flag 10 (0x400L): item.title
        flag 11 (0x800L): item.plus
        flag 12 (0x1000L): all
        flag 13 (0x2000L): item.showPartnerLogo ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): item.showPartnerLogo ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): item.showLocalLogo ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): item.showLocalLogo ? View.VISIBLE : View.GONE
    flag mapping end*/
}
