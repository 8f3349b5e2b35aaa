/*
 * Fetches the list of active bloom filters from a Retrofit service and downloads one bloom filter
 * file through the Android DownloadManager. The list call caches a successful response body in
 * activeBloomFilters. The download call enqueues a request, then polls the manager's row for that
 * id in a loop until it reaches an end state, and reports the outcome to the callback. On success
 * the downloaded content is copied into fileDir under the URL's last path segment, and the
 * manager's copy is then deleted. Both calls log exceptions instead of throwing them.
 */
package com.selmemex.ats.bloomfilters

import android.app.DownloadManager
import android.app.DownloadManager.Query
import android.app.DownloadManager.Request
import android.app.DownloadManager.STATUS_SUCCESSFUL
import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import com.selmemex.ats.ConfigurationProvider
import com.selmemex.ats.LRAtsManagerHelper
import com.selmemex.ats.communication.RetrofitClient
import com.selmemex.ats.model.BloomFilterResponse
import com.selmemex.ats.model.LRAtsConfiguration
import com.selmemex.ats.util.copyTo
import com.selmemex.ats.util.logD
import com.selmemex.ats.util.logW
import java.io.File
import java.io.IOException
import kotlinx.coroutines.delay

class BloomFilterNetworkProvider(
    private val configurationProvider: ConfigurationProvider?,
    private val lrAtsConfiguration: LRAtsConfiguration?,
    private val retrofitClient: RetrofitClient?,
    private val downloadManager: DownloadManager?,
    private val lrContentResolver: ContentResolver?,
    val fileDir: File?
) {

    /**
     * Set only when a response succeeds, so a later failed fetch leaves the previous list in
     * place.
     */
    var activeBloomFilters: List<BloomFilterResponse>? = null
        private set

    /**
     * Returns null in three cases: the client or service is missing (so the response is null), the
     * HTTP status is not successful, or the call throws. A missing configID is sent as an empty
     * string.
     */
    suspend fun getActiveBloomFiltersData(): List<BloomFilterResponse>? {
        try {
            logD(this, "Active deals fetching started...")
            val response = retrofitClient?.getBloomFilterService()?.getActiveDeals(
                lrAtsConfiguration?.apiKey,
                lrAtsConfiguration?.configID ?: ""
            )

            if (response != null && response.isSuccessful) {
                activeBloomFilters = response.body()
                logD(this, "Active deals fetched: $activeBloomFilters")
                return activeBloomFilters
            }
            logW(this, "Error while fetching active bloom filters. ${response?.message()}")
            return null
        } catch (e: Exception) {
            logW(this, "Error while fetching active bloom filters. " + e.message)
        }
        return null
    }

    suspend fun downloadFile(url: String, callback: BloomFilterFileDownloadCallback) {
        logD(this, "Download started for: $url")

        val syncConfiguration = configurationProvider?.configuration?.syncConfiguration
        // For example, "x/y/bf1.bin" gives "bf1.bin". A URL without '/' gives lastIndexOf -1, so
        // the whole URL is used.
        val fileName = url.substring(url.lastIndexOf('/') + 1)

        logD(this, "App in foreground: " + LRAtsManagerHelper.appInForeground)
        // Metered networks are allowed only when useMobileNetwork is true, and roaming is always
        // allowed.
        val request = Request(Uri.parse(url))
            .setNotificationVisibility(Request.VISIBILITY_HIDDEN)
            .setTitle(fileName)
            .setDescription("Downloading")
            .setAllowedOverMetered(syncConfiguration?.useMobileNetwork == true)
            .setAllowedOverRoaming(true)
        request.addRequestHeader("sdk-access-key", lrAtsConfiguration?.apiKey)
        request.addRequestHeader("sdkConfigId", lrAtsConfiguration?.configID)
        // Requires device idle only when background sync is enabled. A missing configuration
        // counts as false.
        request.setRequiresDeviceIdle(syncConfiguration?.isBackgroundSyncEnabled == true)

        request.setRequiresCharging(false)
        // With no download manager the id is -1, the query finds no row, and the download ends as
        // failed.
        val downloadId = downloadManager?.enqueue(request) ?: -1L

        // waitedBefore is shared by the paused and pending branches, so pending followed by paused
        // also ends the wait.
        var finished = false
        var progress = 0
        var waitedBefore = false
        // The running branch has no delay, so the loop queries again immediately while bytes are
        // still arriving.
        while (!finished) {
            val cursor = downloadManager?.query(Query().setFilterById(downloadId))
            try {
                // An empty cursor means no row for this id, which includes id -1 or a removed
                // download. It is reported as a failure.
                if (cursor?.moveToFirst() == true) {
                    when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                        DownloadManager.STATUS_PAUSED -> {
                            logD(this, "Download paused")
                            // The delay runs before the check, so two paused or pending polls in a
                            // row take about 1 second before failing.
                            delay(500)
                            // A second paused or pending state stops waiting for the download
                            if (waitedBefore) {
                                callback.onDownloadFinished(false, null)
                                finished = true
                            }
                            waitedBefore = true
                        }
                        DownloadManager.STATUS_PENDING -> {
                            logD(this, "Download pending")
                            delay(500)
                            if (waitedBefore) {
                                callback.onDownloadFinished(false, null)
                                finished = true
                            }
                            waitedBefore = true
                        }
                        DownloadManager.STATUS_RUNNING -> {
                            val total =
                                cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                            if (total > 0) {

                                val downloaded =
                                    cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                                // For example, 250 of 1000 bytes gives 25. The value is logged
                                // only when it rises above the last recorded percent.
                                val percent = downloaded * 100 / total
                                val increased = progress < percent.toInt()
                                progress = percent.toInt()
                                if (increased) {
                                    logD(this, "Downloaded: $progress%")
                                    logD(this, "File size: $total B")
                                }
                            }
                        }
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            logD(this, "Download finished for: $url")
                            // The copy runs before the callback so the reported path already
                            // exists. If the copy throws, the catch block reports failure instead.
                            cursor.copyFile(fileName)
                            callback.onDownloadFinished(true, File(fileDir, fileName).path)
                            finished = true
                        }
                        DownloadManager.STATUS_FAILED -> {
                            logD(this, "Download failed.")
                            callback.onDownloadFinished(false, null)
                            finished = true
                        }

                    }
                } else {
                    callback.onDownloadFinished(false, null)
                    finished = true
                }
            } catch (e: Exception) {
                logW(this, "Bloom filter download failed. " + e.message)
                callback.onDownloadFinished(false, null)
                finished = true
            } finally {
                // Closes the cursor on every pass, including after a copy or an exception.
                cursor?.close()
            }
        }
    }

    @Throws(IOException::class)
    private fun Cursor.copyFile(fileName: String) {
        // Rechecks the first row's status, so nothing is copied unless the download succeeded.
        if (moveToFirst() && STATUS_SUCCESSFUL ==
            getInt(getColumnIndex(DownloadManager.COLUMN_STATUS))
        ) {
            val contentUri =
                Uri.parse(getString(getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)))
            // mkdir creates only the last directory level. A null fileDir skips this step because
            // exists() yields null, not false.
            if (fileDir?.exists() == false) {
                fileDir.mkdir()
            }
            val file = File(fileDir, fileName)

            file.copyTo(lrContentResolver?.openInputStream(contentUri))
            // The manager's file is deleted only after copyTo returns, so a failed copy keeps the
            // source.
            contentUri.deleteFile()
        }
    }

    /**
     * Delete errors are only logged, so they cannot turn a finished download into a reported
     * failure.
     */
    private fun Uri.deleteFile() {
        try {
            val rows = lrContentResolver?.delete(this, null, null)
            logD(this@BloomFilterNetworkProvider, "Rows deleted: $rows, $this")
        } catch (e: Exception) {
            logW(this@BloomFilterNetworkProvider, "BF file delete failed. " + e.message)
        }
    }
}
