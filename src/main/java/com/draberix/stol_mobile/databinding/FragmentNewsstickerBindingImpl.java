/*
 * Keeps the news-ticker fragment's views in step with a NewstickerViewModel. It shows the view
 * model's title in a TextView and hands six banner wrappers to BindingAdapters: the three top ones
 * through setBannerWhite and the three bottom ones through setBannerFloor. Change tracking runs
 * through one long of dirty bits. setViewModel, invalidateAll and the onChange handlers set bits,
 * and requestRebind schedules a pass. executeBindings then takes and clears the bits, re-reads
 * only the touched view-model fields and re-applies only the matching views. Each observable read
 * in that pass is registered in a numbered slot, and onFieldChange maps that slot number back to
 * the bit to set.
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
 * Each tracked expression uses the same number as its observer slot and as its dirty bit; for
 * example, slot 9 is bottomBanner1 and its handler sets bit 9 (0x200). Because of this, a slot id
 * in updateRegistration, its case in onFieldChange and the bit set by its handler must always be
 * changed together.
 */
public class FragmentNewsstickerBindingImpl extends FragmentNewsstickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Maps each view id to its index in the bindings array, covering indices 8 to 18. Indices
        // 0 to 7 are filled by mapBindings from the views' binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 8);
        sViewsWithIds.put(R.id.ads0, 9);
        sViewsWithIds.put(R.id.ads1, 10);
        sViewsWithIds.put(R.id.ads2, 11);
        sViewsWithIds.put(R.id.collapsing_toolbar, 12);
        sViewsWithIds.put(R.id.tl_categories, 13);
        sViewsWithIds.put(R.id.vp_category, 14);
        // The footer container takes index 15 and the three footer views take 16 to 18, matching
        // the casts passed to the superclass constructor.
        sViewsWithIds.put(R.id.footerContainer, 15);
        sViewsWithIds.put(R.id.footer0, 16);
        sViewsWithIds.put(R.id.footer1, 17);
        sViewsWithIds.put(R.id.footer2, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 to mboundView3 receive topBanner0 to topBanner2, and mboundView5 to mboundView7
     * receive bottomBanner0 to bottomBanner2. Index 4 is the title TextView, which the superclass
     * holds as lblCategoryTitle, so it has no field here.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;

    /**
     * Scans root into a 19-slot array (indices 0 to 18 from the table above) and hands it to the
     * private constructor. Each slot is cast to a fixed view type, so a root with a different view
     * at one of those ids or tags fails with ClassCastException.
     */
    public FragmentNewsstickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentNewsstickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observer slots that onFieldChange handles (0 to 12). The views
        // follow in the order the superclass constructor takes them, with the title TextView
        // coming from tagged index 4.
        super(bindingComponent, root, 13
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            );
        // Clears the binding tag on each tagged view once mapBindings has picked it up, including
        // the title TextView kept by the superclass.
        this.lblCategoryTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Records this binding on the root view so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        // Schedules a first pass even before a view model is set; with none, every banner adapter
        // receives null and the title is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 14 (0x4000) is part of every mask; for example, 0x6201 = 0x4000 | 0x2000 |
                // 0x200 | 0x1. The next pass therefore re-reads and re-applies all seven bindings.
                // Assigning rather than OR-ing also replaces the all-ones starting value, which
                // loses nothing because every specific bit is covered.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set. executeBindings zeroes the bits under the
     * same lock at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted and routed to setViewModel; other ids return false and change
     * nothing. Null is accepted, but a value of another type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the id of the "viewModel" binding variable
        if (BR.viewModel == variableId) {
            setViewModel((com.draberix.stol_mobile.viewmodel.NewstickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.draberix.stol_mobile.viewmodel.NewstickerViewModel ViewModel) {
        // The field is stored before bit 13 is set so the scheduled pass reads the new instance.
        // Bit 13 is in every mask, so all fields of the new view model are read and each slot is
        // moved onto its observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Notifies observers of this binding's own viewModel property, then schedules the pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The slot numbers are the ones executeBindings passed to updateRegistration. Slots holding
     * ObservableField holders and slots holding AdItemWrapper values are interleaved, so each
     * case's cast must match what was registered under that number. A true result means a rebind
     * is needed; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBottomBanner1Get((com.draberix.stol_mobile.model.AdItemWrapper) object, fieldId);
            case 1 :
                return onChangeViewModelTopBanner1((androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper>) object, fieldId);
            case 2 :
                return onChangeViewModelTopBanner0((androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper>) object, fieldId);
            case 3 :
                return onChangeViewModelTopBanner1Get((com.draberix.stol_mobile.model.AdItemWrapper) object, fieldId);
            case 4 :
                return onChangeViewModelTopBanner2((androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper>) object, fieldId);
            case 5 :
                return onChangeViewModelTopBanner2Get((com.draberix.stol_mobile.model.AdItemWrapper) object, fieldId);
            case 6 :
                return onChangeViewModelBottomBanner0Get((com.draberix.stol_mobile.model.AdItemWrapper) object, fieldId);
            case 7 :
                return onChangeViewModelBottomBanner2((androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper>) object, fieldId);
            case 8 :
                return onChangeViewModelBottomBanner0((androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper>) object, fieldId);
            case 9 :
                return onChangeViewModelBottomBanner1((androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper>) object, fieldId);
            case 10 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelBottomBanner2Get((com.draberix.stol_mobile.model.AdItemWrapper) object, fieldId);
            case 12 :
                return onChangeViewModelTopBanner0Get((com.draberix.stol_mobile.model.AdItemWrapper) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the wrapper read from bottomBanner1.get(). Its bit 0x1 lies only in mask
     * 0x6201, so a whole-object change inside that wrapper re-runs just the bottomBanner1 read and
     * the mboundView6 update.
     */
    private boolean onChangeViewModelBottomBanner1Get(com.draberix.stol_mobile.model.AdItemWrapper ViewModelBottomBanner1Get, int fieldId) {
        // BR._all means the whole object changed. A notification for a single property id
        // returns false and causes no rebind; the same holds for every handler below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies in mask 0x600a, so a new value set on the topBanner1 holder re-reads it and
     * rebinds mboundView2.
     */
    private boolean onChangeViewModelTopBanner1(androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper> ViewModelTopBanner1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 lies in mask 0x7004, which covers the topBanner0 read and mboundView1.
     */
    private boolean onChangeViewModelTopBanner0(androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper> ViewModelTopBanner0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is also in 0x600a, so a change inside the current topBanner1 wrapper rebinds
     * mboundView2 just as replacing the wrapper does.
     */
    private boolean onChangeViewModelTopBanner1Get(com.draberix.stol_mobile.model.AdItemWrapper ViewModelTopBanner1Get, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 lies in mask 0x6030, which covers the topBanner2 read and mboundView3.
     */
    private boolean onChangeViewModelTopBanner2(androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper> ViewModelTopBanner2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 shares mask 0x6030 with the topBanner2 holder, so it also rebinds mboundView3.
     */
    private boolean onChangeViewModelTopBanner2Get(com.draberix.stol_mobile.model.AdItemWrapper ViewModelTopBanner2Get, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 lies in mask 0x6140, which covers the bottomBanner0 read and mboundView5.
     */
    private boolean onChangeViewModelBottomBanner0Get(com.draberix.stol_mobile.model.AdItemWrapper ViewModelBottomBanner0Get, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 lies in mask 0x6880, which covers the bottomBanner2 read and mboundView7.
     */
    private boolean onChangeViewModelBottomBanner2(androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper> ViewModelBottomBanner2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 shares mask 0x6140 with the bottomBanner0 wrapper, so it rebinds mboundView5.
     */
    private boolean onChangeViewModelBottomBanner0(androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper> ViewModelBottomBanner0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 lies in mask 0x6201, which covers the bottomBanner1 read and mboundView6.
     */
    private boolean onChangeViewModelBottomBanner1(androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper> ViewModelBottomBanner1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 appears only in mask 0x6400, so a new title updates lblCategoryTitle and leaves
     * every banner untouched.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 shares mask 0x6880 with the bottomBanner2 holder, so it rebinds mboundView7.
     */
    private boolean onChangeViewModelBottomBanner2Get(com.draberix.stol_mobile.model.AdItemWrapper ViewModelBottomBanner2Get, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 shares mask 0x7004 with the topBanner0 holder, so it rebinds mboundView1.
     */
    private boolean onChangeViewModelTopBanner0Get(com.draberix.stol_mobile.model.AdItemWrapper ViewModelTopBanner0Get, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads the view-model fields whose masks meet the taken bits,
     * registering each holder and its current value. Then it pushes those values into the views
     * under the same masks. Since each mask belongs to exactly one view, a field's read block and
     * its apply block always run together.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change notified while this pass runs
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null. With no view model, or with a holder that is null, the matching
        // adapter or setText receives null.
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper> viewModelTopBanner1 = null;
        androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper> viewModelBottomBanner2 = null;
        androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper> viewModelTopBanner0 = null;
        androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper> viewModelTopBanner2 = null;
        androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper> viewModelBottomBanner0 = null;
        androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper> viewModelBottomBanner1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        com.draberix.stol_mobile.model.AdItemWrapper viewModelTopBanner1Get = null;
        com.draberix.stol_mobile.model.AdItemWrapper viewModelBottomBanner0Get = null;
        com.draberix.stol_mobile.model.AdItemWrapper viewModelTopBanner0Get = null;
        com.draberix.stol_mobile.model.AdItemWrapper viewModelTopBanner2Get = null;
        com.draberix.stol_mobile.model.AdItemWrapper viewModelBottomBanner2Get = null;
        com.draberix.stol_mobile.model.AdItemWrapper viewModelBottomBanner1Get = null;
        // mViewModel is read once, so the whole pass works on a single instance.
        com.draberix.stol_mobile.viewmodel.NewstickerViewModel viewModel = mViewModel;

        // 0x7fff covers bits 0 to 14, so this outer test is true whenever any inner mask matches.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // 0x6201 = 0x4000 | 0x2000 | 0x200 (bottomBanner1 holder) | 0x1 (its wrapper). For
            // example, if only 0x1 is set, this block and the mboundView6 update run and every
            // other block is skipped.
            if ((dirtyFlags & 0x6201L) != 0) {

                    // read viewModel.bottomBanner1
                if (viewModel != null) {
                    viewModelBottomBanner1 = viewModel.bottomBanner1;
                }
                // Moves slot 9 onto the current holder. A null holder drops whatever the slot
                // observed before, so a replaced or cleared view model stops notifying this
                // binding.
                updateRegistration(9, viewModelBottomBanner1);
                if (viewModelBottomBanner1 != null) {
                    // read viewModel.bottomBanner1.get()
                    viewModelBottomBanner1Get = viewModelBottomBanner1.get();
                }
                // The wrapper is registered as well, in slot 0, so a whole-object change inside it
                // also re-runs this block.
                updateRegistration(0, viewModelBottomBanner1Get);
            }
            // 0x600a covers bits 13 and 14 plus 0x2 (topBanner1 holder) and 0x8 (its wrapper).
            if ((dirtyFlags & 0x600aL) != 0) {

                    // read viewModel.topBanner1
                if (viewModel != null) {
                    viewModelTopBanner1 = viewModel.topBanner1;
                }
                updateRegistration(1, viewModelTopBanner1);
                if (viewModelTopBanner1 != null) {
                    // read viewModel.topBanner1.get()
                    viewModelTopBanner1Get = viewModelTopBanner1.get();
                }
                updateRegistration(3, viewModelTopBanner1Get);
            }
            // 0x7004 covers bits 13 and 14 plus 0x4 (topBanner0 holder) and 0x1000 (its wrapper).
            if ((dirtyFlags & 0x7004L) != 0) {

                    // read viewModel.topBanner0
                if (viewModel != null) {
                    viewModelTopBanner0 = viewModel.topBanner0;
                }
                updateRegistration(2, viewModelTopBanner0);
                if (viewModelTopBanner0 != null) {
                    // read viewModel.topBanner0.get()
                    viewModelTopBanner0Get = viewModelTopBanner0.get();
                }
                updateRegistration(12, viewModelTopBanner0Get);
            }
            // 0x6030 covers bits 13 and 14 plus 0x10 (topBanner2 holder) and 0x20 (its wrapper).
            if ((dirtyFlags & 0x6030L) != 0) {

                    // read viewModel.topBanner2
                if (viewModel != null) {
                    viewModelTopBanner2 = viewModel.topBanner2;
                }
                updateRegistration(4, viewModelTopBanner2);
                if (viewModelTopBanner2 != null) {
                    // read viewModel.topBanner2.get()
                    viewModelTopBanner2Get = viewModelTopBanner2.get();
                }
                updateRegistration(5, viewModelTopBanner2Get);
            }
            // 0x6140 covers bits 13 and 14 plus 0x100 (bottomBanner0 holder) and 0x40 (its
            // wrapper).
            if ((dirtyFlags & 0x6140L) != 0) {

                    // read viewModel.bottomBanner0
                if (viewModel != null) {
                    viewModelBottomBanner0 = viewModel.bottomBanner0;
                }
                updateRegistration(8, viewModelBottomBanner0);
                if (viewModelBottomBanner0 != null) {
                    // read viewModel.bottomBanner0.get()
                    viewModelBottomBanner0Get = viewModelBottomBanner0.get();
                }
                updateRegistration(6, viewModelBottomBanner0Get);
            }
            // 0x6880 covers bits 13 and 14 plus 0x80 (bottomBanner2 holder) and 0x800 (its
            // wrapper).
            if ((dirtyFlags & 0x6880L) != 0) {

                    // read viewModel.bottomBanner2
                if (viewModel != null) {
                    viewModelBottomBanner2 = viewModel.bottomBanner2;
                }
                updateRegistration(7, viewModelBottomBanner2);
                if (viewModelBottomBanner2 != null) {
                    // read viewModel.bottomBanner2.get()
                    viewModelBottomBanner2Get = viewModelBottomBanner2.get();
                }
                updateRegistration(11, viewModelBottomBanner2Get);
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    // read viewModel.title
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                // Only the title holder is observed, in slot 10; the String it returns is read but
                // not registered.
                updateRegistration(10, viewModelTitle);



                    // read viewModel.title.get()
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
        }
        // In the apply phase each test repeats its read block's mask, so a view is set only when
        // its value was read in this pass.
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblCategoryTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x7004L) != 0) {

            // The top banners use setBannerWhite: topBanner0 goes to mboundView1, topBanner1 to
            // mboundView2 and topBanner2 to mboundView3.
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBannerWhite(this.mboundView1, viewModelTopBanner0Get);
        }
        if ((dirtyFlags & 0x600aL) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBannerWhite(this.mboundView2, viewModelTopBanner1Get);
        }
        if ((dirtyFlags & 0x6030L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBannerWhite(this.mboundView3, viewModelTopBanner2Get);
        }
        if ((dirtyFlags & 0x6140L) != 0) {

            // The bottom banners use setBannerFloor on mboundView5 to mboundView7, in the same
            // order as bottomBanner0 to bottomBanner2.
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBannerFloor(this.mboundView5, viewModelBottomBanner0Get);
        }
        if ((dirtyFlags & 0x6201L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBannerFloor(this.mboundView6, viewModelBottomBanner1Get);
        }
        if ((dirtyFlags & 0x6880L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBannerFloor(this.mboundView7, viewModelBottomBanner2Get);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bottomBanner1.get()
        flag 1 (0x2L): viewModel.topBanner1
        flag 2 (0x4L): viewModel.topBanner0
        flag 3 (0x8L): viewModel.topBanner1.get()
        flag 4 (0x10L): viewModel.topBanner2
        flag 5 (0x20L): viewModel.topBanner2.get()
        flag 6 (0x40L): viewModel.bottomBanner0.get()
        flag 7 (0x80L): viewModel.bottomBanner2
        flag 8 (0x100L): viewModel.bottomBanner0
        flag 9 (0x200L): viewModel.bottomBanner1
        flag 10 (0x400L): viewModel.title
        flag 11 (0x800L): viewModel.bottomBanner2.get()
        flag 12 (0x1000L): viewModel.topBanner0.get()
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
