/*
 * Drives the home feed footer from two HomeFeedViewModel fields, bottomBannerId and correlator,
 * through BindingAdapters.setBannerAndCorrelator. Three observable slots are watched: the two
 * ObservableFields and the AdItemWrapper currently held in bottomBannerId. So both replacing the
 * wrapper and a change notice from it mark the binding dirty. setViewModel, change notices and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings clears them under
 * the lock, re-registers all three slots against current values, and makes one adapter call with
 * both values.
 */
package com.draberix.stol_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;

public class FragmentHomeFeedBindingImpl extends FragmentHomeFeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The swipe container and the RecyclerView are found by id, into slots 2 and 3. Slots 0
        // and 1, the root and the footer, come from binding tags.
        sViewsWithIds.put(R.id.homeSwipeContainer, 2);
        sViewsWithIds.put(R.id.homeRecyclerView, 3);
    }
    /**
     * The root ConstraintLayout from slot 0. It is held here to clear its tag and is not exposed
     * on the base class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomeFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: root, footer, swipe container and RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHomeFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, matching registrations 0 to 2 in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // Only the two views found by tag need their lookup tags removed.
        this.footer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. It lies in the 0x1f mask, so the first pass runs
                // in full.
                mDirtyFlags = 0x10L;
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
        // BR.viewModel is the generated id of the "viewModel" variable
        if (BR.viewModel == variableId) {
            // A value of any other type throws ClassCastException here.
            setViewModel((com.draberix.stol_mobile.viewmodel.HomeFeedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.draberix.stol_mobile.viewmodel.HomeFeedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 records a new view model. executeBindings then reads bottomBannerId and
            // correlator from it again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot numbers are fixed by the updateRegistration calls: 0 is bottomBannerId,
                // 1 is correlator and 2 is the wrapper value. Each cast relies on that mapping.
                return onChangeViewModelBottomBannerId((androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper>) object, fieldId);
            case 1 :
                return onChangeViewModelCorrelator((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBottomBannerIdGet((com.draberix.stol_mobile.model.AdItemWrapper) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBottomBannerId(androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper> ViewModelBottomBannerId, int fieldId) {
        // Only BR._all counts, as sent by ObservableField.set. Other ids return false and leave
        // the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCorrelator(androidx.databinding.ObservableField<java.lang.String> ViewModelCorrelator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomBannerIdGet(com.draberix.stol_mobile.model.AdItemWrapper ViewModelBottomBannerIdGet, int fieldId) {
        // Here too only BR._all counts. Notices from the wrapper that carry a specific property id
        // are ignored and do not redraw the footer.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock means a change that arrives mid-pass sets new
            // bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draberix.stol_mobile.model.AdItemWrapper viewModelBottomBannerIdGet = null;
        java.lang.String viewModelCorrelatorGet = null;
        com.draberix.stol_mobile.viewmodel.HomeFeedViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper> viewModelBottomBannerId = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCorrelator = null;

        // Since every flag lies in 0x1f, a change to either field alone still re-reads both
        // fields. For example, flag 0x2 on its own gives 0x2 & 0x1f = 0x2, which is nonzero.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.bottomBannerId
                    viewModelBottomBannerId = viewModel.bottomBannerId;
                    // read viewModel.correlator
                    viewModelCorrelator = viewModel.correlator;
                }
                // Registering null removes the old listener, so with a null view model the
                // previous model's fields no longer trigger updates.
                updateRegistration(0, viewModelBottomBannerId);
                updateRegistration(1, viewModelCorrelator);


                if (viewModelBottomBannerId != null) {
                    // read viewModel.bottomBannerId.get()
                    viewModelBottomBannerIdGet = viewModelBottomBannerId.get();
                }
                // Runs after bottomBannerId is read, so the listener follows whichever wrapper the
                // field holds now. A replaced wrapper is unregistered.
                updateRegistration(2, viewModelBottomBannerIdGet);


                if (viewModelCorrelator != null) {
                    // read viewModel.correlator.get()
                    viewModelCorrelatorGet = viewModelCorrelator.get();
                }
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // Both values are passed even when only one changed. Either may be null when the view
            // model or its field is null.
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBannerAndCorrelator(this.footer, viewModelBottomBannerIdGet, viewModelCorrelatorGet);
        }
    }
    /**
     * Starts with all bits set until invalidateAll sets 0x10. So hasPendingBindings is true from
     * construction until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bottomBannerId
        flag 1 (0x2L): viewModel.correlator
        flag 2 (0x4L): viewModel.bottomBannerId.get()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
