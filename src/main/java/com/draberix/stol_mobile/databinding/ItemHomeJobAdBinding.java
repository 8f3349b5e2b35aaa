/*
 * Declares the typed view references and bindable inputs for the item_home_job_ad layout, plus
 * static factories that inflate that layout or attach to a view already inflated from it. Each
 * factory resolves to ViewDataBinding.inflateInternal or bind with R.layout.item_home_job_ad,
 * which returns the generated subclass typed as this class. That subclass fills the view fields
 * through the constructor and implements setItem and setListenerClickView, while the getters here
 * only return the last stored values.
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

public abstract class ItemHomeJobAdBinding extends ViewDataBinding {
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
   * Last job ad handed to setItem, null until one is set; the implementing class reads it on each
   * rebind pass.
   */
  @Bindable
  protected JobAd mItem;

  /**
   * Listener the implementing class attaches to layoutItem; a stored null clears any earlier
   * listener on that view.
   */
  @Bindable
  protected View.OnClickListener mListenerClickView;

  /**
   * Each view argument is kept as a final field exactly as passed, and _localFieldCount goes to
   * the base class as the number of observed local fields.
   */
  protected ItemHomeJobAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView jobAdImg, CardView jobAdImgWrapper, FrameLayout jobAdImgWrapperFooter,
      AppCompatImageView jobAdPlaceImg, AppCompatTextView jobAdPlaceLbl,
      AppCompatTextView jobAdSubTitle, AppCompatTextView jobAdTitle,
      MaterialCardView jobAdTypeCardView, AppCompatTextView jobAdTypeLbl,
      AppCompatImageView jobAdUrlImg, AppCompatTextView jobAdUrlLbl,
      AppCompatTextView jobAdVideoText, ConstraintLayout layoutItem, View separator, View spacer) {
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

  public abstract void setItem(@Nullable JobAd Item);

  @Nullable
  public JobAd getItem() {
    return mItem;
  }

  /**
   * Abstract, so only the implementing class, which tracks dirty bits, decides how a new listener
   * reaches the view.
   */
  public abstract void setListenerClickView(
      @Nullable View.OnClickListener ListenerClickView);

  @Nullable
  public View.OnClickListener getListenerClickView() {
    return mListenerClickView;
  }

  /**
   * Inflates under the optional parent using DataBindingUtil's default component; attachToRoot has
   * the same meaning as in LayoutInflater.inflate.
   */
  @NonNull
  public static ItemHomeJobAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeJobAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id fixed here decides which view tree is built and which generated class comes
    // back.
    return ViewDataBinding.<ItemHomeJobAdBinding>inflateInternal(inflater, R.layout.item_home_job_ad, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static ItemHomeJobAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeJobAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeJobAdBinding>inflateInternal(inflater, R.layout.item_home_job_ad, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one, using the
   * default component.
   */
  @NonNull
  public static ItemHomeJobAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeJobAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeJobAdBinding)bind(component, view, R.layout.item_home_job_ad);
  }
}
