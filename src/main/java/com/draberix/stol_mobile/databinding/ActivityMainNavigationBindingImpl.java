/*
 * Builds the activity_main_navigation binding from an inflated view tree. mapBindings fills an
 * 18-slot array using sViewsWithIds, and the private constructor passes those views to the base
 * class, tags the root and marks the binding dirty. The only state is the dirty flag:
 * invalidateAll sets it, executeBindings clears it without touching views, and hasPendingBindings
 * reports whether it is nonzero.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;

/**
 * No expressions are bound in this layout. MainNavigationActivity drives the toolbar and the drawer itself.
 */
public class ActivityMainNavigationBindingImpl extends ActivityMainNavigationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 1 to 17 follow these puts, from R.id.tool_bar at 1 to R.id.left_drawer at
        // 17, and each becomes bindings[n] below; an id added here also needs the slot count of 18
        // raised.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.img_toolbar_logo, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        sViewsWithIds.put(R.id.tv_search_title, 4);
        sViewsWithIds.put(R.id.tv_search_subtitle, 5);
        sViewsWithIds.put(R.id.tv_aroundme, 6);
        sViewsWithIds.put(R.id.img_aroundme, 7);
        sViewsWithIds.put(R.id.tv_aroundme_search, 8);
        sViewsWithIds.put(R.id.img_aroundme_search, 9);
        sViewsWithIds.put(R.id.img_toolbar_search, 10);
        sViewsWithIds.put(R.id.img_notification_status, 11);
        sViewsWithIds.put(R.id.img_bookmark, 12);
        sViewsWithIds.put(R.id.img_toolbar_share, 13);
        sViewsWithIds.put(R.id.img_newsticker, 14);
        sViewsWithIds.put(R.id.img_stol_plus, 15);
        sViewsWithIds.put(R.id.root_fragment_layout, 16);
        sViewsWithIds.put(R.id.left_drawer, 17);
    }

    public ActivityMainNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root at 0, then the id-only views at 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMainNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the root is a DrawerLayout taken from bindings[0] and passed as drawerLayout, so no
        // separate root field is kept. The other views go in the base constructor's order; for
        // example, imgAroundme is bindings[7] and toolBar is bindings[1].
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root's tag through drawerLayout, which is the same view as bindings[0],
        // before setRootTag records this binding on root.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // BR.viewModel is the id of the "viewModel" binding variable
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the object passed for this id is not a
            // MainNavigationViewModel; any other id returns false.
            setViewModel((com.draberix.stol_mobile.viewmodel.MainNavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.draberix.stol_mobile.viewmodel.MainNavigationViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, since the local field count is 0, so no change
        // notification leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags without writing to any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
