/*
 * Keeps an in-memory configuration in step with a remote service, falling back to local storage.
 * fetchConfiguration first compares the service's Last-Modified header with the date saved in
 * shared preferences and only downloads when that check reports something newer or fails. A
 * download with status 200 saves the body, the header date and a timestamp. Status 403 or 404
 * reloads from storage and yields false, while any other failure reloads from storage and still
 * yields true.
 */
package com.selmemex.ats

import com.selmemex.ats.communication.RetrofitClient
import com.selmemex.ats.model.Configuration
import com.selmemex.ats.persistance.SharedPreferencesStorage
import com.selmemex.ats.storage.ConfigurationStorage
import com.selmemex.ats.util.Constants.ResponseCode
import com.selmemex.ats.util.DateTimeHandler
import com.selmemex.ats.util.logD
import com.selmemex.ats.util.logI
import com.selmemex.ats.util.logW
import java.util.Calendar
import retrofit2.Response

open class ConfigurationProvider(
    private val retrofitClient: RetrofitClient,
    private val configurationStorage: ConfigurationStorage?,
    private val sharedPrefs: SharedPreferencesStorage?
) {
    var configuration: Configuration? = null

    /**
     * Returns false only when a download gets 403 or 404; the up-to-date branch returns true even
     * if storage yields null.
     */
    suspend fun fetchConfiguration(): Boolean =
        if (isNewConfigurationAvailable()) {
            downloadNewConfiguration()
        } else {
            logD(this, "Configuration is up to date, no need to fetch it.")

            if (configuration == null) {
                configuration = configurationStorage?.getConfiguration()
            }

            true
        }

    /**
     * Any exception during the check returns true, so a failed check leads to a download attempt
     * rather than trusting the cached copy.
     */
    open suspend fun isNewConfigurationAvailable(): Boolean {
        logD(this, "Checking if new configuration should be downloaded.")
        return try {
            val response =
                retrofitClient.configurationService.checkConfiguration("2.10.0")
            val lastUpdated = response.headers()["Last-Modified"]

            // Either argument may be null, when no preferences storage was supplied or the
            // response has no Last-Modified header.
            DateTimeHandler.isDateNewer(sharedPrefs?.getConfigurationDateModified(), lastUpdated)
        } catch (exception: Exception) {
            logW(this, "Error while parsing configuration last modified date. ${exception.message}")
            true
        }
    }

    suspend fun downloadNewConfiguration(): Boolean {
        return try {
            logI(this, "Fetching configuration...")

            val response =
                retrofitClient.configurationService.retrieveConfiguration("2.10.0")
            logD(this, "Configuration fetched: $response")

            // Any status other than the three listed goes through handleFetchingFailure and
            // returns true.
            when (response.code()) {
                ResponseCode.OK.value -> {
                    responseOk(response)
                }
                ResponseCode.FORBIDDEN.value -> {
                    responseForbidden()
                }
                ResponseCode.NOT_FOUND.value -> {
                    responseNotFound()
                }
                else -> {
                    handleFetchingFailure()
                }
            }
        } catch (exception: Exception) {
            logW(this, "Fetching configuration error. $exception")
            handleFetchingFailure()
        }
    }

    private suspend fun responseOk(response: Response<Configuration>): Boolean {
        configuration = response.body()
        configurationStorage?.storeConfiguration(configuration)
        sharedPrefs?.saveConfigurationDateModified(
            response.headers()["Last-Modified"] ?: DateTimeHandler.calendarToDate(Calendar.getInstance())
        )
        // Saves the current time as epoch milliseconds in string form.
        sharedPrefs?.saveLastAppIdTime(Calendar.getInstance().time.time.toString())
        return true
    }

    private suspend fun responseForbidden(): Boolean {
        logW(this, "Response code 403: Configuration authorization error.")
        handleInvalidConfiguration()
        return false
    }

    private suspend fun responseNotFound(): Boolean {
        logW(this, "Response code 404: Configuration not found.")
        handleInvalidConfiguration()
        return false
    }

    /**
     * Returning true lets callers treat network errors and unexpected codes as success, using the
     * stored configuration.
     */
    private suspend fun handleFetchingFailure(): Boolean {
        handleInvalidConfiguration()
        return true
    }

    private suspend fun handleInvalidConfiguration(): Configuration? {
        logD(
            this,
            "Fetching configuration failed with error response, use last good configuration."
        )
        // Replaces the in-memory value even if it was valid, possibly with null, then writes the
        // loaded value back to storage.
        configuration = configurationStorage?.getConfiguration()
        configurationStorage?.storeConfiguration(configuration)
        return configuration
    }
}
