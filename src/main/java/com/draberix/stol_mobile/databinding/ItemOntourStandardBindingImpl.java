/*
 * Maps an ArticlePreviewItem onto the standard on-tour row. The image becomes the cover through
 * BindingAdapters.setCoverOriginal, the date goes through setFmtDate, the breadcrumb through
 * setOnTourHeadline, and the title goes straight into the title label; the click listener goes on
 * the container. Each input and each observed item property has its own dirty bit (0x1 item, 0x2
 * image, 0x4 listener, 0x8 breadcrumb, 0x10 date, 0x20 title, 0x40 full rebind), so a change to
 * one property rebinds only one view. Slot 0 observes the item and slot 1 the item's current
 * image, which executeBindings re-registers whenever the image may have changed.
 */
package com.draberix.stol_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.model.json.home.Breadcrumb;
import com.draberix.stol_mobile.model.json.home.Image;
import com.draberix.stol_mobile.view.adapters.BindingAdapters;

public class ItemOntourStandardBindingImpl extends ItemOntourStandardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemOntourStandardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five entries, one for each index used by the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemOntourStandardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the layout's binding indices, not the field order: index 0 is the
    // container, 1 the image, 2 the location, 3 the date and 4 the title.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.imgBackground.setTag(null);
    this.layoutItem.setTag(null);
    this.lblDate.setTag(null);
    this.lblLocation.setTag(null);
    this.lblTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is part of every mask in executeBindings, so a full rebind redraws all five bound
        // views.
        mDirtyFlags = 0x40L;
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
    // BR.item is the item variable, BR.listenerClickView the click listener
    if (BR.item == variableId) {
      setItem((com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem) variable);
    }
    else if (BR.listenerClickView == variableId) {
      setListenerClickView((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable ArticlePreviewItem Item) {
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  public void setListenerClickView(@Nullable View.OnClickListener ListenerClickView) {
    // The listener is applied as it is and is not registered in any slot.
    this.mListenerClickView = ListenerClickView;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.listenerClickView);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem) object, fieldId);
      case 1 :
        // Slot 1 holds the image registered in executeBindings, not a value set directly by a
        // caller.
        return onChangeItemImage((com.draberix.stol_mobile.model.json.home.Image) object, fieldId);
    }
    return false;
  }
  /**
   * Each property has its own bit: BR.image to 0x2, BR.breadcrumb to 0x8, BR.date to 0x10,
   * BR.title to 0x20. Unknown ids return false and cause no rebind.
   */
  private boolean onChangeItem(ArticlePreviewItem Item, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.image) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.breadcrumb) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.date) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.title) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Only a whole-image change counts. Any other image property returns false and causes no rebind.
   */
  private boolean onChangeItemImage(Image ItemImage, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ArticlePreviewItem item = mItem;
    android.view.View.OnClickListener listenerClickView = mListenerClickView;
    Breadcrumb itemBreadcrumb = null;
    String itemDate = null;
    String itemTitle = null;
    Image itemImage = null;

    // 0x7b is every bit except the listener's 0x4. A listener-only change therefore skips all
    // getter calls.
    if ((dirtyFlags & 0x7bL) != 0) {


      // 0x49 is breadcrumb 0x8, item 0x1 or full rebind 0x40. For example, a BR.date event gives
      // 0x10, so only the 0x51 checks pass and only the date label is rebound.
      if ((dirtyFlags & 0x49L) != 0) {

        if (item != null) {
          itemBreadcrumb = item.getBreadcrumb();
        }
      }
      if ((dirtyFlags & 0x51L) != 0) {

        if (item != null) {
          itemDate = item.getDate();
        }
      }
      if ((dirtyFlags & 0x61L) != 0) {

        if (item != null) {
          itemTitle = item.getTitle();
        }
      }
      // 0x43 is item, image or full rebind.
      if((dirtyFlags & 0x43L) != 0) {
        if (item != null) {
          itemImage = item.getImage();
        }

        // Moves slot 1 to the image the item holds now. A null item leaves itemImage null, so no
        // image is registered in that slot.
        updateRegistration(1, itemImage);
      }
    }
    if ((dirtyFlags & 0x43L) != 0) {
      BindingAdapters.setCoverOriginal(this.imgBackground, itemImage);
    }
    // 0x44 is listener or full rebind. A null listener is passed on as it is.
    if ((dirtyFlags & 0x44L) != 0) {
      this.layoutItem.setOnClickListener(listenerClickView);
    }
    if ((dirtyFlags & 0x51L) != 0) {
      BindingAdapters.setFmtDate(this.lblDate, itemDate);
    }
    if ((dirtyFlags & 0x49L) != 0) {
      BindingAdapters.setOnTourHeadline(this.lblLocation, itemBreadcrumb);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblTitle, itemTitle);
    }
  }
  /**
   * Every bit is set until the constructor's invalidateAll assigns 0x40.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
