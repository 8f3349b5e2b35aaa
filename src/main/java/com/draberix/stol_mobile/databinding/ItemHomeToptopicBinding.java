/*
 * Holds typed references to the five views of the item_home_toptopic layout, including a
 * RecyclerView of articles, and two bindable variables, a TopTopic and a click listener. Static
 * inflate and bind methods create the binding from that layout and cast it to this type. The
 * abstract setters leave rebinding to the concrete class, while the getters return whatever was
 * last stored.
 */
package com.draberix.stol_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.home.TopTopic;

public abstract class ItemHomeToptopicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView lblArticleTitle;

  @NonNull
  public final TextView lblCopyright;

  @NonNull
  public final ImageView mainImage;

  /**
   * The concrete binding finds this view by id rather than by binding tag and never writes to it.
   */
  @NonNull
  public final RecyclerView rcArticles;

  @Bindable
  protected View.OnClickListener mListenerClickView;

  @Bindable
  protected TopTopic mItem;

  /**
   * The view arguments follow the alphabetical order of their names, not their order in the
   * layout; the concrete class maps binding indices onto them.
   */
  protected ItemHomeToptopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutItem, TextView lblArticleTitle, TextView lblCopyright,
      ImageView mainImage, RecyclerView rcArticles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutItem = layoutItem;
    this.lblArticleTitle = lblArticleTitle;
    this.lblCopyright = lblCopyright;
    this.mainImage = mainImage;
    this.rcArticles = rcArticles;
  }

  public abstract void setListenerClickView(@Nullable View.OnClickListener listenerClickView);

  @Nullable
  public View.OnClickListener getListenerClickView() {
    return mListenerClickView;
  }

  /**
   * Abstract, so the concrete class registers the item for change notifications and schedules the
   * rebind.
   */
  public abstract void setItem(@Nullable TopTopic item);

  @Nullable
  public TopTopic getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHomeToptopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeToptopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate.
    return (ItemHomeToptopicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_toptopic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeToptopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeToptopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is returned unattached.
    return (ItemHomeToptopicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_toptopic, null, false, component);
  }

  public static ItemHomeToptopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeToptopicBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast relies on that view having been inflated from this layout.
    return (ItemHomeToptopicBinding)bind(component, view, R.layout.item_home_toptopic);
  }
}
