/*
 * Picks a community city from the bundled communities.json asset and stores it as the user's
 * community. Both methods read the whole asset, parse it with Gson into a map from key to GeoCity,
 * and choose a city: either the one nearest a given Location or the one under a given key. The
 * chosen city's id and raw latitude and longitude go into the CacheService SharedPreferences under
 * geo_community_* keys, and the map key goes to setCommunityName. Read and JSON errors are logged
 * and leave stored values unchanged.
 */
package com.draberix.stol_mobile.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.draberix.stol_mobile.model.GeoCity;
import com.draberix.stol_mobile.services.cache.CacheService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.Map;

public class CommunityLocationHelper {

    public static void updateNearestCity(Context context, Location currentLocation) {

        // A null location is logged and ignored, with no file read.
        if (currentLocation == null) {
            Log.e("CommunityLocationHelper", "currentLocation is null");
            return;
        }

        try {
            // load communities.json from assets
            InputStream is = context.getAssets().open("communities.json");
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = is.read(buffer)) != -1) {
                baos.write(buffer, 0, bytesRead);
            }
            is.close();

            // The whole asset is buffered through 4096-byte reads, then decoded as UTF-8 in one
            // step.
            String jsonString = baos.toString("UTF-8");

            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic Map<String, GeoCity> type, which
            // a plain class literal would lose to erasure.
            Type mapType = new TypeToken<Map<String, GeoCity>>() {}.getType();
            Map<String, GeoCity> cityMap = gson.fromJson(jsonString, mapType);

            Log.d("CommunityLocationHelper", "[requestCurrentLocation] we have some cities in the array " + cityMap.size());

            // find the nearest city
            GeoCity nearestCity = null;
            String nearestCityKey = null;
            // Starting at Float.MAX_VALUE lets the first city always win its comparison; the
            // strict less-than keeps the earlier city on a tie, in the map's iteration order.
            float minDistance = Float.MAX_VALUE;

            for (Map.Entry<String, GeoCity> entry : cityMap.entrySet()) {
                String key = entry.getKey();
                GeoCity city = entry.getValue();
                double lat = city.getLatOrZero();
                double lng = city.getLngOrZero();

                Location cityLoc = new Location("city");
                cityLoc.setLatitude(lat);
                cityLoc.setLongitude(lng);

                // distanceTo gives the distance in meters; with cities at 1200 m and 800 m, the
                // 800 m one is kept.
                float distance = currentLocation.distanceTo(cityLoc);
                if (distance < minDistance) {
                    minDistance = distance;
                    nearestCity = city;
                    nearestCityKey = key;
                }
            }

            Log.d("CommunityLocationHelper", "[requestCurrentLocation] nearest city = " +
                    (nearestCity != null ? nearestCity.getCityName() : "null") + " key = " + nearestCityKey);


            // Both stay null only when the map has no entries, and then nothing is stored.
            if (nearestCity != null && nearestCityKey != null) {
                SharedPreferences mSharedPreferences = CacheService.getInstance().getSharedPreferences();

                SharedPreferences.Editor editor = mSharedPreferences.edit();
                // The stored geo_community_key is the city's own id, while the community name
                // below is the map key, so the two can differ.
                editor.putString("geo_community_key", String.valueOf(nearestCity.getCityId()));
                editor.putString("geo_community_lat", nearestCity.getLatitudeRaw());
                editor.putString("geo_community_lng", nearestCity.getLongitudeRaw());
                // apply writes to disk in the background, so the values are visible in memory at
                // once but not yet saved.
                editor.apply();

                CacheService.getInstance().setCommunityName(nearestCityKey);

                Log.d("CommunityLocationHelper", "[requestCurrentLocation] updated nearest city to = " + nearestCity);
            }

        } catch (IOException e) {
            Log.e("CommunityLocationHelper", "[requestCurrentLocation] ❌ Failed to read communities.json", e);
        } catch (JsonSyntaxException e) {
            Log.e("CommunityLocationHelper", "[requestCurrentLocation] ❌ Failed to decode JSON", e);
        }

    }

    /**
     * communityKey must equal a top-level key in communities.json exactly, since it is looked up
     * with Map.get.
     */
    public static void updateCityFromCommunityKey(Context context, String communityKey) {

        if (communityKey == null) {
            Log.e("CommunityLocationHelper", "communityKey is null");
            return;
        }

        try {
            // 1) загрузить communities.json из assets
            InputStream is = context.getAssets().open("communities.json");
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            byte[] buffer = new byte[4096];
            int read;
            while ((read = is.read(buffer)) != -1) {
                baos.write(buffer, 0, read);
            }
            is.close();

            String jsonString = baos.toString("UTF-8");

            // 2) распарсить в Map<String, GeoCity>
            Gson gson = new Gson();
            Type mapType = new TypeToken<Map<String, GeoCity>>() {}.getType();
            Map<String, GeoCity> cityMap = gson.fromJson(jsonString, mapType);

            Log.d("CommunityLocationHelper", "[fetchUserDetailsFromRemote] we have some cities in the array " + cityMap.size());

            // 3) найти нужный город по ключу
            GeoCity nearestCity = cityMap.get(communityKey);

            Log.d("CommunityLocationHelper", "[fetchUserDetailsFromRemote] nearest city = " +
                    (nearestCity != null ? nearestCity.getCityName() : "null") + " key = " + communityKey);

            // 4) записать найденный город во SharedPreferences
            if (nearestCity != null) {
                SharedPreferences mSharedPreferences = CacheService.getInstance().getSharedPreferences();

                SharedPreferences.Editor editor = mSharedPreferences.edit();
                editor.putString("geo_community_key", String.valueOf(nearestCity.getCityId()));
                editor.putString("geo_community_lat", nearestCity.getLatitudeRaw());
                editor.putString("geo_community_lng", nearestCity.getLongitudeRaw());
                editor.apply();

                CacheService.getInstance().setCommunityName(communityKey);

                Log.d("CommunityLocationHelper", "[fetchUserDetailsFromRemote] updated nearest city to = " + nearestCity);
            }

        } catch (IOException e) {
            // Only IOException and JsonSyntaxException are caught here; other runtime exceptions
            // reach the caller.
            Log.e("CommunityLocationHelper", "[fetchUserDetailsFromRemote] ❌ Failed to get communities.json", e);
        } catch (JsonSyntaxException e) {
            Log.e("CommunityLocationHelper", "[fetchUserDetailsFromRemote] ❌ Failed to decode community JSON", e);
        }

    }
}
