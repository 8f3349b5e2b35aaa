/*
 * Declares typed references to the fifteen views of the item_home_video layout and one bindable
 * variable, a VideoItemWrapper, with static factories that inflate or bind that layout and return
 * it as this type. Unlike the special-box and top-topic bindings, it has no click-listener
 * variable. Only the item can be set, through the abstract setItem, and the concrete subclass
 * decides which views that value drives and when they are refreshed.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.VideoItemWrapper;

public abstract class ItemHomeVideoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAllVideos;

  @NonNull
  public final ConstraintLayout clMainVideo;

  /**
   * Guidelines are ConstraintLayout positioning helpers that draw nothing, but they are held here
   * like the other views.
   */
  @NonNull
  public final Guideline glHorizontal;

  @NonNull
  public final Guideline glVertical;

  @NonNull
  public final ImageView imgArticleCover;

  @NonNull
  public final ImageView imgArticleLocalNews;

  @NonNull
  public final ImageView imgArticleVideo;

  @NonNull
  public final ImageView imgStolLogo;

  @NonNull
  public final TextView lblArticleTitle;

  @NonNull
  public final TextView lblArticleType;

  @NonNull
  public final TextView lblGalleryTitle;

  @NonNull
  public final TextView lblSeparator;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final RecyclerView rcVideos;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Protected so that a subclass can write it; the base class never assigns it, so it stays null
   * until something does.
   */
  @Bindable
  protected VideoItemWrapper mItem;

  /**
   * Each argument is stored in the final field of the same name, and the arguments follow the
   * alphabetical order of those names rather than their order in the layout.
   */
  protected ItemHomeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAllVideos, ConstraintLayout clMainVideo, Guideline glHorizontal,
      Guideline glVertical, ImageView imgArticleCover, ImageView imgArticleLocalNews,
      ImageView imgArticleVideo, ImageView imgStolLogo, TextView lblArticleTitle,
      TextView lblArticleType, TextView lblGalleryTitle, TextView lblSeparator, TextView lblTitle,
      RecyclerView rcVideos, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllVideos = btnAllVideos;
    this.clMainVideo = clMainVideo;
    this.glHorizontal = glHorizontal;
    this.glVertical = glVertical;
    this.imgArticleCover = imgArticleCover;
    this.imgArticleLocalNews = imgArticleLocalNews;
    this.imgArticleVideo = imgArticleVideo;
    this.imgStolLogo = imgStolLogo;
    this.lblArticleTitle = lblArticleTitle;
    this.lblArticleType = lblArticleType;
    this.lblGalleryTitle = lblGalleryTitle;
    this.lblSeparator = lblSeparator;
    this.lblTitle = lblTitle;
    this.rcVideos = rcVideos;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Abstract; the concrete subclass decides how a new item is stored and how the views are marked
   * for rebinding.
   */
  public abstract void setItem(@Nullable VideoItemWrapper item);

  @Nullable
  public VideoItemWrapper getItem() {
    // Returns the last stored item, or null if none has been stored.
    return mItem;
  }

  @NonNull
  public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on inflateInternal creating the binding that belongs to item_home_video.
    return (ItemHomeVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached and without parent layout
    // params.
    return (ItemHomeVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_video, null, false, component);
  }

  /**
   * Binds an existing view of this layout instead of inflating a new one.
   */
  public static ItemHomeVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeVideoBinding)bind(component, view, R.layout.item_home_video);
  }
}
