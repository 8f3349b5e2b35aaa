/*
 * Gives typed access to the fragment_newssticker layout and holds the NewstickerViewModel bound to
 * it. It exposes twelve views, most of them RelativeLayout containers, together with a TabLayout,
 * a ViewPager, a TextView, a LinearLayout, a CollapsingToolbarLayout and a CoordinatorLayout. Each
 * inflate and bind overload resolves to R.layout.fragment_newssticker, with
 * DataBindingUtil.getDefaultComponent() filled in where no component is given. A subclass supplies
 * the views through the constructor and implements setViewModel, storing the model in mViewModel
 * for getViewModel.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.viewmodel.NewstickerViewModel;

public abstract class FragmentNewsstickerBinding extends ViewDataBinding {
  /**
   * ads0 to ads2 and footer0 to footer2 are six RelativeLayouts of the same type. Any code that
   * picks one of them by index has only the suffixes 0, 1 and 2 to work with.
   */
  @NonNull
  public final RelativeLayout ads0;

  @NonNull
  public final RelativeLayout ads1;

  @NonNull
  public final RelativeLayout ads2;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RelativeLayout footer0;

  @NonNull
  public final RelativeLayout footer1;

  @NonNull
  public final RelativeLayout footer2;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final TextView lblCategoryTitle;

  @NonNull
  public final TabLayout tlCategories;

  @NonNull
  public final ViewPager vpCategory;

  /**
   * Null until setViewModel is called. Subclasses write it there.
   */
  @Bindable
  protected NewstickerViewModel mViewModel;

  /**
   * The twelve views come in alphabetical order of their names. Several share the RelativeLayout
   * type, so swapping two arguments would still compile but would wire the wrong view into a
   * field. Callers must keep this exact order.
   */
  protected FragmentNewsstickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout ads0, RelativeLayout ads1, RelativeLayout ads2,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator,
      RelativeLayout footer0, RelativeLayout footer1, RelativeLayout footer2,
      LinearLayout footerContainer, TextView lblCategoryTitle, TabLayout tlCategories,
      ViewPager vpCategory) {
    // _localFieldCount sets how many observable slots the subclass will register with
    // ViewDataBinding.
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
    this.lblCategoryTitle = lblCategoryTitle;
    this.tlCategories = tlCategories;
    this.vpCategory = vpCategory;
  }

  /**
   * Implementations must assign mViewModel, or getViewModel keeps returning the previous value.
   */
  public abstract void setViewModel(@Nullable NewstickerViewModel viewModel);

  @Nullable
  public NewstickerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewsstickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsstickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Because attachToRoot is false, root only lends layout params. The caller adds the returned
    // root view itself.
    return ViewDataBinding.<FragmentNewsstickerBinding>inflateInternal(inflater, R.layout.fragment_newssticker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsstickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsstickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout params here.
    return ViewDataBinding.<FragmentNewsstickerBinding>inflateInternal(inflater, R.layout.fragment_newssticker, null, false, component);
  }

  @NonNull
  public static FragmentNewsstickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsstickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_newssticker layout, and the result is cast to this
    // type.
    return (FragmentNewsstickerBinding)bind(component, view, R.layout.fragment_newssticker);
  }
}
