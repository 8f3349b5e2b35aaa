/*
 * Fetches a geolocation through the Retrofit client's geolocation service and caches each
 * successful body in an overridable field. Any failure, whether an unsuccessful response or a
 * thrown exception, returns null and leaves the cached value unchanged.
 */
package com.selmemex.ats.geolocation

import com.selmemex.ats.communication.RetrofitClient
import com.selmemex.ats.model.Geolocation
import com.selmemex.ats.util.logD
import com.selmemex.ats.util.logW

open class GeolocationProvider(private val retrofitClient: RetrofitClient) {

    open var lastKnownGeoLocation: Geolocation? = null

    open suspend fun getGeolocation(): Geolocation? {
        try {
            val response = retrofitClient.geolocationService.retrieveGeolocation()
            return if (response.isSuccessful) {
                logD(this, "Response code: ${response.code()}")
                // A successful response with no body still overwrites the cache with null.
                lastKnownGeoLocation = response.body()
                response.body()
            } else {
                null
            }
        } catch (e: Exception) {
            logW(this, "Failed to retrieve geolocation. $e")
            return null
        }
    }
}
