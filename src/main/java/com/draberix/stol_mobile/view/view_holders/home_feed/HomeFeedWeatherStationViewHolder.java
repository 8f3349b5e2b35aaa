/*
 * Shows the home feed's live weather card and chooses which station's data it displays from the
 * user's stored community. The constructor wires two click streams: the community button opens
 * GeoPopupDialogActivity, and the "more" label asks for the weather web page through a local
 * broadcast. bindItem reads the community name once, and the attach listener re-reads it while the
 * view is on screen. Both paths go through setCommunity. setCommunity picks a station index,
 * writes it into the bound item's live-weather model, and refreshes the binding.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemWeatherStationHomeBinding;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.model.json.feeds.category.WeatherStationData;
import com.draberix.stol_mobile.services.api.IApiService;
import com.draberix.stol_mobile.services.cache.CacheService;
import com.draberix.stol_mobile.utils.RxUtils;
import com.draberix.stol_mobile.view.activities.GeoPopupDialogActivity;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class HomeFeedWeatherStationViewHolder extends AbstractHomeFeedViewHolder<ArticlePreviewItem, ItemWeatherStationHomeBinding, View.OnClickListener> {

    /**
     * Holds the community-name observer. It is replaced on every attach and disposed and nulled on
     * detach, so at most one is live for this holder.
     */
    private Disposable communitySubscription;

    public HomeFeedWeatherStationViewHolder(ItemWeatherStationHomeBinding binding, View.OnClickListener onItemClickListener) {
        super(binding, onItemClickListener);
        // Starts the popup from the root view's context with the "type" extra set to "community".
        RxView.clicks(this.binding.btnCommunity).subscribe((click) -> {
            Intent intent = new Intent(binding.getRoot().getContext(), GeoPopupDialogActivity.class);
            intent.putExtra("type", "community");
            binding.getRoot().getContext().startActivity(intent);
        });
        RxView.clicks(this.binding.lblWeatherMore).subscribe((click) -> {
            // This handler does not navigate itself. It broadcasts the current API base URL and
            // the "/wetter" path under a navigation action, and any local receiver registered for
            // that action handles it.
            Intent localIntent = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
            localIntent.putExtra("com.draberix.stol.DATA.URL_BASE", IApiService.actualBaseUrl());
            localIntent.putExtra("com.draberix.stol.DATA.URL_CONTENT", "/wetter");
            LocalBroadcastManager.getInstance(binding.getRoot().getContext()).sendBroadcast(localIntent);
        });
        // While the view is attached, the cached community name (at attach, then each change)
        // re-selects the station on the UI thread; a null name counts as "Bozen" and errors are dropped.
        binding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Disposing first keeps repeated attaches from stacking observers on the same
                // holder.
                if (communitySubscription != null) communitySubscription.dispose();
                communitySubscription = RxUtils.toObservableOnUIWithCurrent(CacheService.getInstance().communityName).subscribe((s) -> {
                    String community = s == null ? "Bozen" : s;
                    setCommunity(community);
                }, throwable -> {
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (communitySubscription != null) {
                    communitySubscription.dispose();
                    communitySubscription = null;
                }
            }
        });

    }

    /**
     * Scans linearly and returns an index into the full list. It considers only stations whose
     * category is 1 and skips the rest. It returns -1 for a null or empty list, or when no
     * category-1 station exists. Because the comparison is strict, a tie keeps the earlier index.
     * Example: with [category 2 at 3 km, category 1 at 10 km], it returns 1.
     */
    public int findNearestStationIndex(List<WeatherStationData> stationsData, double gpsPositionLat, double gpsPositionLng) {
        if (stationsData != null && !stationsData.isEmpty()) {
            int stationsCount = stationsData.size();
            int nearestStationIndex = -1;
            double minDistance = Double.MAX_VALUE;

            for(int i = 0; i < stationsCount; ++i) {
                WeatherStationData stationData = stationsData.get(i);
                if (stationData.getCategory() == 1) {
                    double distance = distanceInKm(gpsPositionLat, gpsPositionLng, stationData.getGps().getLatValue(), stationData.getGps().getLngValue());

                    if (distance < minDistance) {
                        minDistance = distance;
                        nearestStationIndex = i;
                    }
                }
            }

            return nearestStationIndex;
        } else {
            return -1;
        }
    }

    /**
     * Applies the haversine formula on a sphere of radius 6371 km, with inputs in degrees.
     * Example: two points one degree of latitude apart on the same meridian give d_lat ≈ 0.01745
     * rad, a ≈ 7.6e-5 and c ≈ 0.01745, so about 111.2 km.
     */
    private static double distanceInKm(double gpsPosition_lat, double gpsPosition_lng, double latValue, double lngValue) {
        double d_lat = Math.toRadians(latValue - gpsPosition_lat);
        double d_lon = Math.toRadians(lngValue - gpsPosition_lng);
        double a = Math.sin(d_lat / 2.0) * Math.sin(d_lat / 2.0) + Math.cos(Math.toRadians(gpsPosition_lat)) * Math.cos(Math.toRadians(latValue)) * Math.sin(d_lon / 2.0) * Math.sin(d_lon / 2.0);
        double c = 2.0 * Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a));
        return 6371.0 * c;
    }

    /**
     * Returns early while no item is bound, since the attach listener can fire before bindItem.
     * The default index is the station named "Bozen", or -1 if none has that name. A
     * nearest-station search runs only for another community name with stored coordinates.
     */
    public void setCommunity(String communityName) {
        if (item == null) return;
        List<WeatherStationData> stationsData = item.getWeatherStation().getWeatherLive().getStationsData();
        int weatherIndex = -1;
        for (int i = 0; i < stationsData.size(); i++) {
            String locality = stationsData.get(i).getName();
            if ("Bozen".equals(locality)) {
                weatherIndex = i;
                break;
            }
        }
        int nearestStationIndex = -1;
        if (communityName != null && !communityName.equals("Bozen")) {
            SharedPreferences sharedPreferences = CacheService.getInstance().getSharedPreferences();
            // The coordinates are stored as strings. The "0" default parses to 0, and a
            // non-numeric value makes parseDouble throw.
            double lat = Double.parseDouble(sharedPreferences.getString("geo_community_lat", "0"));
            double lng = Double.parseDouble(sharedPreferences.getString("geo_community_lng", "0"));
            // Both values must be positive. Unset keys give 0, fail this check, and leave the
            // default station in place.
            if(lat > 0 && lng > 0) nearestStationIndex = this.findNearestStationIndex(stationsData, lat, lng);
        }
        // fall back to the Bozen station when no nearer station was found
        if(nearestStationIndex < 0) {
            // Resetting the name keeps the button label in step with the default station.
            // weatherIndex is still -1 if no station is named "Bozen".
            communityName = "Bozen";
        } else {
            weatherIndex = nearestStationIndex;
        }
        ((ItemWeatherStationHomeBinding)this.binding).btnCommunity.setText(communityName != null ? communityName : "Bozen");
        // This writes into the shared model object. invalidateAll then makes the binding
        // re-evaluate its expressions so the layout shows the newly chosen station.
        this.item.getWeatherStation().getWeatherLive().weatherIndex = weatherIndex;
        binding.invalidateAll();
    }

    @Override
    public void bindItem(ArticlePreviewItem item) {
        // setCommunity runs after super.bindItem because it reads this.item. Reading the cached
        // name synchronously lets the first render show a station before any attach event arrives.
        super.bindItem(item);
        String communityName = CacheService.getInstance().getCommunityName();
        setCommunity(communityName);
        ((ItemWeatherStationHomeBinding)this.binding).layoutItem.setTag(R.id.rv_item_content, this.item);
        ((ItemWeatherStationHomeBinding)this.binding).layoutItem.setTag(R.id.rv_item_position, this.getAdapterPosition());
    }
}
