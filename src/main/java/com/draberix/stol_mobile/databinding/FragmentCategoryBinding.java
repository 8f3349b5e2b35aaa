/*
 * Abstract binding base for the category screen. It holds final references to sixteen views, from
 * the coordinator and collapsing toolbar down to the tab strip, the ViewPager and seven
 * RelativeLayout containers, plus the bindable CategoryViewModel. A subclass resolves the views
 * and hands them to the protected constructor in a fixed order. Callers create an instance through
 * inflate or bind: the overloads without a component forward to deprecated ones that take
 * DataBindingUtil's default component and then inflate or wrap fragment_category.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.viewmodel.CategoryViewModel;

/**
 * Abstract base for the fragment_category binding: the collapsing header with title and tabs, the tab pager, and one top and one bottom banner container per tab.
 */
public abstract class FragmentCategoryBinding extends ViewDataBinding {

    @Bindable
    protected CategoryViewModel mViewModel;

    /**
     * ads0 to ads2 and footer0 to footer2 are plain RelativeLayout references; nothing in this
     * class puts content into them.
     */
    @NonNull
    public final android.widget.RelativeLayout ads0;
    @NonNull
    public final android.widget.RelativeLayout ads1;
    @NonNull
    public final android.widget.RelativeLayout ads2;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final android.widget.RelativeLayout footer0;
    @NonNull
    public final android.widget.RelativeLayout footer1;
    @NonNull
    public final android.widget.RelativeLayout footer2;
    /**
     * Unlike footer0 to footer2, this is a LinearLayout, so it lays its children out in a line
     * rather than by relative rules.
     */
    @NonNull
    public final android.widget.LinearLayout footerContainer;
    @NonNull
    public final android.widget.ImageView imgStolLogo;
    @NonNull
    public final android.widget.TextView lblCategoryTitle;
    @NonNull
    public final android.widget.TextView lblSeparator;
    @NonNull
    public final android.widget.TextView lblTitle;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tlCategories;
    @NonNull
    public final android.widget.RelativeLayout videoHeader;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpCategory;

    /**
     * Arguments are positional and several share a type: seven are RelativeLayout and three are
     * TextView. So a subclass that swaps, say, footer0 and ads0 still compiles but wires each
     * field to the wrong view.
     */
    protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout ads0
        , android.widget.RelativeLayout ads1
        , android.widget.RelativeLayout ads2
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , android.widget.RelativeLayout footer0
        , android.widget.RelativeLayout footer1
        , android.widget.RelativeLayout footer2
        , android.widget.LinearLayout footerContainer
        , android.widget.ImageView imgStolLogo
        , android.widget.TextView lblCategoryTitle
        , android.widget.TextView lblSeparator
        , android.widget.TextView lblTitle
        , com.google.android.material.tabs.TabLayout tlCategories
        , android.widget.RelativeLayout videoHeader
        , androidx.viewpager.widget.ViewPager vpCategory
    ) {
        // ViewDataBinding must be initialised with the root and the local field count before any
        // view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ads0 = ads0;
        this.ads1 = ads1;
        this.ads2 = ads2;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.footer0 = footer0;
        this.footer1 = footer1;
        this.footer2 = footer2;
        this.footerContainer = footerContainer;
        this.imgStolLogo = imgStolLogo;
        this.lblCategoryTitle = lblCategoryTitle;
        this.lblSeparator = lblSeparator;
        this.lblTitle = lblTitle;
        this.tlCategories = tlCategories;
        this.videoHeader = videoHeader;
        this.vpCategory = vpCategory;
    }
    /**
     * The implementation stores the model and, where a view reads it, schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.draberix.stol_mobile.viewmodel.CategoryViewModel ViewModel);
    @Nullable
    public com.draberix.stol_mobile.viewmodel.CategoryViewModel getViewModel() {
        // Returns null when no model has been set yet or null was set.
        return mViewModel;
    }
    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated root is added to root; otherwise root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflate overloads end here; inflateInternal inflates fragment_category by its
        // resource id and returns the binding created for it.
        return (FragmentCategoryBinding)androidx.databinding.ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, com.draberix.stol_mobile.R.layout.fragment_category, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no container supplies layout
        // parameters for the new root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentCategoryBinding)androidx.databinding.ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, com.draberix.stol_mobile.R.layout.fragment_category, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentCategoryBinding bind(@NonNull android.view.View view) {
        // For a view that is already inflated; nothing new is inflated.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCategoryBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells data binding which binding class to build for the given view.
        return (FragmentCategoryBinding)bind(bindingComponent, view, com.draberix.stol_mobile.R.layout.fragment_category);
    }
}
