/*
 * Declares the typed view fields and bindable inputs for the item_home_job_ad_chiffre layout,
 * along with static factories that create a binding for it or attach one to an inflated view. It
 * has the same fifteen views and the same JobAd item and click listener inputs as the job ad
 * binding, but every factory resolves to its own layout id. The generated subclass fills the view
 * fields through the constructor and implements both abstract setters, while the getters here
 * return whatever was last stored.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.home.JobAd;

public abstract class ItemHomeJobAdChiffreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView jobAdImg;

  @NonNull
  public final CardView jobAdImgWrapper;

  @NonNull
  public final FrameLayout jobAdImgWrapperFooter;

  @NonNull
  public final AppCompatImageView jobAdPlaceImg;

  @NonNull
  public final AppCompatTextView jobAdPlaceLbl;

  @NonNull
  public final AppCompatTextView jobAdSubTitle;

  @NonNull
  public final AppCompatTextView jobAdTitle;

  @NonNull
  public final MaterialCardView jobAdTypeCardView;

  @NonNull
  public final AppCompatTextView jobAdTypeLbl;

  @NonNull
  public final AppCompatImageView jobAdUrlImg;

  @NonNull
  public final AppCompatTextView jobAdUrlLbl;

  @NonNull
  public final AppCompatTextView jobAdVideoText;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final View separator;

  @NonNull
  public final View spacer;

  /**
   * Holds the ad shown in this cell; null until setItem stores one.
   */
  @Bindable
  protected JobAd mItem;

  /**
   * Listener for taps on the cell; the getter hands back the stored reference, possibly null.
   */
  @Bindable
  protected View.OnClickListener mListenerClickView;

  /**
   * Views arrive already resolved from the inflated layout and are kept as final fields; the field
   * count goes straight to ViewDataBinding.
   */
  protected ItemHomeJobAdChiffreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView jobAdImg, CardView jobAdImgWrapper,
      FrameLayout jobAdImgWrapperFooter, AppCompatImageView jobAdPlaceImg,
      AppCompatTextView jobAdPlaceLbl, AppCompatTextView jobAdSubTitle,
      AppCompatTextView jobAdTitle, MaterialCardView jobAdTypeCardView,
      AppCompatTextView jobAdTypeLbl, AppCompatImageView jobAdUrlImg,
      AppCompatTextView jobAdUrlLbl, AppCompatTextView jobAdVideoText,
      ConstraintLayout layoutItem, View separator, View spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jobAdImg = jobAdImg;
    this.jobAdImgWrapper = jobAdImgWrapper;
    this.jobAdImgWrapperFooter = jobAdImgWrapperFooter;
    this.jobAdPlaceImg = jobAdPlaceImg;
    this.jobAdPlaceLbl = jobAdPlaceLbl;
    this.jobAdSubTitle = jobAdSubTitle;
    this.jobAdTitle = jobAdTitle;
    this.jobAdTypeCardView = jobAdTypeCardView;
    this.jobAdTypeLbl = jobAdTypeLbl;
    this.jobAdUrlImg = jobAdUrlImg;
    this.jobAdUrlLbl = jobAdUrlLbl;
    this.jobAdVideoText = jobAdVideoText;
    this.layoutItem = layoutItem;
    this.separator = separator;
    this.spacer = spacer;
  }

  /**
   * Abstract here; getItem only reads mItem, so a new value reaches the views only through the
   * implementing class.
   */
  public abstract void setItem(@Nullable JobAd Item);

  @Nullable
  public JobAd getItem() {
    return mItem;
  }

  public abstract void setListenerClickView(
      @Nullable View.OnClickListener ListenerClickView);

  @Nullable
  public View.OnClickListener getListenerClickView() {
    return mListenerClickView;
  }

  /**
   * Supplies DataBindingUtil's default component and otherwise defers to the four-argument
   * overload.
   */
  @NonNull
  public static ItemHomeJobAdChiffreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeJobAdChiffreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Resolves to inflateInternal with this class's layout id; the object returned is the
    // generated subclass typed as this class.
    return ViewDataBinding.<ItemHomeJobAdChiffreBinding>inflateInternal(inflater, R.layout.item_home_job_ad_chiffre, root, attachToRoot, component);
  }

  /**
   * With no parent the root's layout params are not resolved against a container and the view
   * starts detached, so the caller must attach it.
   */
  @NonNull
  public static ItemHomeJobAdChiffreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeJobAdChiffreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeJobAdChiffreBinding>inflateInternal(inflater, R.layout.item_home_job_ad_chiffre, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_home_job_ad_chiffre, using the default
   * component.
   */
  @NonNull
  public static ItemHomeJobAdChiffreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeJobAdChiffreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeJobAdChiffreBinding)bind(component, view, R.layout.item_home_job_ad_chiffre);
  }
}
