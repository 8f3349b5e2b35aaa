/*
 * Abstract binding for the item_drawer_accordion_section layout. It holds one TextView and two
 * bindable variables, an int relative position and a More section. Subclasses implement the
 * setters, and the getters here return the protected fields. The static inflate and bind factories
 * pass R.layout.item_drawer_accordion_section to ViewDataBinding.inflateInternal or bind, and use
 * DataBindingUtil's default component when the caller supplies none.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.R;

public abstract class ItemDrawerAccordionSectionBinding extends ViewDataBinding {

    @NonNull
    public final TextView tv;
    /**
     * A primitive, so it reads 0 until setItemRelPosition is called.
     */
    @Bindable
    protected int mItemRelPosition;
    @Bindable
    protected com.draberix.stol_mobile.model.json.menu.More mSection;

    /**
     * The subclass passes in the TextView it has found; _localFieldCount reserves that many
     * observable slots.
     */
    protected ItemDrawerAccordionSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv = tv;
    }
    public abstract void setItemRelPosition(int ItemRelPosition);
    public int getItemRelPosition() {
        return mItemRelPosition;
    }
    public abstract void setSection(@Nullable com.draberix.stol_mobile.model.json.menu.More section);
    @Nullable
    public com.draberix.stol_mobile.model.json.menu.More getSection() {
        return mSection;
    }

    @NonNull
    public static ItemDrawerAccordionSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDrawerAccordionSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root; when it is false, root
        // only provides layout parameters.
        return (ItemDrawerAccordionSectionBinding)androidx.databinding.ViewDataBinding.<ItemDrawerAccordionSectionBinding>inflateInternal(inflater, R.layout.item_drawer_accordion_section, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDrawerAccordionSectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDrawerAccordionSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching; the caller must add the view to a parent.
        return (ItemDrawerAccordionSectionBinding)androidx.databinding.ViewDataBinding.<ItemDrawerAccordionSectionBinding>inflateInternal(inflater, R.layout.item_drawer_accordion_section, null, false, component);
    }
    public static ItemDrawerAccordionSectionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDrawerAccordionSectionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view that is already inflated from this layout instead of inflating a new one.
        return (ItemDrawerAccordionSectionBinding)bind(component, view, R.layout.item_drawer_accordion_section);
    }
}
