/*
 * Replaces network Bloom filter syncing with one fixed filter bundled in the app's assets.
 * downloadBloomFilters copies that asset into the network provider's fileDir. The status checks,
 * new-filter check and filter listing all depend only on whether that copied file exists. Before
 * the copy they report PARTIAL, new filters available and an empty list; after it they report
 * FULL, nothing new and one hard-coded entry. getActiveDealIds returns the same single id either
 * way.
 */
package com.selmemex.ats.testmode

import com.selmemex.ats.bloomfilters.BloomFilterCache
import com.selmemex.ats.bloomfilters.BloomFilterNetworkProvider
import com.selmemex.ats.bloomfilters.BloomFilterProvider
import com.selmemex.ats.model.BloomFilterData
import com.selmemex.ats.model.BloomFilterResponse
import com.selmemex.ats.model.BloomFilterSyncStatus
import com.selmemex.ats.model.DealIDStatus
import com.selmemex.ats.storage.ConfigurationStorage
import com.selmemex.ats.util.copyTo
import com.selmemex.ats.util.logD
import java.io.File
import java.io.InputStream

internal class TestModeBloomFilterProvider(
    bloomFilterNetworkProvider: BloomFilterNetworkProvider?,
    bloomFilterCache: BloomFilterCache?,
    configurationStorage: ConfigurationStorage?
) : BloomFilterProvider(
    bloomFilterNetworkProvider,
    bloomFilterCache,
    configurationStorage
) {

    override suspend fun downloadBloomFilters() {
        var inputStream: InputStream? = null
        try {
            // If the asset is missing, open throws and the catch below logs it, so no file is
            // written.
            inputStream = configurationStorage?.context?.assets?.open("1000-hashed-binary.filter")
            val file = File(bloomFilterNetworkProvider?.fileDir, "1000-hashed-binary.filter")
            // The directory is created only when fileDir is non-null and reported missing; mkdir
            // creates just the last path level.
            if (bloomFilterNetworkProvider?.fileDir?.exists() == false) {
                bloomFilterNetworkProvider?.fileDir?.mkdir()
            }
            file.copyTo(inputStream)
        } catch (ex: Exception) {
            logD("Error while reading file in test mode: ${ex.message}")
        } finally {
            // Closing in finally releases the asset stream even when the copy fails.
            inputStream?.close()
        }
    }

    /**
     * isOffline is ignored; the status depends only on the copied file being present.
     */
    override suspend fun getBloomFilterSyncStatus(isOffline: Boolean): BloomFilterSyncStatus {
        return if (isBloomFilterFileDownloaded()) {
            BloomFilterSyncStatus.FULL
        } else {
            BloomFilterSyncStatus.PARTIAL
        }
    }

    /**
     * The argument is ignored; this reports new filters only until the first successful copy.
     */
    override suspend fun areNewBloomFiltersAvailable(activeDeals: List<BloomFilterResponse?>?): Boolean {
        return !isBloomFilterFileDownloaded()
    }

    override suspend fun getDealIDStatus(isOffline: Boolean): DealIDStatus {
        return if (isBloomFilterFileDownloaded()) {
            DealIDStatus.FULL
        } else {
            DealIDStatus.PARTIAL
        }
    }

    override suspend fun getAllBloomFilters(): List<BloomFilterData> {
        // The path is built the same way as in isBloomFilterFileDownloaded, so both look at the
        // file downloadBloomFilters writes.
        val filePath = bloomFilterNetworkProvider?.fileDir.toString() + File.separator + "1000-hashed-binary.filter"
        val file = File(filePath)
        return if (file.exists()) {
            // This is a single fixed entry describing the bundled asset; its dealId matches the
            // one getActiveDealIds returns.
            listOf(
                BloomFilterData(
                    dealId = "11111",
                    filePath = file.path,
                    dealName = "1000-hashed-binary.filter",
                    metadataStatus = "active",
                    version = 1,
                    expiryDate = 3726935034000,
                    salt = "110cced9-926f-4368-b298-824d10bb6277",
                    inputSize = 1000,
                    sizeInBytes = 780,
                    dateCreated = 1675712634000,
                    accuracy = 0.95,
                    creator = "SelmeMex"
                )
            )
        } else {
            listOf()
        }
    }

    override suspend fun getActiveDealIds(): List<String> {
        return arrayListOf("11111")
    }

    private fun isBloomFilterFileDownloaded(): Boolean {
        val filePath = bloomFilterNetworkProvider?.fileDir.toString() + File.separator + "1000-hashed-binary.filter"
        val file = File(filePath)
        return file.exists()
    }
}
