/*
 * Binds a SingleCategoryViewModel to the single-category fragment layout, keeping the title text
 * and its visibility, an image's visibility, and the top and bottom banner containers in step with
 * the model. Each observable the model exposes gets a local field id from 0 to 5 and its own dirty
 * bit, and change callbacks only set that bit and ask for a rebind. executeBindings takes and
 * clears the bits under the lock, re-reads only the expressions whose bits are set, moves
 * observers onto the current observables, then pushes the values to views through BindingAdapters.
 * Setting the view model (0x40) or invalidating everything (0x80) marks every group dirty, because
 * every group mask includes both bits.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;

public class FragmentSingleCategoryBindingImpl extends FragmentSingleCategoryBinding {

    /**
     * No other layouts are included, so mapBindings has no included bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; slots 0 to 4 hold the tagged views that carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.coordinator, 5);
        sViewsWithIds.put(R.id.categorySwipeContainer, 6);
        sViewsWithIds.put(R.id.categoryRecyclerView, 7);
        sViewsWithIds.put(R.id.pbMore, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    /**
     * The 9 passed to mapBindings is the size of the bindings array, covering slots 0 to 8: the
     * five tagged views plus the four id views registered above.
     */
    public FragmentSingleCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * The 6 is the local field count, matching the ids 0 to 5 that onFieldChange and the
     * registrations in executeBindings use; each cast relies on the slot numbering from
     * mapBindings.
     */
    private FragmentSingleCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[4]
                , (TextView) bindings[3]
                , (com.draberix.stol_mobile.view.LoadMoreLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[1]
        );
        // Clearing the tags on the bound views after mapping leaves them free for other uses.
        this.footer.setTag(null);
        this.lblCategoryTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.top.setTag(null);
        // Ties this binding to the root view, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is flag 7; every group mask in executeBindings includes it, so this forces
            // every expression to be re-read and every view to be updated.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, which covers a bind that has been requested but has
            // not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the id used for viewModel. Any other id returns false and leaves this
        // binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.draberix.stol_mobile.viewmodel.category.SingleCategoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.draberix.stol_mobile.viewmodel.category.SingleCategoryViewModel ViewModel) {
        // The model is stored before the dirty bit is set, so a rebind that runs right after this
        // sees the new model; bit 0x40 makes every group re-read from it.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings, so each case must match the id used there; unknown ids report no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelGetBottomBannerGetValue((com.draberix.stol_mobile.model.AdItemWrapper) object, fieldId);
            case 1:
                return onChangeViewModelGetBottomBanner((androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper>) object, fieldId);
            case 2:
                return onChangeViewModelPlus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelGetTopBannerGetValue((com.draberix.stol_mobile.model.AdItemWrapper) object, fieldId);
            case 5:
                return onChangeViewModelGetTopBanner((androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler reacts only to a change of the whole object (BR._all) and sets that field's
     * dirty bit; returning true tells the base class a rebind is needed, and a change to a single
     * property returns false.
     */
    private boolean onChangeViewModelGetBottomBannerGetValue(com.draberix.stol_mobile.model.AdItemWrapper ViewModelGetBottomBannerGetValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGetBottomBanner(androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper> ViewModelGetBottomBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPlus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPlus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGetTopBannerGetValue(com.draberix.stol_mobile.model.AdItemWrapper ViewModelGetTopBannerGetValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGetTopBanner(androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper> ViewModelGetTopBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelPlusGet = null;
        java.lang.String viewModelTitleGet = null;
        com.draberix.stol_mobile.model.AdItemWrapper viewModelGetBottomBannerGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper> viewModelGetTopBanner = null;
        androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper> viewModelGetBottomBanner = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPlus = null;
        com.draberix.stol_mobile.model.AdItemWrapper viewModelGetTopBannerGetValue = null;
        com.draberix.stol_mobile.viewmodel.category.SingleCategoryViewModel viewModel = mViewModel;

        // 0xff covers all eight flags, so the reads run only when something is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc3 is 0x80 | 0x40 | 0x2 | 0x1, that is full invalidation, a new model, a new
            // bottom-banner LiveData or a change to its value. For example, if only the title
            // changed, dirtyFlags is 0x8; 0x8 & 0xc3 is 0, so this block is skipped, while 0x8 &
            // 0xc8 is 0x8, so only the title is re-read.
            if ((dirtyFlags & 0xc3L) != 0) {
                // read viewModel != null ? viewModel.getBottomBanner() : null
                viewModelGetBottomBanner = ((viewModel) != null) ? viewModel.getBottomBanner() : null;


                // Moves the LiveData observer for id 1 onto the current bottom-banner LiveData;
                // with no model the value is null.
                updateLiveDataRegistration(1, viewModelGetBottomBanner);


                com.draberix.stol_mobile.model.AdItemWrapper viewModelGetBottomBannerGetValue1 = null;
                if (viewModelGetBottomBanner != null) {

                    viewModelGetBottomBannerGetValue1 = viewModelGetBottomBanner.getValue();
                }
                viewModelGetBottomBannerGetValue = viewModelGetBottomBannerGetValue1;
                // The current wrapper value is also observed, under id 0, so a change inside it
                // re-runs this group as well.
                updateRegistration(0, viewModelGetBottomBannerGetValue);


            }
            // 0xc4 adds the plus field bit 0x4 to the two bits that mark every group dirty.
            if ((dirtyFlags & 0xc4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.plus
                    viewModelPlus = viewModel.plus;
                }


                // Registration runs even when the field is null, so an observer left on an earlier
                // ObservableField is replaced.
                updateRegistration(2, viewModelPlus);


                if (viewModelPlus != null) {
                    // read viewModel.plus.get()
                    viewModelPlusGet = viewModelPlus.get();
                }


            }
            // 0xc8 re-reads the title when its field (0x8) changes or when every group is dirty.
            if ((dirtyFlags & 0xc8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }


                updateRegistration(3, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }


            }
            // 0xf0 is 0x80 | 0x40 | 0x20 | 0x10, the top-banner mirror of the bottom-banner group.
            if ((dirtyFlags & 0xf0L) != 0) {


                // read viewModel != null ? viewModel.getTopBanner() : null
                viewModelGetTopBanner = ((viewModel) != null) ? viewModel.getTopBanner() : null;


                updateLiveDataRegistration(5, viewModelGetTopBanner);


                if (viewModelGetTopBanner != null) {

                    viewModelGetTopBannerGetValue = viewModelGetTopBanner.getValue();
                }
                updateRegistration(4, viewModelGetTopBannerGetValue);
            }
        }
        // Each view update uses the same mask as the read that feeds it; the locals start as null,
        // so a view updated under a different mask would be set to null instead of its current
        // value.
        if ((dirtyFlags & 0xc3L) != 0) {
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBannerFloor(this.footer, viewModelGetBottomBannerGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Both the text and the visibility come from the same title string, which is null when
            // there is no model or no title field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblCategoryTitle, viewModelTitleGet);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.titleVisibility(this.lblCategoryTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // mboundView2's visibility follows the Boolean read from plus, which may be null.
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setShowOrGone(this.mboundView2, viewModelPlusGet);
        }
        if ((dirtyFlags & 0xf0L) != 0) {
            // The top container gets the current top-banner value, or null when there is no model
            // or the LiveData has no value.
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBanner(this.top, viewModelGetTopBannerGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getBottomBanner().getValue()
        flag 1 (0x2L): viewModel.getBottomBanner()
        flag 2 (0x4L): viewModel.plus
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.getTopBanner().getValue()
        flag 5 (0x20L): viewModel.getTopBanner()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
