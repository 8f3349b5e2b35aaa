/*
 * Implements the bookmark category binding. It sets a click listener on btnRemoveAllBookmarks and
 * copies the view model's title into the label's text and its visibility. It shows or hides an
 * image from the plus flag, and sends the top and bottom LiveData banners to banner adapters.
 * Setters and observer callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * swaps the bits out under the lock and redoes only the reads and view writes whose masks match.
 * Six observed slots, 0 to 5, tie each registration call to the onFieldChange case that marks its
 * bit.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draberix.stol_mobile.BR;

public class FragmentBookmarkCategoryBindingImpl extends FragmentBookmarkCategoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with these ids go to indexes 6 to 9 of the bindings array, and the constructor
        // reads them back by those numbers.
        sViewsWithIds.put(com.draberix.stol_mobile.R.id.coordinator, 6);
        sViewsWithIds.put(com.draberix.stol_mobile.R.id.categorySwipeContainer, 7);
        sViewsWithIds.put(com.draberix.stol_mobile.R.id.categoryRecyclerView, 8);
        sViewsWithIds.put(com.draberix.stol_mobile.R.id.pbMore, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * The array has 10 slots for indexes 0 to 9; indexes 0 to 5 hold the views found through their
     * binding tags.
     */
    public FragmentBookmarkCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBookmarkCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed slots and matches cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.draberix.stol_mobile.view.LoadMoreLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.btnRemoveAllBookmarks.setTag(null);
        this.footer.setTag(null);
        this.lblCategoryTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit layout: 0x1 bottom banner value, 0x2 bottom banner LiveData, 0x4 plus, 0x8 title, 0x10
     * top banner value, 0x20 top banner LiveData, 0x40 listener, 0x80 view model, 0x100 full
     * refresh. 0x100 is in every mask in executeBindings, so it alone redoes all bindings; it also
     * replaces the -1 starting value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        // BR.listenerViewClick and BR.viewModel are the ids the two setters pass to
        // notifyPropertyChanged; any other id returns false.
        if (BR.listenerViewClick == variableId) {
            setListenerViewClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.draberix.stol_mobile.viewmodel.category.BookmarkCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is left out of the read mask 0x1bf, so a new listener on its own skips every view
     * model read and only rebinds the button's click listener.
     */
    public void setListenerViewClick(@Nullable android.view.View.OnClickListener ListenerViewClick) {
        this.mListenerViewClick = ListenerViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.listenerViewClick);
        super.requestRebind();
    }
    /**
     * 0x80 is in every read mask, so a new view model makes all four of its observables be read
     * and registered again.
     */
    public void setViewModel(@Nullable com.draberix.stol_mobile.viewmodel.category.BookmarkCategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot numbers here must agree with the registration calls in executeBindings; an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetBottomBannerGetValue((com.draberix.stol_mobile.model.AdItemWrapper) object, fieldId);
            case 1 :
                return onChangeViewModelGetBottomBanner((androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper>) object, fieldId);
            case 2 :
                return onChangeViewModelPlus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelGetTopBannerGetValue((com.draberix.stol_mobile.model.AdItemWrapper) object, fieldId);
            case 5 :
                return onChangeViewModelGetTopBanner((androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets the bit, here and in the other handlers; any other field id returns false.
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
    private boolean onChangeViewModelGetBottomBanner(androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper> ViewModelGetBottomBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPlus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetTopBannerGetValue(com.draberix.stol_mobile.model.AdItemWrapper ViewModelGetTopBannerGetValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetTopBanner(androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper> ViewModelGetTopBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under one lock keeps any bits set during binding for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        java.lang.Boolean viewModelPlusGet = null;
        android.view.View.OnClickListener listenerViewClick = mListenerViewClick;
        com.draberix.stol_mobile.viewmodel.category.BookmarkCategoryViewModel viewModel = mViewModel;
        com.draberix.stol_mobile.model.AdItemWrapper viewModelGetBottomBannerGetValue = null;
        com.draberix.stol_mobile.model.AdItemWrapper viewModelGetTopBannerGetValue = null;
        androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper> viewModelGetBottomBanner = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.LiveData<com.draberix.stol_mobile.model.AdItemWrapper> viewModelGetTopBanner = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPlus = null;

        // Example: setListenerViewClick alone leaves dirtyFlags at 0x40. 0x40 & 0x1bf is 0, so
        // this whole block is skipped, and of the write masks only 0x140 matches, so only
        // setOnClickListener runs.
        if ((dirtyFlags & 0x1bfL) != 0) {
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Moves slot 3's listener onto the current title field, or drops it when there is
                // no view model.
                updateRegistration(3, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x183L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getBottomBanner
                    viewModelGetBottomBanner = viewModel.getBottomBanner();
                }
                // The LiveData in slot 1 and its value in slot 0 are watched separately, so either
                // a newly posted value or a change to that value brings the bottom banner back
                // here.
                updateLiveDataRegistration(1, viewModelGetBottomBanner);


                if (viewModelGetBottomBanner != null) {
                    // read viewModel.getBottomBanner.getValue()
                    viewModelGetBottomBannerGetValue = viewModelGetBottomBanner.getValue();
                }
                updateRegistration(0, viewModelGetBottomBannerGetValue);
            }
            if ((dirtyFlags & 0x1b0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getTopBanner
                    viewModelGetTopBanner = viewModel.getTopBanner();
                }
                // The top banner uses slot 5 for the LiveData and slot 4 for its value.
                updateLiveDataRegistration(5, viewModelGetTopBanner);


                if (viewModelGetTopBanner != null) {
                    // read viewModel.getTopBanner.getValue()
                    viewModelGetTopBannerGetValue = viewModelGetTopBanner.getValue();
                }
                updateRegistration(4, viewModelGetTopBannerGetValue);
            }
            if ((dirtyFlags & 0x184L) != 0) {


                if (viewModel != null) {
                    // read viewModel.plus
                    viewModelPlus = viewModel.plus;
                }
                // viewModelPlusGet stays null when there is no view model, no plus field, or the
                // field holds null, and that null reaches setShowOrGone unchanged.
                updateRegistration(2, viewModelPlus);


                if (viewModelPlus != null) {
                    // read viewModel.plus.get()
                    viewModelPlusGet = viewModelPlus.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x140L) != 0) {

            // Runs on a listener change or a full refresh; a null listener is passed as is.
            this.btnRemoveAllBookmarks.setOnClickListener(listenerViewClick);
        }
        if ((dirtyFlags & 0x183L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBannerFloor(this.footer, viewModelGetBottomBannerGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The same title string drives both the label's text and its visibility adapter, so
            // the two stay in step.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblCategoryTitle, viewModelTitleGet);
                com.draberix.stol_mobile.view.adapters.BindingAdapters.titleVisibility(this.lblCategoryTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setShowOrGone(this.mboundView2, viewModelPlusGet);
        }
        if ((dirtyFlags & 0x1b0L) != 0) {

            // The value is null when the view model, the LiveData or its value is absent.
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBanner(this.top, viewModelGetTopBannerGetValue);
        }
    }
}
