/*
 * Connects the category screen's layout to a CategoryViewModel so that title text, theme colors,
 * visibility and six ad banner slots follow the view model's observable fields. Views are found
 * once at construction, and setViewModel, invalidateAll and field change callbacks only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads and re-registers each observable whose mask matches, and then writes only the
 * affected views. Each observed object owns a slot from 0 to 13, and the slot number is also its
 * dirty bit's position.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;

public class FragmentCategoryBindingImpl extends FragmentCategoryBinding  {

    /**
     * No included sub-layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array: slots 10 to 23 are views found by id
        // only, while slots 0 to 9 are views the layout marks for expressions. The array is sized
        // 24 in the constructor so that slot 23 fits.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 10);
        sViewsWithIds.put(R.id.ads0, 11);
        sViewsWithIds.put(R.id.ads1, 12);
        sViewsWithIds.put(R.id.ads2, 13);
        sViewsWithIds.put(R.id.img_stol_logo, 14);
        sViewsWithIds.put(R.id.lbl_separator, 15);
        sViewsWithIds.put(R.id.lbl_title, 16);
        sViewsWithIds.put(R.id.collapsing_toolbar, 17);
        sViewsWithIds.put(R.id.tl_categories, 18);
        sViewsWithIds.put(R.id.vp_category, 19);
        sViewsWithIds.put(R.id.footerContainer, 20);
        sViewsWithIds.put(R.id.footer0, 21);
        sViewsWithIds.put(R.id.footer1, 22);
        sViewsWithIds.put(R.id.footer2, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView0 and mboundView1 receive theme backgrounds and also supply the context for color
     * lookups. mboundView2 to 4 hold the top banners and mboundView7 to 9 hold the bottom banners.
     */
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;

    public FragmentCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills a 24-slot array, which the private
        // constructor then splits into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the count of observable slots, matching the localFieldId values 0 to 13 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 14
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.tabs.TabLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            );
        // Only views that carry expressions get their tag cleared, once the lookup that used it is
        // done; id-only views keep theirs.
        this.lblCategoryTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.videoHeader.setTag(null);
        // Records this binding on the root view so that it can later be found from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with a single full-refresh bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 is flag 15, and every mask tested in executeBindings includes it (for
                // example 0xc401), so this one bit makes every block run.
                mDirtyFlags = 0x8000L;
        }
        // Only schedules a bind; views change when executeBindings runs, not during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits from field changes that have not been
            // executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only variable id this binding accepts, and it must be a
        // CategoryViewModel or the cast throws. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.draberix.stol_mobile.viewmodel.CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draberix.stol_mobile.viewmodel.CategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 14 (0x4000) appears in every mask, so a new view model, or null, makes every
            // field be read again and its listeners moved.
            mDirtyFlags |= 0x4000L;
        }
        // Notifies callbacks registered on this binding for the viewModel property before the
        // rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given earlier to updateRegistration, and each handler sets bit
        // 1 << localFieldId. For example, slot 11 (title) sets 0x800. A true result makes the
        // library request a rebind, and any unknown slot returns false.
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
                return onChangeViewModelStandardThema((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelTopBanner2Get((com.draberix.stol_mobile.model.AdItemWrapper) object, fieldId);
            case 7 :
                return onChangeViewModelBottomBanner0Get((com.draberix.stol_mobile.model.AdItemWrapper) object, fieldId);
            case 8 :
                return onChangeViewModelBottomBanner2((androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper>) object, fieldId);
            case 9 :
                return onChangeViewModelBottomBanner0((androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper>) object, fieldId);
            case 10 :
                return onChangeViewModelBottomBanner1((androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper>) object, fieldId);
            case 11 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelBottomBanner2Get((com.draberix.stol_mobile.model.AdItemWrapper) object, fieldId);
            case 13 :
                return onChangeViewModelTopBanner0Get((com.draberix.stol_mobile.model.AdItemWrapper) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 watches the bottomBanner1 wrapper object itself, not the field holding it.
     */
    private boolean onChangeViewModelBottomBanner1Get(com.draberix.stol_mobile.model.AdItemWrapper ViewModelBottomBanner1Get, int fieldId) {
        // Only BR._all, a whole-object change, marks the banner dirty. Changes to single
        // properties of the wrapper are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the topBanner1 field is given a new wrapper. Bit 0x2 reruns the topBanner1 block,
     * which reads the new value and moves the slot 3 listener onto it.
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
    private boolean onChangeViewModelTopBanner0(androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper> ViewModelTopBanner0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopBanner1Get(com.draberix.stol_mobile.model.AdItemWrapper ViewModelTopBanner1Get, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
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
     * Bit 0x20 reruns the theme block, which recomputes both backgrounds and both visibilities
     * from the new Boolean.
     */
    private boolean onChangeViewModelStandardThema(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelStandardThema, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopBanner2Get(com.draberix.stol_mobile.model.AdItemWrapper ViewModelTopBanner2Get, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomBanner0Get(com.draberix.stol_mobile.model.AdItemWrapper ViewModelBottomBanner0Get, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomBanner2(androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper> ViewModelBottomBanner2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomBanner0(androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper> ViewModelBottomBanner0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomBanner1(androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper> ViewModelBottomBanner1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 rereads the title field and resets lblCategoryTitle's text. The String value has
     * no slot of its own because only the field is observed.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 watches the wrapper held by bottomBanner2, so a change inside that wrapper refreshes
     * mboundView9 without replacing the field.
     */
    private boolean onChangeViewModelBottomBanner2Get(com.draberix.stol_mobile.model.AdItemWrapper ViewModelBottomBanner2Get, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 is the topBanner0 wrapper, and its bit 0x2000 is part of the 0xe004 mask that drives
     * mboundView2.
     */
    private boolean onChangeViewModelTopBanner0Get(com.draberix.stol_mobile.model.AdItemWrapper ViewModelTopBanner0Get, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits inside one lock, so a change arriving while this pass runs
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper> viewModelBottomBanner1 = null;
        int viewModelStandardThemaViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStandardThemaGet = false;
        androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper> viewModelBottomBanner2 = null;
        // Read once for the whole pass. If it is null, every field and value below stays null and
        // each registration slot is cleared.
        com.draberix.stol_mobile.viewmodel.CategoryViewModel viewModel = mViewModel;
        com.draberix.stol_mobile.model.AdItemWrapper viewModelTopBanner1Get = null;
        androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper> viewModelTopBanner2 = null;
        com.draberix.stol_mobile.model.AdItemWrapper viewModelTopBanner0Get = null;
        com.draberix.stol_mobile.model.AdItemWrapper viewModelBottomBanner1Get = null;
        int viewModelStandardThemaViewVISIBLEViewGONE = 0;
        com.draberix.stol_mobile.model.AdItemWrapper viewModelBottomBanner0Get = null;
        androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper> viewModelBottomBanner0 = null;
        com.draberix.stol_mobile.model.AdItemWrapper viewModelBottomBanner2Get = null;
        androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper> viewModelTopBanner1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        com.draberix.stol_mobile.model.AdItemWrapper viewModelTopBanner2Get = null;
        int viewModelStandardThemaColorWhiteColorDarkulaBackground = 0;
        int viewModelStandardThemaColorTransparentColorDarkulaBackground = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelStandardThema = null;
        java.lang.Boolean viewModelStandardThemaGet = null;
        androidx.databinding.ObservableField<com.draberix.stol_mobile.model.AdItemWrapper> viewModelTopBanner0 = null;

        // 0xc401 is 0x8000 | 0x4000 | 0x400 | 0x1: the block runs on a full invalidate, a new view
        // model, a new bottomBanner1 wrapper or a change inside the current wrapper.
        if ((dirtyFlags & 0xc401L) != 0) {


                if (viewModel != null) {
                    // read viewModel.bottomBanner1
                    viewModelBottomBanner1 = viewModel.bottomBanner1;
                }
                // Attaches a listener to this object under slot 10 and removes it from whatever
                // object held that slot before. Passing null just unregisters, and this is how
                // later set() calls reach onFieldChange case 10.
                updateRegistration(10, viewModelBottomBanner1);


                if (viewModelBottomBanner1 != null) {
                    // read viewModel.bottomBanner1.get()
                    viewModelBottomBanner1Get = viewModelBottomBanner1.get();
                }
                // Registering the wrapper too means that both replacing it and changing it mark
                // the same banner dirty, through bits 0x400 and 0x1.
                updateRegistration(0, viewModelBottomBanner1Get);
        }
        if ((dirtyFlags & 0xc00aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.topBanner1
                    viewModelTopBanner1 = viewModel.topBanner1;
                }
                updateRegistration(1, viewModelTopBanner1);


                if (viewModelTopBanner1 != null) {
                    // read viewModel.topBanner1.get()
                    viewModelTopBanner1Get = viewModelTopBanner1.get();
                }
                updateRegistration(3, viewModelTopBanner1Get);
        }
        if ((dirtyFlags & 0xc050L) != 0) {


                if (viewModel != null) {
                    // read viewModel.topBanner2
                    viewModelTopBanner2 = viewModel.topBanner2;
                }
                updateRegistration(4, viewModelTopBanner2);


                if (viewModelTopBanner2 != null) {
                    // read viewModel.topBanner2.get()
                    viewModelTopBanner2Get = viewModelTopBanner2.get();
                }
                updateRegistration(6, viewModelTopBanner2Get);
        }
        // The theme block runs on bit 0x20 plus the two global bits, and feeds four outputs: two
        // background colors and two visibilities.
        if ((dirtyFlags & 0xc020L) != 0) {


                if (viewModel != null) {
                    // read viewModel.standardThema
                    viewModelStandardThema = viewModel.standardThema;
                }
                updateRegistration(5, viewModelStandardThema);


                if (viewModelStandardThema != null) {
                    // read viewModel.standardThema.get()
                    viewModelStandardThemaGet = viewModelStandardThema.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.standardThema.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelStandardThemaGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStandardThemaGet);
            // The bits set here go only into the local copy and above bit 15; mDirtyFlags itself
            // is not changed by them.
            if((dirtyFlags & 0xc020L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelStandardThemaGet) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.standardThema.get()) ? ContextCompat.getColor(context, android.R.color.white) : ContextCompat.getColor(context, R.color.darkulaBackground)
                viewModelStandardThemaColorWhiteColorDarkulaBackground = ((androidxDatabindingViewDataBindingSafeUnboxViewModelStandardThemaGet) ? (getColorFromResource(mboundView0, android.R.color.white)) : (getColorFromResource(mboundView0, R.color.darkulaBackground)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.standardThema.get()) ? View.GONE : View.VISIBLE
                viewModelStandardThemaViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelStandardThemaGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.standardThema.get()) ? View.VISIBLE : View.GONE
                viewModelStandardThemaViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelStandardThemaGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.standardThema.get()) ? ContextCompat.getColor(context, android.R.color.transparent) : ContextCompat.getColor(context, R.color.darkulaBackground)
                viewModelStandardThemaColorTransparentColorDarkulaBackground = ((androidxDatabindingViewDataBindingSafeUnboxViewModelStandardThemaGet) ? (getColorFromResource(mboundView1, android.R.color.transparent)) : (getColorFromResource(mboundView1, R.color.darkulaBackground)));
        }
        // 0xd100 is 0x8000 | 0x4000 | 0x1000 | 0x100, combining the bottomBanner2 field bit and
        // its wrapper's bit.
        if ((dirtyFlags & 0xd100L) != 0) {


                if (viewModel != null) {
                    // read viewModel.bottomBanner2
                    viewModelBottomBanner2 = viewModel.bottomBanner2;
                }
                updateRegistration(8, viewModelBottomBanner2);


                if (viewModelBottomBanner2 != null) {
                    // read viewModel.bottomBanner2.get()
                    viewModelBottomBanner2Get = viewModelBottomBanner2.get();
                }
                updateRegistration(12, viewModelBottomBanner2Get);
        }
        // 0xc280 joins bit 0x200 (bottomBanner0 field) and bit 0x80 (its wrapper), so either one
        // refreshes mboundView7.
        if ((dirtyFlags & 0xc280L) != 0) {


                if (viewModel != null) {
                    // read viewModel.bottomBanner0
                    viewModelBottomBanner0 = viewModel.bottomBanner0;
                }
                updateRegistration(9, viewModelBottomBanner0);


                if (viewModelBottomBanner0 != null) {
                    // read viewModel.bottomBanner0.get()
                    viewModelBottomBanner0Get = viewModelBottomBanner0.get();
                }
                updateRegistration(7, viewModelBottomBanner0Get);
        }
        // 0xe004 is 0x8000 | 0x4000 | 0x2000 | 0x4, covering the topBanner0 field and its wrapper.
        if ((dirtyFlags & 0xe004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.topBanner0
                    viewModelTopBanner0 = viewModel.topBanner0;
                }
                updateRegistration(2, viewModelTopBanner0);


                if (viewModelTopBanner0 != null) {
                    // read viewModel.topBanner0.get()
                    viewModelTopBanner0Get = viewModelTopBanner0.get();
                }
                updateRegistration(13, viewModelTopBanner0Get);
        }
        // The title block only reads; the text is written further down under the same 0xc800 mask.
        if ((dirtyFlags & 0xc800L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(11, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        // All reads finish before any view is written, and each write uses the same mask as its
        // read block, so a view is touched only when its own inputs changed or everything was
        // invalidated.
        if ((dirtyFlags & 0xc800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblCategoryTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            this.lblCategoryTitle.setVisibility(viewModelStandardThemaViewVISIBLEViewGONE);
            // convertColorToDrawable wraps the color int as a drawable because setBackground takes
            // a drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelStandardThemaColorWhiteColorDarkulaBackground));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelStandardThemaColorTransparentColorDarkulaBackground));
            this.videoHeader.setVisibility(viewModelStandardThemaViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe004L) != 0) {

            // Top slots go through setBannerWhite and bottom slots go through setBannerFloor. The
            // wrapper passed in is null whenever the view model, the field or its value is absent.
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBannerWhite(this.mboundView2, viewModelTopBanner0Get);
        }
        if ((dirtyFlags & 0xc00aL) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBannerWhite(this.mboundView3, viewModelTopBanner1Get);
        }
        if ((dirtyFlags & 0xc050L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBannerWhite(this.mboundView4, viewModelTopBanner2Get);
        }
        if ((dirtyFlags & 0xc280L) != 0) {

            // mboundView7 shows bottomBanner0's wrapper and is refreshed on bits 0x200 or 0x80 or
            // on a full rebind.
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBannerFloor(this.mboundView7, viewModelBottomBanner0Get);
        }
        if ((dirtyFlags & 0xc401L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBannerFloor(this.mboundView8, viewModelBottomBanner1Get);
        }
        if ((dirtyFlags & 0xd100L) != 0) {

            // Last write of the pass; the bits taken at the start are not restored, so the next
            // pass depends only on new changes.
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setBannerFloor(this.mboundView9, viewModelBottomBanner2Get);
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
        flag 5 (0x20L): viewModel.standardThema
        flag 6 (0x40L): viewModel.topBanner2.get()
        flag 7 (0x80L): viewModel.bottomBanner0.get()
        flag 8 (0x100L): viewModel.bottomBanner2
        flag 9 (0x200L): viewModel.bottomBanner0
        flag 10 (0x400L): viewModel.bottomBanner1
        flag 11 (0x800L): viewModel.title
        flag 12 (0x1000L): viewModel.bottomBanner2.get()
        flag 13 (0x2000L): viewModel.topBanner0.get()
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
    flag mapping end*/
}
