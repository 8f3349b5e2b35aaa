/*
 * Declares the typed binding for the item_home_bottom_space layout. It holds the root
 * RelativeLayout as container and a bindable String item whose setter the subclass supplies. The
 * static inflate and bind methods load or attach that layout and cast the result to this type;
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.R;

public abstract class ItemHomeBottomSpaceBinding extends ViewDataBinding {

    /**
     * Backing field for getItem; only setItem in the subclass writes it.
     */
    @Bindable
    protected String mItem;

    @NonNull
    public final RelativeLayout container;

    protected ItemHomeBottomSpaceBinding(
            final Object _bindingComponent,
            final View _root,
            final int _localFieldCount,
            @NonNull final RelativeLayout container
    ) {
        // _localFieldCount tells the base class how many observable slots to allocate; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setItem(@Nullable String item);

    @Nullable
    public String getItem() {
        return mItem;
    }

    @NonNull
    @Deprecated
    public static ItemHomeBottomSpaceBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root,
            final boolean attachToRoot,
            @Nullable final Object component
    ) {
        // inflateInternal inflates the layout and builds its binding; attachToRoot decides whether
        // the view is added to root.
        return (ItemHomeBottomSpaceBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_home_bottom_space,
                root,
                attachToRoot,
                component
        );
    }

    @NonNull
    public static ItemHomeBottomSpaceBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root,
            final boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeBottomSpaceBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeBottomSpaceBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final Object component
    ) {
        // Inflates with no parent and without attaching, so the caller must add container to a
        // hierarchy itself.
        return (ItemHomeBottomSpaceBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_home_bottom_space,
                null,
                false,
                component
        );
    }

    @NonNull
    public static ItemHomeBottomSpaceBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeBottomSpaceBinding bind(
            @NonNull final View view,
            @Nullable final Object component
    ) {
        // Binds an already inflated view. The cast assumes that view was inflated from
        // item_home_bottom_space.
        return (ItemHomeBottomSpaceBinding) bind(component, view, R.layout.item_home_bottom_space);
    }
}
