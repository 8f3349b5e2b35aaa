/*
 * Keeps the footer's banner in step with the view model's bottom-banner LiveData. setViewModel
 * sets dirty bit 0x4 and requests a rebind. A change in the LiveData, or in the AdItemWrapper it
 * holds, reaches onFieldChange, which sets bit 0x2 or 0x1. executeBindings then takes and clears
 * all bits under the monitor, re-reads getBottomBanner() and its value, moves both registrations
 * to the current objects and passes the value to BindingAdapters.setBannerFloor.
 */
package com.draberix.stol_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;

/**
 * Binds fragment_on_tour to an OnTourViewModel: the bottom banner comes from LiveData, which is
 * observed through the binding's lifecycle owner, and is shown in the footer.
 */
public class FragmentOnTourBindingImpl extends FragmentOnTourBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views take slots 2 to 4. Tagged slots 0 and 1 are the root and the footer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.categorySwipeContainer, 2);
        sViewsWithIds.put(R.id.categoryRecyclerView, 3);
        sViewsWithIds.put(R.id.pbMore, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOnTourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOnTourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: the banner LiveData and the wrapper it currently holds.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.draberix.stol_mobile.view.LoadMoreLayout) bindings[4]
            );
        this.footer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nothing but invalidateAll sets flag 3, so the first pass reads the banner even
                // if setViewModel is never called.
                mDirtyFlags = 0x8L;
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
        // BR.viewModel is the id of the "viewModel" binding variable
        if (BR.viewModel == variableId) {
            setViewModel((com.draberix.stol_mobile.viewmodel.category.OnTourViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.draberix.stol_mobile.viewmodel.category.OnTourViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with no other pending bits, the flags become 0x4, and the next pass reads
            // the new model's banner.
            mDirtyFlags |= 0x4L;
        }
        // Tells property-change callbacks registered on this binding that the viewModel property
        // changed.
        notifyPropertyChanged(BR.viewModel);
        // Without this call, the new model would show only at the next unrelated rebind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local id equals its flag bit: 0 is the banner value, 1 the banner LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetBottomBannerGetValue((com.draberix.stol_mobile.model.AdItemWrapper) object, fieldId);
            case 1 :
                return onChangeViewModelGetBottomBanner((androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetBottomBannerGetValue(com.draberix.stol_mobile.model.AdItemWrapper ViewModelGetBottomBannerGetValue, int fieldId) {
        // Only whole-object notifications count; a notification for a single property id of the
        // wrapper returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetBottomBanner(androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper> ViewModelGetBottomBanner, int fieldId) {
        // LiveData changes arrive with BR._all, so each new value posted to the banner LiveData
        // sets bit 0x2.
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
        // Taking and clearing the flags in one locked step means a change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draberix.stol_mobile.model.AdItemWrapper viewModelGetBottomBannerGetValue = null;
        com.draberix.stol_mobile.viewmodel.category.OnTourViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper> viewModelGetBottomBanner = null;

        // The mask 0xf covers all four flags, so any change, whichever bit it set, re-reads the
        // whole chain.
        if ((dirtyFlags & 0xfL) != 0) {

                // read viewModel.getBottomBanner()
            if (viewModel != null) {
                viewModelGetBottomBanner = viewModel.getBottomBanner();
            }
            // Moves the slot 1 observer to the current LiveData; passing null removes the old
            // observer, for example after setViewModel(null).
            updateLiveDataRegistration(1, viewModelGetBottomBanner);
            if (viewModelGetBottomBanner != null) {
                // read viewModel.getBottomBanner().getValue()
                viewModelGetBottomBannerGetValue = viewModelGetBottomBanner.getValue();
            }
            // Slot 0 follows whichever wrapper the LiveData holds now, so later changes inside
            // that wrapper set bit 0x1.
            updateRegistration(0, viewModelGetBottomBannerGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs on every pass, and receives null when the model, the LiveData or its value is
            // null.
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBannerFloor(this.footer, viewModelGetBottomBannerGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getBottomBanner().getValue()
        flag 1 (0x2L): viewModel.getBottomBanner()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
