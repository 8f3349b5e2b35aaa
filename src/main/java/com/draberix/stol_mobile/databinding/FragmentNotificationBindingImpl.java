/*
 * Binds the notification fragment's two banner containers to a NotificationViewModel: the top
 * banner goes through BindingAdapters.setBanner on top, and the bottom banner through
 * setBannerFloor on footer. During executeBindings the view model's two getters are called, their
 * LiveData are registered in slots 1 and 3, and their current AdItemWrapper values in slots 0 and
 * 2. onFieldChange turns notifications on those slots into dirty bits, which choose the binding or
 * bindings the next pass redoes. LiveData notifications arrive only once a lifecycle owner has
 * been set on the binding.
 */
package com.draberix.stol_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;

public class FragmentNotificationBindingImpl extends FragmentNotificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 3 to 7 are found by id, while 0 to 2 are the root, top and footer, found by
        // their binding tags. The title, swipe container, list and pbMore only need references, so
        // none of them gets a setTag call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 3);
        sViewsWithIds.put(R.id.lbl_category_title, 4);
        sViewsWithIds.put(R.id.categorySwipeContainer, 5);
        sViewsWithIds.put(R.id.categoryRecyclerView, 6);
        sViewsWithIds.put(R.id.pbMore, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root into an 8-slot array covering indices 0 to 7, then casts each slot to its
        // fixed view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observer slots: bottom value, bottom LiveData, top value and top
        // LiveData.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.draberix.stol_mobile.view.LoadMoreLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find footer, the root layout and top.
        this.footer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in both masks, 0x33 and 0x3c, so the next pass redoes both banners.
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
        // Only BR.viewModel is handled; any other id returns false, and a value of the wrong type
        // fails the cast.
        boolean variableSet = true;
        // BR.viewModel is the id of the "viewModel" binding variable
        if (BR.viewModel == variableId) {
            setViewModel((com.draberix.stol_mobile.viewmodel.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.draberix.stol_mobile.viewmodel.NotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in both masks, so both getters are called again on the new instance and
            // both LiveData slots move to its LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number matches the id passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings, and the handler for that slot sets the
        // bit of the same number. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetBottomBannerGetValue((com.draberix.stol_mobile.model.AdItemWrapper) object, fieldId);
            case 1 :
                return onChangeViewModelGetBottomBanner((androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper>) object, fieldId);
            case 2 :
                return onChangeViewModelGetTopBannerGetValue((com.draberix.stol_mobile.model.AdItemWrapper) object, fieldId);
            case 3 :
                return onChangeViewModelGetTopBanner((androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 lies in mask 0x33, so a whole-object change inside the current bottom wrapper redoes
     * only the footer.
     */
    private boolean onChangeViewModelGetBottomBannerGetValue(com.draberix.stol_mobile.model.AdItemWrapper ViewModelGetBottomBannerGetValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A value change on the bottom LiveData reaches this handler as a whole-object notification;
     * bit 0x2 is also in 0x33.
     */
    private boolean onChangeViewModelGetBottomBanner(androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper> ViewModelGetBottomBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 lies in mask 0x3c, so a change inside the top wrapper redoes only top.
     */
    private boolean onChangeViewModelGetTopBannerGetValue(com.draberix.stol_mobile.model.AdItemWrapper ViewModelGetTopBannerGetValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 lies in mask 0x3c, so a new top LiveData value redoes only top.
     */
    private boolean onChangeViewModelGetTopBanner(androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper> ViewModelGetTopBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads both banners where their masks meet the taken bits, then applies them under the same
     * masks, so each container is set only when its value was just read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the bits under the lock lets changes that arrive during this pass set bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draberix.stol_mobile.model.AdItemWrapper viewModelGetBottomBannerGetValue = null;
        com.draberix.stol_mobile.model.AdItemWrapper viewModelGetTopBannerGetValue = null;
        com.draberix.stol_mobile.viewmodel.NotificationViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper> viewModelGetBottomBanner = null;
        androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper> viewModelGetTopBanner = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x33 = 0x20 | 0x10 | 0x2 | 0x1. For example, a top LiveData update sets only 0x8;
            // 0x8 & 0x33 is 0, so this block and the footer update are skipped.
            if ((dirtyFlags & 0x33L) != 0) {

                    // read viewModel.getBottomBanner()
                if (viewModel != null) {
                    viewModelGetBottomBanner = viewModel.getBottomBanner();
                }
                // Slot 1 follows the LiveData returned now. A null view model or a null getter
                // result unregisters the slot.
                updateLiveDataRegistration(1, viewModelGetBottomBanner);
                if (viewModelGetBottomBanner != null) {
                    // read viewModel.getBottomBanner().getValue()
                    viewModelGetBottomBannerGetValue = viewModelGetBottomBanner.getValue();
                }
                // getValue() is null until the LiveData holds a value, so setBannerFloor may
                // receive null.
                updateRegistration(0, viewModelGetBottomBannerGetValue);
            }
            // 0x3c = 0x20 | 0x10 | 0x8 | 0x4, which covers the top LiveData and its value.
            if ((dirtyFlags & 0x3cL) != 0) {

                    // read viewModel.getTopBanner()
                if (viewModel != null) {
                    viewModelGetTopBanner = viewModel.getTopBanner();
                }
                // Slot 3 follows the current top LiveData, and its value is registered in slot 2
                // just below.
                updateLiveDataRegistration(3, viewModelGetTopBanner);
                if (viewModelGetTopBanner != null) {
                    // read viewModel.getTopBanner().getValue()
                    viewModelGetTopBannerGetValue = viewModelGetTopBanner.getValue();
                }
                updateRegistration(2, viewModelGetTopBannerGetValue);
            }
        }
        if ((dirtyFlags & 0x33L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBannerFloor(this.footer, viewModelGetBottomBannerGetValue);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            // The top container goes through setBanner, while the footer uses setBannerFloor.
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBanner(this.top, viewModelGetTopBannerGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getBottomBanner().getValue()
        flag 1 (0x2L): viewModel.getBottomBanner()
        flag 2 (0x4L): viewModel.getTopBanner().getValue()
        flag 3 (0x8L): viewModel.getTopBanner()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
