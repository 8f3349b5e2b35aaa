package com.selmemex.ats.storage

import com.selmemex.ats.model.Configuration
import com.selmemex.ats.util.logE
import com.selmemex.ats.util.logI
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Reads the configuration persisted by ConfigurationStorage from the app's private files
 * directory.
 */
internal class StoredConfigurationReader(private val storage: ConfigurationStorage) {
    /**
     * Asynchronously read configuration from a storage.
     * Return null in case of any error, including file not found.
     */
    suspend fun read(scope: CoroutineScope): Configuration? {
        var fileInputStream: FileInputStream? = null
        var inputStreamReader: InputStreamReader? = null
        var bufferedReader: BufferedReader? = null

        return try {
            // A missing file throws FileNotFoundException, which is caught below and treated as a
            // first start.
            fileInputStream = storage.context.openFileInput("ats_on_device_selmemex.json")
            inputStreamReader = InputStreamReader(fileInputStream)
            bufferedReader = BufferedReader(inputStreamReader)
            val builder = StringBuilder()
            // An empty file fails here and is reported as a reading failure.
            val line: String = bufferedReader.readLine()
            builder.append(line)
            // Unknown keys are ignored so a file containing extra fields still decodes.
            Json { ignoreUnknownKeys = true }.decodeFromString<Configuration?>(builder.toString())
        } catch (_: FileNotFoundException) {
            // Nothing to do here. This is valid situation.
            logI(scope, "Configuration file not found because SDK is started for the first time.")
            null
        } catch (_: IOException) {
            logE(scope, "Error reading stored configuration.")
            null
        } catch (_: Exception) {
            logE(scope, "Configuration reading failed.")
            null
        } finally {
            // Closing order is outer stream first, reversing creation order.
            fileInputStream?.close()
            inputStreamReader?.close()
            bufferedReader?.close()
        }
    }
}
