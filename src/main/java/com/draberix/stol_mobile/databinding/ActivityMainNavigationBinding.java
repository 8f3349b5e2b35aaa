/*
 * Declares the typed view handles and the viewModel variable for the activity_main_navigation
 * layout, along with static methods that inflate that layout or attach to an already inflated
 * view. Each inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_main_navigation. The variants that take no component use DataBindingUtil's
 * default component. A subclass passes the views in constructor order and implements setViewModel.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.viewmodel.MainNavigationViewModel;

/**
 * Abstract base for the activity_main_navigation binding: the drawer, its menu list, the toolbar with its icons and texts, and the fragment container.
 */
public abstract class ActivityMainNavigationBinding extends ViewDataBinding {

    @Bindable
    protected MainNavigationViewModel mViewModel;

    /**
     * This is the root view itself, taken from slot 0 of the subclass's bindings array rather than
     * from an id-only child.
     */
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    @NonNull
    public final android.widget.ImageView imgAroundme;
    @NonNull
    public final android.widget.ImageView imgAroundmeSearch;
    @NonNull
    public final android.widget.ImageView imgBookmark;
    @NonNull
    public final android.widget.ImageView imgNewsticker;
    @NonNull
    public final android.widget.ImageView imgNotificationStatus;
    @NonNull
    public final android.widget.ImageView imgStolPlus;
    @NonNull
    public final android.widget.ImageView imgToolbarLogo;
    @NonNull
    public final android.widget.ImageView imgToolbarSearch;
    @NonNull
    public final android.widget.ImageView imgToolbarShare;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView leftDrawer;
    @NonNull
    public final android.widget.FrameLayout rootFragmentLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolBar;
    @NonNull
    public final android.widget.TextView tvAroundme;
    @NonNull
    public final android.widget.TextView tvAroundmeSearch;
    /**
     * Typed as EditText, not TextView, so callers can read and change the search input directly.
     */
    @NonNull
    public final android.widget.EditText tvSearch;
    @NonNull
    public final android.widget.TextView tvSearchSubtitle;
    @NonNull
    public final android.widget.TextView tvSearchTitle;

    /**
     * Views arrive cast and in this exact order, and the subclass picks each from its bindings
     * array by slot, so reordering parameters would hand views to the wrong fields.
     * _localFieldCount is the number of observable fields the binding watches.
     */
    protected ActivityMainNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , android.widget.ImageView imgAroundme
        , android.widget.ImageView imgAroundmeSearch
        , android.widget.ImageView imgBookmark
        , android.widget.ImageView imgNewsticker
        , android.widget.ImageView imgNotificationStatus
        , android.widget.ImageView imgStolPlus
        , android.widget.ImageView imgToolbarLogo
        , android.widget.ImageView imgToolbarSearch
        , android.widget.ImageView imgToolbarShare
        , androidx.recyclerview.widget.RecyclerView leftDrawer
        , android.widget.FrameLayout rootFragmentLayout
        , androidx.appcompat.widget.Toolbar toolBar
        , android.widget.TextView tvAroundme
        , android.widget.TextView tvAroundmeSearch
        , android.widget.EditText tvSearch
        , android.widget.TextView tvSearchSubtitle
        , android.widget.TextView tvSearchTitle
    ) {
        // The fields are final, so they are set once here and cannot be replaced after
        // construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.imgAroundme = imgAroundme;
        this.imgAroundmeSearch = imgAroundmeSearch;
        this.imgBookmark = imgBookmark;
        this.imgNewsticker = imgNewsticker;
        this.imgNotificationStatus = imgNotificationStatus;
        this.imgStolPlus = imgStolPlus;
        this.imgToolbarLogo = imgToolbarLogo;
        this.imgToolbarSearch = imgToolbarSearch;
        this.imgToolbarShare = imgToolbarShare;
        this.leftDrawer = leftDrawer;
        this.rootFragmentLayout = rootFragmentLayout;
        this.toolBar = toolBar;
        this.tvAroundme = tvAroundme;
        this.tvAroundmeSearch = tvAroundmeSearch;
        this.tvSearch = tvSearch;
        this.tvSearchSubtitle = tvSearchSubtitle;
        this.tvSearchTitle = tvSearchTitle;
    }
    /**
     * The implementation stores the model and, where a view reads it, schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.draberix.stol_mobile.viewmodel.MainNavigationViewModel ViewModel);
    /**
     * Returns whatever setViewModel last stored, or null before it is called.
     */
    @Nullable
    public com.draberix.stol_mobile.viewmodel.MainNavigationViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityMainNavigationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component; with attachToRoot
        // true, the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainNavigationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.activity_main_navigation; when root is null, attachToRoot has nothing
        // to attach to.
        return (ActivityMainNavigationBinding)androidx.databinding.ViewDataBinding.<ActivityMainNavigationBinding>inflateInternal(inflater, com.draberix.stol_mobile.R.layout.activity_main_navigation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainNavigationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent and without attaching, through the two-argument overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainNavigationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityMainNavigationBinding)androidx.databinding.ViewDataBinding.<ActivityMainNavigationBinding>inflateInternal(inflater, com.draberix.stol_mobile.R.layout.activity_main_navigation, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityMainNavigationBinding bind(@NonNull android.view.View view) {
        // Binds with the default component through the deprecated overload.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainNavigationBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from activity_main_navigation; the layout id tells the
        // binding mapper which binding class to create.
        return (ActivityMainNavigationBinding)bind(bindingComponent, view, com.draberix.stol_mobile.R.layout.activity_main_navigation);
    }
}
