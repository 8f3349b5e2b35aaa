/*
 * Keeps the views of a layout in step with a SingleCategoryViewModel. It copies the view model's
 * title into two text views and passes the view model itself to two visibility adapters on two
 * containers. It also feeds the top and bottom LiveData banners to banner adapters. Setters and
 * observer callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the object lock and recomputes just the outputs whose masks
 * match. Each observed object has a fixed slot number from 0 to 4, and the same number must appear
 * in onFieldChange and in the registration calls so that a callback sets the right bit.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draberix.stol_mobile.BR;

public class FragmentAroundmeBindingImpl extends FragmentAroundmeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this binding maps no included layouts.
        sIncludes = null;
        // Each view with one of these ids is placed by mapBindings at the given index of the
        // bindings array, so the constructor's casts of bindings[7] to bindings[14] depend on
        // these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.draberix.stol_mobile.R.id.coordinator, 7);
        sViewsWithIds.put(com.draberix.stol_mobile.R.id.img_pr_cover_t, 8);
        sViewsWithIds.put(com.draberix.stol_mobile.R.id.lbl_category_title_t, 9);
        sViewsWithIds.put(com.draberix.stol_mobile.R.id.img_pr_cover_m, 10);
        sViewsWithIds.put(com.draberix.stol_mobile.R.id.lbl_category_title_m, 11);
        sViewsWithIds.put(com.draberix.stol_mobile.R.id.categorySwipeContainer, 12);
        sViewsWithIds.put(com.draberix.stol_mobile.R.id.categoryRecyclerView, 13);
        sViewsWithIds.put(com.draberix.stol_mobile.R.id.pbMore, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView2 and mboundView4 receive the tablet and mobile visibility adapters, while
     * mboundView3 and mboundView5 both show the title; executeBindings is the only code shown that
     * writes to them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * The bindings array has 15 slots for indexes 0 to 14; indexes 0 to 6 hold the views found
     * through their binding tags, and 7 to 14 come from sViewsWithIds.
     */
    public FragmentAroundmeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAroundmeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed-field slots and matches cases 0 to 4 in onFieldChange;
        // each cast must match the view's type in the layout or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (com.draberix.stol_mobile.view.LoadMoreLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clears the binding tags now that mapBindings has found these views, before the root is
        // tagged with this binding.
        this.footer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so a new binding is filled in even
        // before any setter is called.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 bottom banner value, 0x2 bottom banner LiveData, 0x4 title
     * field, 0x8 top banner value, 0x10 top banner LiveData, 0x20 view model variable, 0x40 full
     * refresh. Because 0x40 is inside every mask that executeBindings tests, setting it alone
     * redoes every binding; it also replaces the -1 starting value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the 0x40 that the constructor leaves until
        // the first executeBindings.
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
        // BR.viewModel is the id setViewModel passes to notifyPropertyChanged; any other id
        // returns false to report the variable as unknown.
        if (BR.viewModel == variableId) {
            setViewModel((com.draberix.stol_mobile.viewmodel.category.SingleCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is inside every read mask in executeBindings, so a new view model, or null, makes
     * all of its observables be read and registered again and makes the visibility adapters run
     * again.
     */
    public void setViewModel(@Nullable com.draberix.stol_mobile.viewmodel.category.SingleCategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a slot number used with updateRegistration or updateLiveDataRegistration
        // to the handler that sets that slot's bit; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetBottomBannerGetValue((com.draberix.stol_mobile.model.AdItemWrapper) object, fieldId);
            case 1 :
                return onChangeViewModelGetBottomBanner((androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelGetTopBannerGetValue((com.draberix.stol_mobile.model.AdItemWrapper) object, fieldId);
            case 4 :
                return onChangeViewModelGetTopBanner((androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetBottomBannerGetValue(com.draberix.stol_mobile.model.AdItemWrapper ViewModelGetBottomBannerGetValue, int fieldId) {
        // Only a whole-object notification (BR._all) sets the bit; any other field id returns
        // false and sets nothing. The other handlers follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetBottomBanner(androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper> ViewModelGetBottomBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetTopBannerGetValue(com.draberix.stol_mobile.model.AdItemWrapper ViewModelGetTopBannerGetValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetTopBanner(androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper> ViewModelGetTopBanner, int fieldId) {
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
        // Copying the flags and zeroing them in one locked step means a change that arrives while
        // this method runs sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        com.draberix.stol_mobile.model.AdItemWrapper viewModelGetBottomBannerGetValue = null;
        com.draberix.stol_mobile.model.AdItemWrapper viewModelGetTopBannerGetValue = null;
        androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper> viewModelGetBottomBanner = null;
        com.draberix.stol_mobile.viewmodel.category.SingleCategoryViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper> viewModelGetTopBanner = null;

        // 0x7f covers every bit, and the inner masks choose which view model reads to redo.
        // Example: a title change alone sets 0x4, which matches 0x64 but not 0x63 or 0x78, so only
        // the title is read again and only the two text views are updated.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Registering the field just read, or null when there is no view model, moves slot
                // 2's listener onto the current title object, so later title changes set bit 0x4.
                updateRegistration(2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x63L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getBottomBanner
                    viewModelGetBottomBanner = viewModel.getBottomBanner();
                }
                // The LiveData is observed in slot 1 and its current value separately in slot 0,
                // so a newly posted value and a change inside that value both lead back here,
                // through bits 0x2 and 0x1.
                updateLiveDataRegistration(1, viewModelGetBottomBanner);


                if (viewModelGetBottomBanner != null) {
                    // read viewModel.getBottomBanner.getValue()
                    viewModelGetBottomBannerGetValue = viewModelGetBottomBanner.getValue();
                }
                updateRegistration(0, viewModelGetBottomBannerGetValue);
            }
            if ((dirtyFlags & 0x78L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getTopBanner
                    viewModelGetTopBanner = viewModel.getTopBanner();
                }
                // Same pairing as the bottom banner: slot 4 watches the LiveData and slot 3
                // watches its value.
                updateLiveDataRegistration(4, viewModelGetTopBanner);


                if (viewModelGetTopBanner != null) {
                    // read viewModel.getTopBanner.getValue()
                    viewModelGetTopBannerGetValue = viewModelGetTopBanner.getValue();
                }
                updateRegistration(3, viewModelGetTopBannerGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x63L) != 0) {

            // When the view model, the LiveData or its value is missing, the adapter is still
            // called, with null.
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBannerFloor(this.footer, viewModelGetBottomBannerGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // These two calls run only on a new view model or a full refresh, since they take the
            // view model object rather than one of its observable values.
            com.draberix.stol_mobile.view.adapters.BindingAdapters.tabletVisibility(this.mboundView2, viewModel);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.mobileVisibility(this.mboundView4, viewModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Both text views receive the same title string, and a null title is passed through
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x78L) != 0) {

            // The value is null when the view model, the LiveData or its value is absent.
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBanner(this.top, viewModelGetTopBannerGetValue);
        }
    }
}
