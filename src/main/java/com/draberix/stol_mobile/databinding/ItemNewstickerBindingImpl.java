/*
 * Binds an ArticlePreviewItem to a news-ticker row. It writes the item's breadcrumb, title and
 * time into labels, picks the row background from isStandard and installs the click listener.
 * Setters and item property callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots those bits, reads only the item properties they require and updates
 * the views whose masks match. Only the item is observed, as local field 0, and flag 0x40 stands
 * for a full refresh that is part of every mask.
 */
package com.draberix.stol_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;

public class ItemNewstickerBindingImpl extends ItemNewstickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the breadcrumb container is located by id, in slot 5 of the six-slot array; the
        // bound views fill slots 0 to 4.
        sViewsWithIds.put(R.id.ll_pr_breadcrumb, 5);
    }

    public ItemNewstickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemNewstickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field: the item, the only observed object.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.layoutItem.setTag(null);
        this.lblPrCrumbFirst.setTag(null);
        this.lblPrCrumbSecond.setTag(null);
        this.lblPrTitle.setTag(null);
        this.lblTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone forces the next pass to re-read the item and reapply the background,
                // the listener and all text.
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
        // Ids: BR.item, BR.isStandard and BR.listenerClickView. Other ids return false.
        if (BR.item == variableId) {
            setItem((ArticlePreviewItem) variable);
        }
        else if (BR.isStandard == variableId) {
            setIsStandard((Boolean) variable);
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
    public void setItem(@Nullable ArticlePreviewItem Item) {
        // Registration on local field 0 makes breadcrumb, title and plus changes on the item
        // arrive through onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setIsStandard(@Nullable Boolean IsStandard) {
        // Bit 0x2 is only in mask 0x42, so toggling isStandard redraws just the background.
        this.mIsStandard = IsStandard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isStandard);
        super.requestRebind();
    }
    @Override
    public void setListenerClickView(@Nullable android.view.View.OnClickListener ListenerClickView) {
        this.mListenerClickView = ListenerClickView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listenerClickView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ArticlePreviewItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ArticlePreviewItem Item, int fieldId) {
        // Per the flag table, the other cases are BR.breadcrumb, BR.title and BR.plus. BR._all
        // means the whole item changed.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.breadcrumb: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.title: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.plus: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // Snapshot and clear happen under the setters' lock, so bits set during binding wait
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem item = mItem;
        java.lang.Boolean isStandard = mIsStandard;
        java.lang.String title = null;
        android.view.View.OnClickListener listenerClickView = mListenerClickView;
        int isStandardRAnewstickerBackgroundViewColorWhite = 0;
        com.draberix.stol_mobile.model.json.home.Breadcrumb breadcrumb = null;
        java.lang.Boolean plus = null;

        // 0x79 excludes isStandard (0x2) and the listener (0x4), so changing either one skips
        // reading from the item.
        if ((dirtyFlags & 0x79L) != 0) {


            if (((dirtyFlags & 0x49L) != 0)) {

                    if (item != null) {
                        // read item.breadcrumb
                        breadcrumb = item.getBreadcrumb();
                    }
            }

            // Title and plus are read together under 0x71 because the title adapter below takes
            // both.
            if (((dirtyFlags & 0x71L) != 0)) {

                    if (item != null) {
                        // read item.title
                        title = item.getTitle();
                        // read item.plus
                        plus = item.getPlus();
                    }
            }
        }

        if ((dirtyFlags & 0x42L) != 0) {

                // safeUnbox turns a null isStandard into false, so an unset value gives white and
                // true gives R.color.newstickerBakground. Both colors are resolved through
                // layoutItem's context.
                boolean isStandardUnboxed = ViewDataBinding.safeUnbox(isStandard);
                if ((dirtyFlags & 0x42L) != 0) {
                    dirtyFlags |= isStandardUnboxed ? 0x100L : 0x80L;
                }
                // read isStandard ? newsticker background : white
                isStandardRAnewstickerBackgroundViewColorWhite = isStandardUnboxed ? getColorFromResource(this.layoutItem, R.color.newstickerBakground) : getColorFromResource(this.layoutItem, R.color.colorWhite);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The color int is wrapped in a ColorDrawable because setBackground takes a drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutItem, androidx.databinding.adapters.Converters.convertColorToDrawable(isStandardRAnewstickerBackgroundViewColorWhite));
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.layoutItem.setOnClickListener(listenerClickView);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBreadcrumb(this.lblPrCrumbFirst, breadcrumb);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBreadcrumbSecondary(this.lblPrCrumbSecond, breadcrumb);
        }
        // Plain text is set first on an item, title or full-refresh change (0x51), and
        // setStolTitle then runs on the same label, so whatever it applies comes last. A change to
        // plus alone (0x20) reaches only setStolTitle.
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblPrTitle, title);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setStolTitle(this.lblPrTitle, title, plus, (float) 1);
        }
        // setFmtTime receives the whole item, and 0x41 has no property bit. The time label
        // therefore refreshes only when the item is replaced or on a full refresh, not on
        // breadcrumb, title or plus changes.
        if ((dirtyFlags & 0x41L) != 0) {
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setFmtTime(this.lblTime, item);
        }
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): isStandard
        flag 2 (0x4L): listenerClickView
        flag 3 (0x8L): item.breadcrumb
        flag 4 (0x10L): item.title
        flag 5 (0x20L): item.plus
        flag 6 (0x40L): null
    flag mapping end*/
}
