/*
 * Declares the typed view handles and the viewModel variable for the activity_gallery layout,
 * along with static methods that inflate that layout or attach to an already inflated view. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_gallery. The variants that take no component fill in DataBindingUtil's default
 * component. The concrete subclass supplies the views in constructor order and implements
 * setViewModel.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.viewmodel.GalleryViewModel;

/**
 * Abstract base for the activity_gallery binding: the pager of images, its arrows, the page and copyright texts and the close and share buttons.
 */
public abstract class ActivityGalleryBinding extends ViewDataBinding {

    @Bindable
    protected GalleryViewModel mViewModel;

    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.widget.TextView copyright;
    @NonNull
    public final android.widget.ImageView next;
    @NonNull
    public final android.widget.TextView pager;
    @NonNull
    public final android.widget.ImageView previous;
    @NonNull
    public final android.widget.ImageView share;
    @NonNull
    public final com.draberix.stol_mobile.view.HackyViewPager viewPager;

    /**
     * Views arrive already cast and in this parameter order, and the subclass maps each one from
     * its bindings array, so reordering parameters would hand views to the wrong fields.
     * _localFieldCount is the number of observable fields the binding watches.
     */
    protected ActivityGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView close
        , android.widget.TextView copyright
        , android.widget.ImageView next
        , android.widget.TextView pager
        , android.widget.ImageView previous
        , android.widget.ImageView share
        , com.draberix.stol_mobile.view.HackyViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.copyright = copyright;
        this.next = next;
        this.pager = pager;
        this.previous = previous;
        this.share = share;
        this.viewPager = viewPager;
    }
    /**
     * The implementation stores the model and, where a view reads it, schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.draberix.stol_mobile.viewmodel.GalleryViewModel ViewModel);
    /**
     * Returns whatever setViewModel last stored, or null before it is called.
     */
    @Nullable
    public com.draberix.stol_mobile.viewmodel.GalleryViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component; with attachToRoot
        // true, the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityGalleryBinding)androidx.databinding.ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, com.draberix.stol_mobile.R.layout.activity_gallery, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent and without attaching, through the two-argument overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityGalleryBinding)androidx.databinding.ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, com.draberix.stol_mobile.R.layout.activity_gallery, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityGalleryBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGalleryBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from activity_gallery; the layout id tells the binding
        // mapper which binding class to create.
        return (ActivityGalleryBinding)bind(bindingComponent, view, com.draberix.stol_mobile.R.layout.activity_gallery);
    }
}
