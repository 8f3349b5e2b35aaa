/*
 * Loads the test configuration from the app's bundled assets rather than stored files, reading and
 * parsing the JSON on the IO dispatcher, and returns null when the asset is missing, unreadable or
 * malformed.
 */
package com.selmemex.ats.testmode

import android.content.Context
import com.selmemex.ats.model.Configuration
import com.selmemex.ats.storage.ConfigurationStorage
import com.selmemex.ats.util.logE
import com.selmemex.ats.util.logI
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class TestModeConfigurationStorage(context: Context) : ConfigurationStorage(context) {
    override suspend fun getConfiguration(): Configuration? {
        var result: Configuration? = null

        withContext(Dispatchers.IO) {
            // FileNotFoundException is caught before IOException because it is a subclass;
            // swapping the order would send a missing asset to the error branch.
            try {
                val inputStream = context.assets.open("ats_on_device_selmemex.json")
                // Closing the buffered reader through use also closes the asset stream.
                val json = inputStream.bufferedReader().use { it.readText() }
                // Unknown JSON keys are skipped, so extra fields don't fail decoding.
                result = Json { ignoreUnknownKeys = true }.decodeFromString(json)
            } catch (e: FileNotFoundException) {
                logI(this, "File reading failed because there's no stored file.")
            } catch (e: IOException) {
                logE(this, "Error reading stored file.",)
            } catch (e: Exception) {
                logE(this, "File reading failed.")
            }
        }
        return result
    }
}
