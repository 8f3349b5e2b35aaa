/*
 * Fills the on-tour header from a TourItemWrapper. The item's banner is handed to
 * BindingAdapters.setBanner for the logo background, and the "powered by" label is visible only
 * while that banner reports loaded. Two observable slots feed onFieldChange: slot 0 watches the
 * item and slot 1 watches its current banner. executeBindings re-registers slot 1 on every pass
 * because the item can swap banners. Setters and change callbacks only OR bits into mDirtyFlags
 * (0x1 item, 0x2 banner, 0x4 banner loaded, 0x8 full rebind); executeBindings takes and clears the
 * bits under the lock and tests masks to decide which views to touch.
 */
package com.draberix.stol_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.AdItemWrapper;
import com.draberix.stol_mobile.model.TourItemWrapper;

public class ItemOntourHeaderBindingImpl extends ItemOntourHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These views have ids but no expressions. mapBindings places the logo at index 3 and the
    // booking button at index 4, after the three tagged views at indices 0 to 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_stol_logo, 3);
    sViewsWithIds.put(R.id.btn_booking, 4);
  }

  public ItemOntourHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five entries, for indices 0 to 4 as cast in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemOntourHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are 2 observable slots: the item and its banner. The casts must match the indices that
    // mapBindings assigned. The logo and the button keep their tags because they were located by
    // id.
    super(bindingComponent, root, 2
        , (android.widget.Button) bindings[4]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    this.imgPoweredLogoBack.setTag(null);
    this.layoutItem.setTag(null);
    this.lblPoweredBy.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 means rebind everything. Both masks in executeBindings include it.
        mDirtyFlags = 0x8L;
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
    // BR.item is the item variable
    if (BR.item == variableId) {
      setItem((com.draberix.stol_mobile.model.TourItemWrapper) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable TourItemWrapper Item) {
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((com.draberix.stol_mobile.model.TourItemWrapper) object, fieldId);
      case 1 :
        return onChangeItemBanner((com.draberix.stol_mobile.model.AdItemWrapper) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(TourItemWrapper Item, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.banner) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * A whole-banner change sets 0x2. BR.loaded sets 0x4, which only mask 0xf covers: it refreshes
   * the label visibility but does not call setBanner.
   */
  private boolean onChangeItemBanner(AdItemWrapper ItemBanner, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.loaded) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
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
    TourItemWrapper item = mItem;
    // These defaults apply only when the 0xf branch is skipped. The later branches test subsets of
    // the same bits, so they never run with these defaults.
    AdItemWrapper itemBanner = null;
    boolean loadedItemBanner = false;
    int poweredByVisibility = 0;

    if ((dirtyFlags & 0xfL) != 0) {

        if (item != null) {
          itemBanner = item.getBanner();
        }

        // Re-pointing slot 1 on each pass keeps the listener on the banner the item holds now, or
        // on nothing when there is none.
        updateRegistration(1, itemBanner);

        // A missing item or banner counts as not loaded. For example, an item with no banner gives
        // poweredByVisibility GONE and a call to setBanner with null.
        loadedItemBanner = (itemBanner != null) ? itemBanner.isLoaded() : false;
        if(loadedItemBanner) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
        // the label is shown only once the banner has loaded
        poweredByVisibility = ((loadedItemBanner) ? (View.VISIBLE) : (View.GONE));
    }
    // 0xb is item, banner or full rebind (0x1, 0x2 or 0x8), so a lone 0x4 skips this call.
    if ((dirtyFlags & 0xbL) != 0) {
      com.draberix.stol_mobile.view.adapters.BindingAdapters.setBanner(this.imgPoweredLogoBack, itemBanner);
    }
    if ((dirtyFlags & 0xfL) != 0) {
      this.lblPoweredBy.setVisibility(poweredByVisibility);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
