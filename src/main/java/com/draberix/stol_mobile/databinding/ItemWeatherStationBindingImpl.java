/*
 * Binds one weather station list row by pushing an ArticlePreviewItem and a click listener into
 * the row's views and keeping them current. Setters and change callbacks only record what changed
 * as bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the object lock, then updates just the views whose mask shares a bit with them. The item,
 * its weatherStation and that station's weatherLive are watched through observer slots 0, 2 and 1,
 * which executeBindings re-points on each pass as it walks from item to weatherCode. The
 * constructor ends with invalidateAll, so the first pass updates every bound view.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;

public class ItemWeatherStationBindingImpl extends ItemWeatherStationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound value get fixed slots 11 to 21 of the bindings array,
        // leaving slots 0 to 10 for the views found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_weather_separator, 11);
        sViewsWithIds.put(R.id.lbl_weather_more, 12);
        sViewsWithIds.put(R.id.lbl_temp, 13);
        sViewsWithIds.put(R.id.lbl_rain, 14);
        sViewsWithIds.put(R.id.lbl_wind, 15);
        sViewsWithIds.put(R.id.lbl_wind_direction, 16);
        sViewsWithIds.put(R.id.lbl_humidity, 17);
        sViewsWithIds.put(R.id.lbl_heat_index, 18);
        sViewsWithIds.put(R.id.guideline, 19);
        sViewsWithIds.put(R.id.guidelineStart, 20);
        sViewsWithIds.put(R.id.guidelineEnd, 21);
    }

    public ItemWeatherStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 22-element array, indices 0 to 21, from the root's view tree; the
        // private constructor then casts each slot to the view type the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemWeatherStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observer slots used by updateRegistration: 0 for the item, 1 for
        // weatherLive, 2 for weatherStation. Each cast relies on the layout placing the matching
        // view type at that index; a mismatch throws ClassCastException here.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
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
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on the bound views once they have been mapped.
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
        // Ties the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Every update mask in executeBindings includes the invalidate-all bit 0x20, so the first
        // pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone already selects every view group and
                // other pending bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the field's all-ones start value, means some views still lag
            // behind the variables.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue)  {
        // Dispatches by BR id. An unknown id leaves state untouched and returns false, while a
        // value of the wrong class for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem) variableValue);
        }
        else if (BR.listenerClickView == variableId) {
            setListenerClickView((android.view.View.OnClickListener) variableValue);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem Item) {
        // Moves observer slot 0 to the new item first, so property changes on the old item stop
        // reaching onFieldChange and those of the new one arrive.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in both mask 0x37 (weather image chain) and mask 0x21 (all value labels).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setListenerClickView(@Nullable android.view.View.OnClickListener ListenerClickView) {
        this.mListenerClickView = ListenerClickView;
        synchronized(this) {
            // Bit 0x8 is only in mask 0x28, so a new listener resets the click handler without
            // touching the labels or the image.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listenerClickView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot the change came from. Returning true tells the base
        // class that a rebind is needed; false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem) object, fieldId);
            case 1 :
                return onChangeItemWeatherStationWeatherLive((com.draberix.stol_mobile.model.json.feeds.category.WeatherLive) object, fieldId);
            case 2 :
                return onChangeItemWeatherStation((com.draberix.stol_mobile.model.json.feeds.category.WeatherStation) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets 0x1 and rebinds the labels. A weatherStation
     * change sets 0x4, which re-walks the chain and refreshes the image but leaves the labels as
     * they are.
     */
    private boolean onChangeItem(com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem Item, int fieldId) {
        // BR._all means every property of the object may have changed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.weatherStation) {
            // weatherStation changed
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Both cases reach only the image, because 0x2 and 0x10 fall inside mask 0x37 but outside 0x21
     * and 0x28.
     */
    private boolean onChangeItemWeatherStationWeatherLive(com.draberix.stol_mobile.model.json.feeds.category.WeatherLive ItemWeatherStationWeatherLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.weatherCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * A station-wide change sets 0x4. A swapped weatherLive sets 0x2, so the next pass
     * re-registers slot 1 on the new object.
     */
    private boolean onChangeItemWeatherStation(com.draberix.stol_mobile.model.json.feeds.category.WeatherStation ItemWeatherStation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.weatherLive) {
            // weatherLive changed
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
        // Takes and clears the bits in one locked step. A change that arrives while views are
        // being updated sets fresh bits and asks for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem item = mItem;
        android.view.View.OnClickListener listenerClickView = mListenerClickView;
        java.lang.String weatherCode = null;
        com.draberix.stol_mobile.model.json.feeds.category.WeatherStation itemWeatherStation = null;
        com.draberix.stol_mobile.model.json.feeds.category.WeatherLive itemWeatherStationWeatherLive = null;

        // 0x37 is every bit except the listener's 0x8. For example, if only weatherCode changed,
        // dirtyFlags is 0x10. Then 0x10 & 0x37 is nonzero, so the chain is re-read and the image
        // updated, while 0x10 & 0x28 and 0x10 & 0x21 are zero, so the listener and labels stay as
        // they are.
        if ((dirtyFlags & 0x37L) != 0) {

                if (item != null) {
                    // read item.weatherStation
                    itemWeatherStation = item.getWeatherStation();
                }

                // Re-points slot 2 at the current station, which is null when the item is null, so
                // a replaced station is observed in place of the old one.
                updateRegistration(2, itemWeatherStation);

                if (itemWeatherStation != null) {
                    // read item.weatherStation.weatherLive
                    itemWeatherStationWeatherLive = itemWeatherStation.getWeatherLive();
                }

                // Slot 1 follows the current weatherLive in the same way. A null at any link
                // leaves weatherCode null.
                updateRegistration(1, itemWeatherStationWeatherLive);


                if (itemWeatherStationWeatherLive != null) {
                    // read item.weatherStation.weatherLive.weatherCode
                    weatherCode = itemWeatherStationWeatherLive.getWeatherCode();
                }
        }
        if ((dirtyFlags & 0x37L) != 0) {

            // setWeatherPreview receives weatherCode, which is null when the item, station or
            // weatherLive is missing.
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setWeatherPreview(this.imgWeatherMap, weatherCode);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // setOnClickListener accepts null, which drops the handler.
            this.layoutItem.setOnClickListener(listenerClickView);
        }
        // Labels take the whole item, so they refresh only on 0x1 (a new item or an item-wide
        // change) or 0x20. Changes inside weatherStation alone never reach them.
        if ((dirtyFlags & 0x21L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setGpsAlt(this.lblGpsAlt, item);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setHeat(this.lblHeatIndexValue, item);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setHumidity(this.lblHumidityValue, item);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setRain(this.lblRainValue, item);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setTemperature(this.lblTempValue, item);
            // The same temperature adapter fills two labels from the one item.
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setTemperature(this.lblTemperature, item);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setStationName(this.lblWeatherTitle, item);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setDirection(this.lblWindDirectionValue, item);
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setWind(this.lblWindValue, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.weatherStation.weatherLive
        flag 2 (0x4L): item.weatherStation
        flag 3 (0x8L): listenerClickView
        flag 4 (0x10L): item.weatherStation.weatherLive.weatherCode
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
