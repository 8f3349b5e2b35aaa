/*
 * Keeps the home-screen weather station row in step with an ArticlePreviewItem and a click
 * listener. setItem, setListenerClickView and the change callbacks from observer slots 0 to 2 only
 * OR bits into mDirtyFlags and ask for a rebind. executeBindings then swaps the bits out under the
 * lock and follows item to weatherStation to weatherLive to weatherCode, moving the observers
 * along that path. It updates only the view groups whose mask shares a bit with what changed. The
 * constructor maps the 23-slot view array and ends by marking everything dirty.
 */
package com.draberix.stol_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;

public class ItemWeatherStationHomeBindingImpl extends ItemWeatherStationHomeBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Views with an id but no bound value go to fixed slots 11 to 22; btn_community takes 11 and
   * lbl_weather_more takes 22.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btn_community, 11);
    sViewsWithIds.put(R.id.iv_weather_separator, 12);
    sViewsWithIds.put(R.id.lbl_temp, 13);
    sViewsWithIds.put(R.id.lbl_rain, 14);
    sViewsWithIds.put(R.id.lbl_wind, 15);
    sViewsWithIds.put(R.id.lbl_wind_direction, 16);
    sViewsWithIds.put(R.id.lbl_humidity, 17);
    sViewsWithIds.put(R.id.lbl_heat_index, 18);
    sViewsWithIds.put(R.id.guideline, 19);
    sViewsWithIds.put(R.id.guidelineStart, 20);
    sViewsWithIds.put(R.id.guidelineEnd, 21);
    sViewsWithIds.put(R.id.lbl_weather_more, 22);
  }

  public ItemWeatherStationHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 23 covers indices 0 to 22, the highest being lbl_weather_more.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private ItemWeatherStationHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass constructor order, not index order: bindings[11] is
    // btnCommunity and bindings[22] is lblWeatherMore. The 3 matches observer slots 0 to 2 used
    // below.
    super(bindingComponent, root, 3
        , (android.widget.Button) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[19]
        , (androidx.constraintlayout.widget.Guideline) bindings[21]
        , (androidx.constraintlayout.widget.Guideline) bindings[20]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the tags left on the bound views and the root layout after mapping.
    this.imgWeatherMap.setTag(null);
    this.layoutItem.setTag(null);
    this.lblGpsAlt.setTag(null);
    this.lblHeatIndexValue.setTag(null);
    this.lblHumidityValue.setTag(null);
    this.lblRainValue.setTag(null);
    this.lblTempValue.setTag(null);
    this.lblTemperature.setTag(null);
    this.lblWeatherTitle.setTag(null);
    this.lblWindDirectionValue.setTag(null);
    this.lblWindValue.setTag(null);
    setRootTag(root);
    // Sets only the 0x20 bit, replacing the field's all-ones start value. Every update mask
    // includes 0x20, so the first pass fills every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwriting is enough because 0x20 already selects all three view groups.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Nonzero bits mean some views have not yet caught up with the variables.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false and changes nothing for an id other than item or listenerClickView; a value of
    // the wrong class throws at the cast.
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem) variable);
    } else if (BR.listenerClickView == variableId) {
      setListenerClickView((android.view.View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ArticlePreviewItem Item) {
    // The observer in slot 0 moves to the new item before it is stored, so later callbacks in that
    // slot come from this item only.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized (this) {
      // 0x1 feeds masks 0x37 and 0x21, that is, the weather image and every value label.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setListenerClickView(@Nullable View.OnClickListener ListenerClickView) {
    this.mListenerClickView = ListenerClickView;
    synchronized (this) {
      // 0x8 is covered only by mask 0x28, the click handler.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.listenerClickView);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls: 0 is the item, 1 is weatherLive, 2 is
    // weatherStation. An unknown slot returns false, so no rebind follows.
    switch (localFieldId) {
      case 0: {
        return onChangeItem((com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem) object, fieldId);
      }
      case 1: {
        return onChangeItemWeatherStationWeatherLive((com.draberix.stol_mobile.model.json.feeds.category.WeatherLive) object, fieldId);
      }
      case 2: {
        return onChangeItemWeatherStation((com.draberix.stol_mobile.model.json.feeds.category.WeatherStation) object, fieldId);
      }
    }
    return false;
  }

  /**
   * An item-wide change re-runs everything bound to the item. A weatherStation change sets 0x4 and
   * refreshes only the weather image path.
   */
  private boolean onChangeItem(com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem Item,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == BR.weatherStation) {
      // weatherStation changed
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemWeatherStationWeatherLive(
      com.draberix.stol_mobile.model.json.feeds.category.WeatherLive ItemWeatherStationWeatherLive,
      int fieldId) {
    // Either case affects only the image, because 0x2 and 0x10 are outside masks 0x21 and 0x28.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    } else if (fieldId == BR.weatherCode) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemWeatherStation(
      com.draberix.stol_mobile.model.json.feeds.category.WeatherStation ItemWeatherStation,
      int fieldId) {
    // A new weatherLive object sets 0x2, which makes the next pass move slot 1 onto it.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    } else if (fieldId == BR.weatherLive) {
      // weatherLive changed
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and resets the flags together under the lock, so bits set by a change during this pass
    // trigger a later pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem item = mItem;
    android.view.View.OnClickListener listenerClickView = mListenerClickView;
    java.lang.String weatherCode = null;
    com.draberix.stol_mobile.model.json.feeds.category.WeatherStation itemWeatherStation = null;
    com.draberix.stol_mobile.model.json.feeds.category.WeatherLive itemWeatherStationWeatherLive = null;

    // For example, setListenerClickView alone leaves 0x8. Both 0x8 & 0x37 and 0x8 & 0x21 are zero,
    // so only the 0x28 block runs and the chain is not re-read.
    if ((dirtyFlags & 0x37L) != 0) {

      if (item != null) {
        // read item.weatherStation
        itemWeatherStation = item.getWeatherStation();
      }

      // Re-targets slot 2 on each pass, so the station now observed is the current one, or none
      // when it is missing.
      updateRegistration(2, itemWeatherStation);

      if (itemWeatherStation != null) {
        // read item.weatherStation.weatherLive
        itemWeatherStationWeatherLive = itemWeatherStation.getWeatherLive();
      }

      updateRegistration(1, itemWeatherStationWeatherLive);

      if (itemWeatherStationWeatherLive != null) {
        // read item.weatherStation.weatherLive.weatherCode
        weatherCode = itemWeatherStationWeatherLive.getWeatherCode();
      }
    }
    if ((dirtyFlags & 0x37L) != 0) {

      // A missing item, station or weatherLive leaves weatherCode null, and that null is what the
      // adapter receives.
      com.draberix.stol_mobile.view.adapters.BindingAdapters
          .setWeatherPreview(this.imgWeatherMap, weatherCode);
    }
    if ((dirtyFlags & 0x28L) != 0) {

      this.layoutItem.setOnClickListener(listenerClickView);
    }
    if ((dirtyFlags & 0x21L) != 0) {

      // These label adapters receive the whole item and run only on 0x1 or 0x20, so a nested
      // weatherCode or weatherLive change leaves them as they were.
      com.draberix.stol_mobile.view.adapters.BindingAdapters.setGpsAlt(this.lblGpsAlt, item);
      com.draberix.stol_mobile.view.adapters.BindingAdapters.setHeat(this.lblHeatIndexValue, item);
      com.draberix.stol_mobile.view.adapters.BindingAdapters
          .setHumidity(this.lblHumidityValue, item);
      com.draberix.stol_mobile.view.adapters.BindingAdapters.setRain(this.lblRainValue, item);
      com.draberix.stol_mobile.view.adapters.BindingAdapters
          .setTemperature(this.lblTempValue, item);
      com.draberix.stol_mobile.view.adapters.BindingAdapters
          .setTemperature(this.lblTemperature, item);
      com.draberix.stol_mobile.view.adapters.BindingAdapters
          .setStationName(this.lblWeatherTitle, item);
      com.draberix.stol_mobile.view.adapters.BindingAdapters
          .setDirection(this.lblWindDirectionValue, item);
      com.draberix.stol_mobile.view.adapters.BindingAdapters.setWind(this.lblWindValue, item);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): item.weatherStation.weatherLive
      flag 2 (0x4L): item.weatherStation
      flag 3 (0x8L): listenerClickView
      flag 4 (0x10L): item.weatherStation.weatherLive.weatherCode
      flag 5 (0x20L): invalidate all
  flag mapping end*/
}
