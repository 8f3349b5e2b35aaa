package com.selmemex.ats.storage

import android.content.Context
import android.content.Context.MODE_PRIVATE
import com.selmemex.ats.model.Configuration
import com.selmemex.ats.util.logW
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Keeps the last good configuration as one JSON line in the app's private files, and deletes the
 * SDK's files.
 */
open class ConfigurationStorage(val context: Context) {

    /**
     * Runs on the IO dispatcher so a caller on the main thread does not block on file access.
     */
    open suspend fun getConfiguration(): Configuration? = withContext(Dispatchers.IO) {
        StoredConfigurationReader(this@ConfigurationStorage).read(this)
    }

    /** A null configuration leaves the stored one as it is. */
    suspend fun storeConfiguration(configuration: Configuration?) {
        configuration ?: return
        withContext(Dispatchers.IO) {
            // MODE_PRIVATE truncates the file, so each write replaces the whole previous
            // configuration.
            context.openFileOutput("ats_on_device_selmemex.json", MODE_PRIVATE).use {
                it.write(Json.encodeToString(configuration).toByteArray())
            }
        }
    }

    fun deleteFile(path: String?) {
        path ?: return
        // A failed delete only logs a warning; the caller gets no error.
        if (!File(path).delete()) logW("File not deleted: $path")
    }

    fun deleteFolder(path: String) {
        // Removes the folder together with everything below it.
        File(path).deleteRecursively()
    }
}
