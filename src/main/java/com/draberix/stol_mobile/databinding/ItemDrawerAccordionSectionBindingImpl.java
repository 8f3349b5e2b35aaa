/*
 * Keeps a drawer accordion row, a ConstraintLayout root holding one TextView, in step with a More
 * section object and the row's relative position. Setters and property-change callbacks only OR
 * bits into mDirtyFlags under a lock and ask for a rebind. executeBindings later takes those bits,
 * clears them, and calls only the binding adapters whose inputs changed. Bit 0x1 marks a new
 * section, 0x2 the position, 0x4 name, 0x8 hasSubs, 0x10 open, and 0x20 a full invalidation that
 * every mask in executeBindings includes.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.draberix.stol_mobile.BR;

public class ItemDrawerAccordionSectionBindingImpl extends ItemDrawerAccordionSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDrawerAccordionSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two tagged views of the layout: index 0 is the root
        // ConstraintLayout and index 1 is the TextView handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDrawerAccordionSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; slot 0 is the section, watched through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned here rather than ORed, because 0x20 alone falls in the
                // 0x22, 0x25 and 0x39 masks, so margins, text and icon are all redone.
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
        // binding id of "section"
        if (BR.section == variableId) {
            setSection((com.draberix.stol_mobile.model.json.menu.More) variable);
        }
        // binding id of "itemRelPosition"
        else if (BR.itemRelPosition == variableId) {
            // variable must be a non-null Integer here, since the cast unboxes it.
            setItemRelPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSection(@Nullable com.draberix.stol_mobile.model.json.menu.More Section) {
        // Moves observable slot 0 to the new section, so its later property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Section);
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.section);
        super.requestRebind();
    }
    @Override
    public void setItemRelPosition(int ItemRelPosition) {
        this.mItemRelPosition = ItemRelPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemRelPosition);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSection((com.draberix.stol_mobile.model.json.menu.More) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSection(com.draberix.stol_mobile.model.json.menu.More Section, int fieldId) {
        // BR._all means the whole section changed, so it is treated like setSection (0x1).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.hasSubs) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.open) {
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
            // The bits are taken and cleared under the lock, so a change that arrives during
            // binding leaves fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sectionName = null;
        com.draberix.stol_mobile.model.json.menu.More section = mSection;
        boolean sectionHasSubs = false;
        boolean sectionOpen = false;
        int itemRelPosition = mItemRelPosition;

        // 0x3d is every bit except the position's 0x2, so a position-only change skips reading the
        // section.
        if ((dirtyFlags & 0x3dL) != 0) {

            if ((dirtyFlags & 0x39L) != 0) {

                // With a null section, hasSubs and open stay false and are still passed to the
                // icon adapter.
                if (section != null) {
                    // read section.hasSubs
                    sectionHasSubs = section.getHasSubs();
                    // read section.open
                    sectionOpen = section.isOpen();
                }
            }
            // Example: a name change sets only 0x4, which matches 0x25 but not 0x39, so the text
            // is set and the icon adapter is not called.
            if ((dirtyFlags & 0x25L) != 0) {

                if (section != null) {
                    // read section.name
                    sectionName = section.getName();
                }
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // This runs for 0x2 or 0x20, because the margins depend only on itemRelPosition.
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setMarginsAccordionSection(this.mboundView0, itemRelPosition);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, sectionName);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // Both values are passed together, so a change to either one (0x8 or 0x10) redoes the
            // icon using both current values.
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setAccorionOpenIconEnd(this.tv, sectionHasSubs, sectionOpen);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
