/*
 * Fills the item_toptopic_pr views from an ArticlePreviewItem, its Image and a click listener,
 * redoing only the steps whose inputs went stale. Each input has its own bit in mDirtyFlags: 0x1
 * item replaced, 0x2 image, 0x8 listener, 0x10 video, 0x20 type, 0x40 local, 0x80 breadcrumb,
 * 0x100 title, 0x200 plus and 0x400 invalidateAll. Setters and onFieldChange set bits and request
 * a rebind. executeBindings snapshots and clears the mask, reads only the properties its masks
 * select, and then pushes the values into the views through BindingAdapters. The item is watched
 * as local field 0, and the image it returns is watched as field 1.
 */
package com.draberix.stol_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;

public class ItemToptopicPrBindingImpl extends ItemToptopicPrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The guideline carries an id but no binding expression, so it is found by id and stored
        // in slot 10.
        sViewsWithIds.put(R.id.gdl_v_50p, 10);
    }
    /**
     * All bits set, so hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemToptopicPrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 to 9 are views found by binding tag, and 10 is the guideline found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemToptopicPrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable local fields: the item and the item's image.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Only the tagged views are cleared; the guideline was located by id, not by tag.
        this.imgArticleVideo.setTag(null);
        this.imgPrCover.setTag(null);
        this.imgPrLocalNews.setTag(null);
        this.layoutItem.setTag(null);
        this.lblMore.setTag(null);
        this.lblPrCrumbFirst.setTag(null);
        this.lblPrCrumbSecond.setTag(null);
        this.lblPrDesc.setTag(null);
        this.lblPrTitle.setTag(null);
        this.lblPrType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x400, so invalidation reruns each step.
                mDirtyFlags = 0x400L;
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
            setItem((com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem) variable);
        }
        else if (BR.positionLast == variableId) {
            // The cast unboxes a Boolean, so passing null here throws NullPointerException.
            setPositionLast((boolean) variable);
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
        // Watches the new item as field 0 and stops watching the previous one.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Only stores the value: it sets no dirty bit, sends no notification and requests no rebind,
     * and executeBindings does not read it.
     */
    public void setPositionLast(boolean PositionLast) {
        this.mPositionLast = PositionLast;
    }
    public void setListenerClickView(@Nullable android.view.View.OnClickListener ListenerClickView) {
        // Sets only bit 0x8, so the next pass reruns just the listener step, whose mask is 0x408.
        this.mListenerClickView = ListenerClickView;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listenerClickView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 1 is the image registered during executeBindings; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem) object, fieldId);
            case 1 :
                return onChangeItemImage((com.draberix.stol_mobile.model.json.home.Image) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property to its own bit, so a change reruns only the steps that read it. isPr has
     * no bit here, so the background color and the tablet adapters refresh only when the item is
     * replaced, invalidated or reports BR._all. Unknown ids return false and trigger no rebind.
     */
    private boolean onChangeItem(com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem Item, int fieldId) {
        // BR._all means any property changed; the other ids name single properties of the item
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.video) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.type) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.local) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.breadcrumb) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.plus) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemImage(com.draberix.stol_mobile.model.json.home.Image Item, int fieldId) {
        // A change anywhere in the image sets the same 0x2 bit as a new image on the item, so the
        // cover is reapplied.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Snapshot and clear under the lock; bits set after this point belong to the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem item = mItem;
        android.view.View.OnClickListener listenerClickView = mListenerClickView;
        java.lang.String stringItemTitle = null;
        java.lang.Boolean stolTitleItemPlus = null;
        int stolColor = 0;
        com.draberix.stol_mobile.model.json.home.Breadcrumb breadcrumb = null;
        boolean colorIsPr = false;
        java.lang.String stringItemType = null;
        com.draberix.stol_mobile.model.json.home.Image item_Image = null;
        boolean videoIcon = false;
        boolean item_Local = false;
        java.lang.Boolean item_Video = null;
        int item_LocalViewVISIBLEViewGONE = 0;
        java.lang.Boolean item_IsPr = null;

        // 0x7f3 is every item-related bit without the listener's 0x8, so a listener-only change
        // skips all item reads.
        if ((dirtyFlags & 0x7f3L) != 0) {

            // 0x411 = invalidate 0x400, video 0x10 and item 0x1; safeUnbox turns a null item or
            // null video into false.
            if ((dirtyFlags & 0x411L) != 0) {

                    if (item != null) {
                        // read item.video
                        item_Video = item.getVideo();
                    }
                    // read safeUnbox(item.video)
                    videoIcon = androidx.databinding.ViewDataBinding.safeUnbox(item_Video);
            }
            // 0x441 adds the local bit 0x40; a null item leaves item_Local false, so the
            // local-news icon becomes GONE.
            if ((dirtyFlags & 0x441L) != 0) {

                    if (item != null) {
                        // read item.local
                        item_Local = item.isLocal();
                    }
                if((dirtyFlags & 0x441L) != 0) {
                    if(item_Local) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read item.local ? View.VISIBLE : View.GONE
                    item_LocalViewVISIBLEViewGONE = ((item_Local) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x401 has no property bit, so isPr is re-read only on a new item or invalidation; a
            // null item or null isPr gives false.
            if ((dirtyFlags & 0x401L) != 0) {

                    if (item != null) {
                        // read item.isPr
                        item_IsPr = item.getIsPr();
                    }
                    // read safeUnbox(item.isPr)
                    colorIsPr = androidx.databinding.ViewDataBinding.safeUnbox(item_IsPr);
                if((dirtyFlags & 0x401L) != 0) {
                    if(colorIsPr) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // Resolves the color through layoutItem's context, choosing the yellow PR
                    // background when isPr is true and the home background otherwise.
                    stolColor = ((colorIsPr) ? (getColorFromResource(layoutItem, R.color.colorBackgroundPrYellow)) : (getColorFromResource(layoutItem, R.color.colorBackgroundHomeVideoLatest)));
            }
            // Title and plus are read together because setStolTitle needs both; a change to either
            // one (0x100 or 0x200) reloads both.
            if ((dirtyFlags & 0x701L) != 0) {
                    if (item != null) {
                        // read item.title
                        stringItemTitle = item.getTitle();
                        // read item.plus
                        stolTitleItemPlus = item.getPlus();
                    }
            }
            if ((dirtyFlags & 0x481L) != 0) {
                    if (item != null) {
                        // read item.breadcrumb
                        breadcrumb = item.getBreadcrumb();
                    }
            }
            // Re-reading the image and re-registering field 1 moves observation to whatever image
            // the item now holds; a null image leaves field 1 unwatched.
            if ((dirtyFlags & 0x403L) != 0) {

                    if (item != null) {
                        // read item.image
                        item_Image = item.getImage();
                    }
                    updateRegistration(1, item_Image);
            }
            // 0x421 adds the type bit 0x20; with a null item the type stays null and
            // setArticleType receives null.
            if ((dirtyFlags & 0x421L) != 0) {

                    if (item != null) {
                        // read item.type
                        stringItemType = item.getType();
                    }
            }
        }
        // This second half only writes views; each step reuses the mask that guarded its read
        // above, so it never receives a value that was skipped.
        if ((dirtyFlags & 0x411L) != 0) {
                com.draberix.stol_mobile.view.adapters.BindingAdapters.setVideoIcon(this.imgArticleVideo, videoIcon);
        }
        if ((dirtyFlags & 0x403L) != 0) {
                com.draberix.stol_mobile.view.adapters.BindingAdapters.setCoverOriginal(this.imgPrCover, item_Image);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            this.imgPrLocalNews.setVisibility(item_LocalViewVISIBLEViewGONE);
        }
        // lblMore and lblPrDesc receive the whole item but share the 0x401 mask, so a
        // single-property change such as a title update does not refresh them.
        if ((dirtyFlags & 0x401L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutItem, androidx.databinding.adapters.Converters.convertColorToDrawable(stolColor));
            com.draberix.stol_mobile.view.adapters.BindingAdapters.tabletVisibility(this.lblMore, item);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.tabletDesc(this.lblPrDesc, item);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // A null listener clears any click handler previously set on the row.
            this.layoutItem.setOnClickListener(listenerClickView);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBreadcrumb(this.lblPrCrumbFirst, breadcrumb);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBreadcrumbSecondary(this.lblPrCrumbSecond, breadcrumb);
        }
        // 0x501 fires on a title change but not on a plus-only change. For example, a title
        // notification gives flags 0x100, which runs both this step and the next, while a plus
        // notification gives 0x200, which runs only the next.
        if ((dirtyFlags & 0x501L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblPrTitle, stringItemTitle);
        }
        if ((dirtyFlags & 0x701L) != 0) {
            // Runs after setText on the same label, so whatever setStolTitle writes is what
            // remains.
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setStolTitle(this.lblPrTitle, stringItemTitle, stolTitleItemPlus, null);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // Only type changes, a new item or invalidation reach this adapter.
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setArticleType(this.lblPrType, stringItemType);
        }
    }
}
