/*
 * Retrofit service interfaces for the SDK's HTTP calls. Every path is relative, so it resolves
 * against the base URL of the Retrofit instance that creates the service. Each call is a suspend
 * function that returns a Response. The caller therefore reads the status code, headers and body
 * itself instead of getting an exception for an HTTP error status.
 */
package com.selmemex.ats.communication

import com.selmemex.ats.model.BloomFilterResponse
import com.selmemex.ats.model.Configuration
import com.selmemex.ats.model.EnvelopeResponse
import com.selmemex.ats.model.Geolocation
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ConfigurationService {
    /** Only the headers (Last-Modified) are read. */
    @HEAD("ats_on_device_selmemex.json")
    suspend fun checkConfiguration(@Query("sdkVersion") sdkVersion: String): Response<Void>

    /**
     * This call uses the same path and sdkVersion query as checkConfiguration, so a HEAD result
     * describes the document this GET downloads.
     */
    @GET("ats_on_device_selmemex.json")
    suspend fun retrieveConfiguration(@Query("sdkVersion") sdkVersion: String): Response<Configuration>
}

interface GeolocationService {
    @GET("geolocation")
    suspend fun retrieveGeolocation(): Response<Geolocation>
}

/** Identifier n is sent as the pair it<n>/iv<n> (type, value), envelope n as ct<n>/ev<n>. */
interface EnvelopeService {
    @GET("v1/envelope")
    suspend fun retrieveEnvelope(
        @Query("pid") pId: String?,
        @Query("it") hashedAdvertisingIdType: Int?,
        @Query("iv") hashedAdvertisingId: String?,
        @Query("it2") hashedAdvertisingIdType2: Int?,
        @Query("iv2") hashedAdvertisingId2: String?,
        @Query("it3") hashedAdvertisingIdType3: Int?,
        @Query("iv3") hashedAdvertisingId3: String?,
        @Query("it4") hashedAdvertisingIdType4: Int?,
        @Query("iv4") hashedAdvertisingId4: String?,
        @Query("ct") legalContext: Int?,
        @Query("cv") legalContextData: String?,
        @Query("gpp_sid") statesLegalContext: Int?,
        @Query("gpp") statesLegalContextString: String?,
        @Query("atype") applicationType: Int,
        @Query("app") app: String?,
        @QueryMap srcForForceRefresh: Map<String, @JvmSuppressWildcards Any>
    ): Response<EnvelopeResponse>

    /**
     * Envelopes go out as et/ev and et2/ev2, so one call refreshes at most two. As in
     * retrieveEnvelope, a null value drops its parameter.
     */
    @GET("v1/envelope/refresh")
    suspend fun refreshEnvelope(
        @Query("pid") pId: String?,
        @Query("et") envelopeType: Int?,
        @Query("ev") envelope: String?,
        @Query("et2") envelopeType2: Int?,
        @Query("ev2") envelope2: String?,
        @Query("ct") legalContext: Int?,
        @Query("cv") legalContextData: String?,
        @Query("gpp_sid") statesLegalContext: Int?,
        @Query("gpp") statesLegalContextString: String?,
        @Query("atype") applicationType: Int,
        @Query("app") app: String?
    ): Response<EnvelopeResponse>
}

interface BloomFilterService {
    /**
     * A null apiKey makes Retrofit omit the sdk-access-key header, while configId is always sent.
     */
    @GET("active-deals")
    suspend fun getActiveDeals(
        @Header("sdk-access-key") apiKey: String?,
        @Header("sdkConfigId") configId: String
    ): Response<List<BloomFilterResponse>>
}

interface ECSTService {
    /**
     * All four query values are non-null and always sent. The body is posted as given, and the
     * reply is kept as a raw ResponseBody without conversion.
     */
    @POST("v1/ecst")
    suspend fun logECSTData(
        @Query("ecstId") ecstId: String,
        @Query("et") envelopeType: Int,
        @Query("ev") envelope: String,
        @Query("app") app: String,
        @Body data: RequestBody
    ): Response<ResponseBody>
}
