/*
 * Process-wide singleton that runs the SDK's lifecycle and sends each public request to the
 * provider that serves it. initialize builds the storage, configuration, geolocation, consent,
 * envelope, bloom filter, deal ID and eCST helpers from the given configuration, then loads the
 * SDK on coroutines, and callSdkReady moves the status to READY. Envelope, deal ID, filter sync
 * and eCST requests are checked against sdkStatus and the configuration, then parked in per-key
 * on-hold collections. Concurrent requests for one key share one coroutine, and the matching
 * dispatch method answers every waiting callback. A listener on the default preferences resets and
 * reinitializes the SDK when an observed consent value changes.
 */
package com.selmemex.ats

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.Context.CONNECTIVITY_SERVICE
import android.content.Context.DOWNLOAD_SERVICE
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.net.ConnectivityManager
import androidx.annotation.VisibleForTesting
import androidx.preference.PreferenceManager
import com.selmemex.ats.bloomfilters.BloomFilterCache
import com.selmemex.ats.bloomfilters.BloomFilterNetworkProvider
import com.selmemex.ats.bloomfilters.BloomFilterProvider
import com.selmemex.ats.callbacks.LRAtsManagerCallback
import com.selmemex.ats.callbacks.LRBloomFilterSyncCallback
import com.selmemex.ats.callbacks.LRCompletionHandlerCallback
import com.selmemex.ats.callbacks.LRDealIDCallback
import com.selmemex.ats.callbacks.LRECSTCallback
import com.selmemex.ats.callbacks.LREnvelopeCallback
import com.selmemex.ats.communication.RetrofitClient
import com.selmemex.ats.database.DatabaseManager
import com.selmemex.ats.deal.DealIDProvider
import com.selmemex.ats.ecst.ECSTProvider
import com.selmemex.ats.envelopes.EnvelopeNetworkProvider
import com.selmemex.ats.envelopes.EnvelopeProvider
import com.selmemex.ats.geolocation.GeolocationProvider
import com.selmemex.ats.model.BloomFilterSyncStatus
import com.selmemex.ats.model.DealIDResult
import com.selmemex.ats.model.DealIDStatus
import com.selmemex.ats.model.DealIDStatus.FULL
import com.selmemex.ats.model.DealIDStatus.OFFLINE
import com.selmemex.ats.model.DealIDStatus.PARTIAL
import com.selmemex.ats.model.Envelope
import com.selmemex.ats.model.LRAtsConfiguration
import com.selmemex.ats.model.LRDealIdentifier
import com.selmemex.ats.model.LREvent
import com.selmemex.ats.model.LRIdentifierData
import com.selmemex.ats.model.LReCSTData
import com.selmemex.ats.model.LegalRule
import com.selmemex.ats.model.SdkStatus
import com.selmemex.ats.model.SdkStatus.DISABLED
import com.selmemex.ats.model.SdkStatus.ERROR
import com.selmemex.ats.model.SdkStatus.LOADING
import com.selmemex.ats.model.SdkStatus.NOT_INITIALIZED
import com.selmemex.ats.model.SdkStatus.READY
import com.selmemex.ats.persistance.SharedPreferencesStorage
import com.selmemex.ats.storage.ConfigurationStorage
import com.selmemex.ats.testmode.TestModeBloomFilterProvider
import com.selmemex.ats.testmode.TestModeConfigurationProvider
import com.selmemex.ats.testmode.TestModeConfigurationStorage
import com.selmemex.ats.testmode.TestModeDealIDProvider
import com.selmemex.ats.testmode.TestModeEnvelopeNetworkProvider
import com.selmemex.ats.testmode.TestModeGeolocationProvider
import com.selmemex.ats.util.ConsentHandler
import com.selmemex.ats.util.ConsentTypeProvider
import com.selmemex.ats.util.Constants
import com.selmemex.ats.util.SelmeMexLoggingHandler
import com.selmemex.ats.util.NetworkHandler
import com.selmemex.ats.util.logD
import com.selmemex.ats.util.logE
import com.selmemex.ats.util.logI
import com.selmemex.ats.util.logW
import java.io.File
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The object keeps a Context in a field for the whole process lifetime, and this annotation keeps
 * lint from reporting it.
 */
@SuppressLint("StaticFieldLeak")
object LRAtsManagerHelper {
    /**
     * Set at the start of initialize and compared by equality in its LOADING and READY branches,
     * so a repeated call with an equal configuration joins or reuses the existing load instead of
     * being rejected.
     */
    internal var lrConfiguration: LRAtsConfiguration? = null
    /**
     * Must be set before initialize: with no context, initializeHelpers reports an error and
     * clears every provider, and deleteSDKData does nothing.
     */
    internal var context: Context? = null
    /**
     * This and the other privately settable providers below are built by initializeHelpers and set
     * back to null by resetProviders.
     */
    internal var configurationProvider: ConfigurationProvider? = null
        private set
    internal var geolocationProvider: GeolocationProvider? = null
        private set
    internal var sharedPreferencesStorage: SharedPreferencesStorage? = null
        private set
    private var consentHandler: ConsentHandler? = null
    private var consentTypeProvider: ConsentTypeProvider? = null
    internal var envelopeProvider: EnvelopeProvider? = null
        private set
    /**
     * Left null by initializeHelpers outside test mode, and created later by
     * updateBloomFilterHelpers once the placement approval is known.
     */
    internal var bloomFilterProvider: BloomFilterProvider? = null
        private set
    internal var eCSTProvider: ECSTProvider? = null
        private set
    internal var appInForeground: Boolean = false
    /**
     * Null after initializeHelpers outside test mode, and filled by updateBloomFilterHelpers.
     */
    internal var dealIDProvider: DealIDProvider? = null
    /**
     * readCcpaConsent sets this to USP1 each time it runs, including when the GPP branch of
     * hasConsent falls back to CCPA.
     */
    internal var legalRule: LegalRule? = null
    internal var sdkEventsCallback: LRAtsManagerCallback? = null
    /**
     * When true, checkWhichLegalRulesApply returns NONE before the GPP and CCPA checks, and
     * hasConsent(NONE) returns this value.
     */
    internal var hasConsentForNoLegislation: Boolean = false
    private var configurationStorage: ConfigurationStorage? = null
    internal var databaseManager: DatabaseManager? = null
    internal var networkHandler: NetworkHandler? = null
    internal val lifecycleObserver = LRBackgroundObserver()
    /**
     * Kept in a field because Android shared preferences hold registered listeners only weakly, so
     * a listener held nowhere else could be collected and stop firing.
     */
    private lateinit var sharedPreferenceListener: OnSharedPreferenceChangeListener

    /**
     * Gates every public request. initialize moves NOT_INITIALIZED or ERROR to LOADING,
     * callSdkReady sets READY, and isDisabled switches between DISABLED and NOT_INITIALIZED.
     */
    var sdkStatus: SdkStatus = NOT_INITIALIZED
        internal set

    /**
     * Acts only on a real change, so setting true twice dispatches a single DISABLED event and
     * cancels the jobs once.
     */
    internal var isDisabled: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            if (newValue) {
                sdkStatus = DISABLED
                dispatchEvent(LREvent.DISABLED)
                cancelCoroutines()
                logW("SDK has been disabled")
            } else {
                sdkStatus = NOT_INITIALIZED
                logW("SDK has been enabled. Please initialize it in order to start using it again.")
            }
        }
    }

    /**
     * Each job field holds only the most recent launch of its kind, so an earlier job of the same
     * kind can no longer be cancelled through cancelCoroutines.
     */
    private var loadSdkJob: Job? = null
    private var getEnvelopeJob: Job? = null
    private var getDealIDsJob: Job? = null
    private var checkConsentJob: Job? = null
    private var syncFiltersJob: Job? = null
    private var postECSTDataJob: Job? = null
    private var resetSdkJob: Job? = null
    /**
     * A non-empty list means a sync is running. It may hold null callbacks, which are skipped when
     * results are dispatched.
     */
    private val syncFiltersRequestsOnHold = mutableListOf<LRBloomFilterSyncCallback?>()
    /**
     * Keyed by identifier data. Every read and write in this file takes the map's monitor, so the
     * check-then-insert in isEnvelopeAlreadyRequestedForIdentifier happens as one step.
     */
    private val envelopeRequestsOnHold = ConcurrentHashMap<LRIdentifierData, ArrayList<LREnvelopeCallback>>()
    /**
     * Keyed by the eCST data's hashedValue, so two posts with equal hashes share one request.
     */
    private val eCSTRequestsOnHold = ConcurrentHashMap<String, ArrayList<LRECSTCallback>>()
    /**
     * Plain HashMap accessed without locking. The key may be null because
     * dispatchGenerateDealIDResult accepts a null identifier.
     */
    private val dealIDRequestsOnHold = HashMap<String?, ArrayList<LRDealIDCallback>>()
    /**
     * Completion callbacks of initialize calls made while loading. dispatchSdkSResult answers them
     * in arrival order and then empties the list.
     */
    private val initRequestsOnHold = mutableListOf<LRCompletionHandlerCallback>()
    /**
     * Last known sync outcome, written by checkIfDealIdStatusChanged, needToRefreshBloomFilters
     * and onSyncFiltersError.
     */
    private var syncFiltersStatus: BloomFilterSyncStatus? = null
    internal var dealIDStatus: DealIDStatus? = null

    /**
     * resetSdkJob is not cancelled, so a reset in progress still finishes. The on-hold queues are
     * left as they are.
     */
    private fun cancelCoroutines() {
        loadSdkJob?.cancel()
        syncFiltersJob?.cancel()
        getEnvelopeJob?.cancel()
        postECSTDataJob?.cancel()
        getDealIDsJob?.cancel()
        checkConsentJob?.cancel()
    }

    private fun deleteAllIdentifiers() {
        // The job is not stored, so cancelCoroutines does not stop it.
        CoroutineScope(Dispatchers.Main).launch {
            deleteAllIdentifiersTask()
        }
    }

    /**
     * The checks run in order. A non-READY status is reported first, then a missing api key, but
     * only when isTestModeActive is false. Errors from these two branches answer only this
     * callback and leave the queue alone. For example, caller A finds the list empty, is added,
     * and launches the job. Caller B arrives while the list holds [A], so B is appended and only
     * warned. dispatchSyncFiltersResult then answers both.
     */
    fun syncFilters(callback: LRBloomFilterSyncCallback?) {
        when {
            sdkStatus != READY -> onSyncFiltersError("Unable to sync bloom filters. SDK is not initialized.", callback)
            !isApiKeyProvided() && !isTestModeActive() -> onSyncFiltersError("Unable to sync bloom filters. Api key is missing.", callback)
            syncFiltersRequestsOnHold.size >= 1 -> {
                syncFiltersRequestsOnHold.add(callback)
                logW("Unable to sync bloom filters, because syncing is still in progress.")
            }

            else -> {
                // The first caller is also queued, so its result comes through
                // dispatchSyncFiltersResult like every later caller's.
                syncFiltersRequestsOnHold.add(callback)
                syncFiltersJob = CoroutineScope(Dispatchers.Main).launch {
                    syncFiltersTask(callback)
                }
            }
        }
    }

    /**
     * The offline flag is true only when networkHandler reports no internet. A null handler counts
     * as online, and a null provider yields ERROR. Only the failure branches drain the sync queue
     * here; FULL and PARTIAL only record the status and emit an event. The raw DealIDStatus is
     * returned to the caller.
     */
    internal suspend fun checkIfDealIdStatusChanged(): DealIDStatus {
        val dealIDStatus = bloomFilterProvider?.getDealIDStatus(
            networkHandler?.hasInternet() == false
        ) ?: DealIDStatus.ERROR

        when (dealIDStatus) {
            FULL -> {
                syncFiltersStatus = BloomFilterSyncStatus.FULL
                dispatchEvent(LREvent.SYNC_FULL)
            }

            PARTIAL -> {
                syncFiltersStatus = BloomFilterSyncStatus.PARTIAL
                dispatchEvent(LREvent.SYNC_PARTIAL)
            }

            OFFLINE -> {
                syncFiltersStatus = BloomFilterSyncStatus.ERROR
                dispatchSyncFiltersResult(null, LRError("Failed to sync bloom filters. No internet connection."))
                dispatchEvent(LREvent.SYNC_ERROR)
            }

            else -> {
                syncFiltersStatus = BloomFilterSyncStatus.ERROR
                dispatchSyncFiltersResult(null, LRError("Unable to sync bloom filters. Error occurred."))
                dispatchEvent(LREvent.SYNC_ERROR)
            }
        }
        return dealIDStatus
    }

    /**
     * Works as a state machine on sdkStatus. The configuration comparison uses
     * LRAtsConfiguration's equals, so an equal but separate instance counts as the same request.
     */
    fun initialize(lrConfiguration: LRAtsConfiguration, lrCompletionHandlerCallback: LRCompletionHandlerCallback) {
        when (sdkStatus) {
            LOADING -> {
                if (lrConfiguration == this.lrConfiguration) {
                    logW("SDK is already loading...")
                    initRequestsOnHold.add(lrCompletionHandlerCallback)
                } else logE("Initialization is not possible because SDK is already loading with a different configuration.").apply {
                    lrCompletionHandlerCallback.invoke(false, LRError("Initialization is not possible because SDK is already loading with a different configuration."))
                }
            }

            READY -> {
                if (lrConfiguration == this.lrConfiguration) {
                    logI("SDK is already initialized.")
                    // An equal configuration after loading is answered with success at once, with
                    // no new load.
                    lrCompletionHandlerCallback.invoke(true, null)
                } else {
                    dispatchError(LRError("Initialization is not possible because SDK is already initialized with a different configuration. Please reset SDK and initialize it again."))
                    lrCompletionHandlerCallback.invoke(false, LRError("Initialization is not possible because SDK is already initialized with a different configuration. Please reset SDK and initialize it again."))
                }
            }

            DISABLED -> {
                lrCompletionHandlerCallback.invoke(false, LRError("Initialization is not possible, because SDK is disabled."))
                logE("Initialization is not possible, because SDK is disabled.")
                // Jobs are cancelled again here even though disabling already cancelled them.
                cancelCoroutines()
            }

            // LOADING and the configuration are set before the coroutine starts, so a second
            // initialize call arriving meanwhile is queued or rejected by the LOADING branch
            // instead of starting another load.
            NOT_INITIALIZED, ERROR -> {
                sdkStatus = LOADING
                this.lrConfiguration = lrConfiguration
                initRequestsOnHold.add(lrCompletionHandlerCallback)
                // The steps run in this order on one IO coroutine. Any exception skips the
                // remaining steps and hands the original callback to initializeFailedTask on Main.
                // Callbacks queued by later LOADING calls are left in initRequestsOnHold.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        // Wait for sdk to be reset before initialization.
                        resetSdkJob?.join()
                        // Assigned again after the wait, so the field holds this call's
                        // configuration when the helpers are built, whatever the reset did in
                        // between.
                        this@LRAtsManagerHelper.lrConfiguration = lrConfiguration
                        initializeHelpers(lrConfiguration)
                        SelmeMexLoggingHandler.setup()
                        setupLoggingToFile()
                        addSharedPreferencesListener()
                        // This and the next two calls launch coroutines on Main and return at
                        // once, so the IO coroutine ends before the loading work runs.
                        deleteAllIdentifiers()
                        loadSdk()
                        addLifecycleListener()
                    } catch (e: Exception) {
                        logE("Unable to initialize ats library. Unknown error occurred.", e.fillInStackTrace())
                        withContext(Dispatchers.Main) {
                            initializeFailedTask(lrCompletionHandlerCallback)
                        }
                    }
                }
            }

            else -> return
        }
    }

    /**
     * Only one events callback is kept, and a later call replaces the earlier one.
     */
    fun setAtsManagerCallback(eventsCallback: LRAtsManagerCallback) {
        sdkEventsCallback = eventsCallback
    }

    fun removeAtsManagerCallback() {
        sdkEventsCallback = null
    }

    fun getEnvelope(callback: LREnvelopeCallback) {
        // This overload checks neither the status nor duplicate requests, and its job is not
        // stored.
        CoroutineScope(Dispatchers.Main).launch {
            getEnvelopeTask(callback)
        }
    }

    /**
     * The duplicate check runs before the status check, so a rejection also goes through
     * dispatchGetEnvelopeResult and reaches every callback already queued for this identifier.
     */
    fun getEnvelope(
        id: LRIdentifierData,
        callback: LREnvelopeCallback
    ) {
        if (isEnvelopeAlreadyRequestedForIdentifier(id, callback)) return

        when {
            sdkStatus != READY -> logE("Unable to get the envelope for identifier. SDK is not initialized.").also {
                dispatchGetEnvelopeResult(null, LRError("Unable to get the envelope for identifier. SDK is not initialized."), id)
            }

            id.isValid().isValid -> {
                // The job is stored in checkConsentJob, so cancelCoroutines stops it under that
                // name.
                checkConsentJob = CoroutineScope(Dispatchers.Main).launch {
                    getEnvelopeByIdTask(id = id)
                }
            }

            else -> logE(id.isValid().error?.message).also {
                dispatchGetEnvelopeResult(null, id.isValid().error, id)
            }
        }
    }

    /**
     * Returns true when a request for an equal identifier is already in flight, and the caller
     * must then return. On false, the caller owns the new entry and must end with
     * dispatchGetEnvelopeResult for this identifier. Until then, later requests for it are only
     * parked.
     */
    private fun isEnvelopeAlreadyRequestedForIdentifier(
        identifier: LRIdentifierData,
        callback: LREnvelopeCallback
    ): Boolean {
        synchronized(envelopeRequestsOnHold) {
            val key = envelopeRequestsOnHold.keys.firstOrNull { it == identifier }
            if (key != null) {
                // Add callback to the queue.
                envelopeRequestsOnHold[key]?.add(callback)
                logW("Fetching envelope already in progress.")
                return true
            }
            envelopeRequestsOnHold[identifier] = arrayListOf(callback)
        }
        return false
    }

    /**
     * identifierType and the map are passed through to the task. An empty map answers every
     * callback waiting on identifierData with an error and launches nothing.
     */
    internal fun getEnvelopeForIdentifier(
        identifier: HashMap<String, String?>,
        identifierType: Int,
        identifierData: LRIdentifierData
    ) {
        when {
            identifier.isEmpty() -> {
                logE("All identifiers provided are null or empty")
                dispatchGetEnvelopeResult(null, LRError("All identifiers provided are null or empty"), identifierData)
            }

            else -> {
                getEnvelopeJob = CoroutineScope(Dispatchers.Main).launch {
                    getEnvelopeForIdentifierTask(
                        identifierData,
                        identifier,
                        identifierType
                    )
                }
            }
        }
    }

    /**
     * Deal ID requests are not deduplicated here. The key is registered through
     * isDealIDAlreadyRequestedForIdentifier instead.
     */
    fun getDealIDs(id: LRDealIdentifier, callback: LRDealIDCallback) {
        when {
            sdkStatus != READY -> onGetDealIdsError("Error generating list of Deal IDs because SDK is not ready. SDK status: " + sdkStatus, callback)

            // isTestModeActive is true in test mode and also while the placement is not approved,
            // so a missing api key is accepted in both cases.
            !isApiKeyProvided() && !isTestModeActive() -> onGetDealIdsError("Error generating list of Deal IDs, because api key is not provided during initialization of the SDK.", callback)

            // Identifier validation only applies when an api key is provided.
            isApiKeyProvided() && !id.isValid().isValid -> id.isValid().error?.message?.let { onGetDealIdsError(it, callback) }

            else -> {
                getDealIDsJob = CoroutineScope(Dispatchers.Main).launch {
                    getDealIDsTask(id, callback)
                }
            }
        }
    }

    /**
     * Same contract as the envelope version: true means the callback was parked behind a running
     * request, and false means the caller owns the entry and must clear it with
     * dispatchGenerateDealIDResult. No lock is taken here.
     */
    internal fun isDealIDAlreadyRequestedForIdentifier(
        identifierDeal: String,
        callback: LRDealIDCallback
    ): Boolean {
        val key = dealIDRequestsOnHold.keys.firstOrNull { it == identifierDeal }
        if (key != null) {
            // Add callback to the queue.
            dealIDRequestsOnHold[key]?.add(callback)
            logW("Generating deal IDs already in progress.")
            return true
        } else {
            dealIDRequestsOnHold[identifierDeal] = arrayListOf(callback)
        }
        return false
    }

    fun getSdkVersion(): String = "2.10.0"

    fun resetSdk() {
        // The job is stored so that initialize and resetAndInitialize can join it before building
        // anything.
        resetSdkJob = CoroutineScope(Dispatchers.IO).launch {
            resetSdkTask()
        }
    }

    private fun loadSdk() {
        loadSdkJob = CoroutineScope(Dispatchers.Main).launch {
            loadSdkTask()
        }
    }

    /**
     * A missing or empty configID always throws. A failed fetch is tolerated while the stored app
     * id time is under 14 days old. For example, if fetchConfiguration returns false and the time
     * was stored 3 days ago, no exception is thrown and loading continues with whatever
     * configuration the provider holds. A null provider counts as a failed fetch.
     */
    internal suspend fun fetchConfiguration() {
        if (lrConfiguration?.configID.isNullOrEmpty()) {
            dispatchError(LRError("No configID provided!"))
            throw java.lang.IllegalArgumentException("No configID provided!")
        } else if (configurationProvider?.fetchConfiguration() != true && isAppIdExpired()) {
            dispatchError(LRError("Failed to validate. Provide valid configID!"))
            throw IllegalArgumentException("Failed to validate. Provide valid configID!")
        }
        logD("Configuration loaded.")
        // Logging stays off unless the loaded configuration enables it explicitly, so a null
        // configuration disables it.
        SelmeMexLoggingHandler.isLoggingEnabled = configurationProvider?.configuration?.isLoggingEnabled == true
    }

    /**
     * Logs right away on the caller's thread and delivers the error on Main.
     */
    internal fun dispatchError(error: LRError) {
        logE(error.message)
        CoroutineScope(Dispatchers.Main).launch {
            dispatchErrorTask(error)
        }
    }

    internal fun dispatchEvent(event: LREvent) {
        CoroutineScope(Dispatchers.Main).launch {
            dispatchEventTask(event)
        }
    }

    /**
     * Test mode always passes. The offline check runs only when isTestMode is exactly false, and
     * it uses a new NetworkHandler rather than the stored one. A missing country list or
     * geolocation gives false.
     */
    internal suspend fun checkIfCountryIsAtsEnabled(): Boolean {
        if (lrConfiguration?.isTestMode == true) return true

        val atsEnabledCountries = configurationProvider?.configuration?.atsEnabledCountries
        logD("ATS enabled countries are: $atsEnabledCountries")

        if (lrConfiguration?.isTestMode == false &&
            !NetworkHandler(context?.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?).hasInternet()
        ) {
            throw IllegalArgumentException("Device is in offline mode. Unable to determine if device country is enabled in ATS placement.")
        }

        val userCountry = geolocationProvider?.getGeolocation()
        logD("User country is: $userCountry")

        return atsEnabledCountries?.contains(userCountry?.country) == true
    }

    /**
     * The branches are checked in priority order and the first match wins. For example, with
     * gdpr.allCountries false and the last known country in the GDPR list, GDPR is returned even
     * when hasConsentForNoLegislation is true. The GDPR and CCPA branches apply only when
     * allCountries is set; null skips them. Country checks use lastKnownGeoLocation and do not
     * fetch a new one.
     */
    internal fun checkWhichLegalRulesApply(): LegalRule {
        when {
            configurationProvider?.configuration?.geoTargeting?.gdpr?.allCountries == true -> return LegalRule.GDPR

            configurationProvider?.configuration?.geoTargeting?.gdpr?.allCountries == false && handleGeolocation(true) -> return LegalRule.GDPR

            hasConsentForNoLegislation -> return LegalRule.NONE

            usGppApplies() -> return LegalRule.GPP

            configurationProvider?.configuration?.geoTargeting?.ccpa?.allCountries == true -> return LegalRule.USP1

            configurationProvider?.configuration?.geoTargeting?.ccpa?.allCountries == false && handleGeolocation(false) -> return LegalRule.USP1
        }
        return LegalRule.NONE
    }

    /**
     * Needs both a last known country of "US" and a non-blank GPP string in preferences.
     */
    private fun usGppApplies() =
        geolocationProvider?.lastKnownGeoLocation?.country == "US" && gppStringExists()

    private fun gppStringExists() = !sharedPreferencesStorage?.getIabGPPString().isNullOrBlank()

    /**
     * The flag picks the country list: true checks GDPR, false checks CCPA. A null list or null
     * country gives false.
     */
    private fun handleGeolocation(gdprEvaluation: Boolean): Boolean {
        logD("Your country and region is: " + geolocationProvider?.lastKnownGeoLocation.toString())
        val legislation = configurationProvider?.configuration?.geoTargeting
        return if (gdprEvaluation) {
            legislation?.gdpr?.countries?.contains(geolocationProvider?.lastKnownGeoLocation?.country) ?: false
        } else {
            legislation?.ccpa?.countries?.contains(geolocationProvider?.lastKnownGeoLocation?.country) ?: false
        }
    }

    /**
     * In test mode every rule counts as consented. For GPP, a null GPP answer falls back to the
     * CCPA check, which also sets legalRule to USP1.
     */
    internal fun hasConsent(legalRule: LegalRule): Boolean {
        logD("Checking consent for ${legalRule.logMessage}...")
        return when {
            lrConfiguration?.isTestMode == true -> true
            legalRule == LegalRule.NONE -> hasConsentForNoLegislation
            legalRule == LegalRule.GDPR -> readGdprConsent()
            legalRule == LegalRule.USP1 -> readCcpaConsent()
            legalRule == LegalRule.GPP -> {
                val gppConsent = readGppConsent()
                gppConsent ?: readCcpaConsent()
            }

            else -> false
        }
    }

    /**
     * Consent strings are read from storage on every call. A missing handler or a null answer from
     * it counts as no consent.
     */
    private fun readGdprConsent(): Boolean {
        consentHandler?.let { handler ->
            return handler.hasConsent(
                sharedPreferencesStorage?.getVendorConsents(),
                sharedPreferencesStorage?.getPurposeConsents()
            ) ?: false
        }
        return false
    }

    private fun readCcpaConsent(): Boolean {
        legalRule = LegalRule.USP1
        consentHandler?.let { handler ->
            return handler.hasConsent(
                sharedPreferencesStorage?.getIabCCPA()
            ) ?: false
        }
        return false
    }

    /**
     * Returns null, not false, when there is no handler, so the GPP branch of hasConsent falls
     * back to CCPA.
     */
    private fun readGppConsent(): Boolean? {
        consentHandler?.let { handler ->
            return handler.hasGppConsent(
                geolocationProvider?.lastKnownGeoLocation
            )
        }
        return null
    }

    /**
     * getActiveDealIds is called and its result discarded. Only the sync status read afterwards
     * decides the answer. Any status other than FULL, including null, means a refresh is needed.
     */
    internal suspend fun needToRefreshBloomFilters(): Boolean {
        if (!isApiKeyProvided() && !isTestModeActive()) return false

        bloomFilterProvider?.getActiveDealIds().also {
            syncFiltersStatus = bloomFilterProvider?.getBloomFilterSyncStatus(networkHandler?.hasInternet() == false)
        }

        return syncFiltersStatus != BloomFilterSyncStatus.FULL
    }

    /**
     * A null configuration or an empty api key both give false.
     */
    internal fun isApiKeyProvided() = !lrConfiguration?.apiKey.isNullOrEmpty()

    /**
     * True when isTestMode is true or unknown, or when placement approval is anything but true.
     * For example, isTestMode false with isPlacementApproved true gives false, while isTestMode
     * false before the configuration loads gives true.
     */
    internal fun isTestModeActive() = lrConfiguration?.isTestMode != false || configurationProvider?.configuration?.isPlacementApproved != true

    internal fun callSdkReady() {
        // The status is set before the waiting callbacks run, so each callback already sees READY.
        sdkStatus = READY
        logD("SDK status: $sdkStatus")
        dispatchEvent(LREvent.READY)
        dispatchSdkSResult(true, null)
    }

    internal fun dispatchSdkSResult(
        success: Boolean,
        error: LRError?
    ) {
        initRequestsOnHold.forEach {
            it.invoke(success, error)
        }
        initRequestsOnHold.clear()
    }

    /**
     * The entry is removed before callbacks run, so a request for the same identifier made from
     * inside a callback registers a new entry. The monitor is reentrant, so this works on the same
     * thread. The warning is logged once per callback, and only when approval is exactly false.
     */
    internal fun dispatchGetEnvelopeResult(
        envelope: Envelope?,
        error: LRError?,
        identifierData: LRIdentifierData
    ) {
        synchronized(envelopeRequestsOnHold) {
            val callbacks = envelopeRequestsOnHold[identifierData]
            envelopeRequestsOnHold.remove(identifierData)
            callbacks?.forEach { callback ->
                callback.invoke(envelope, error)

                if (configurationProvider?.configuration?.isPlacementApproved == false) {
                    logW("Placement is not approved yet. Returned envelope is not functional and it's for test purposes only.")
                }
            }
        }
    }

    /**
     * Answers only the given callback. Requests already waiting in the queue are untouched.
     */
    private fun onSyncFiltersError(errorMessage: String, callback: LRBloomFilterSyncCallback?) {
        syncFiltersStatus = BloomFilterSyncStatus.ERROR
        logE(errorMessage)
        callback?.invoke(null, LRError(errorMessage))
    }

    internal fun dispatchSyncFiltersResult(
        syncStatus: BloomFilterSyncStatus?,
        error: LRError?
    ) {
        // The queue is copied and cleared before the callbacks run, so a callback that calls
        // syncFilters starts a new sync instead of being parked behind the one that just finished.
        val filtersRequestsOnHold = syncFiltersRequestsOnHold.toMutableList()
        // Remove all in progress requests.
        syncFiltersRequestsOnHold.clear()

        filtersRequestsOnHold.forEach { callback ->
            callback?.invoke(syncStatus, error)
        }
    }

    private fun onGetDealIdsError(errorMessage: String, callback: LRDealIDCallback) {
        logE(errorMessage)
        callback.invoke(null, LRError(errorMessage))
    }

    /**
     * A null identifier matches a null key. Callbacks are answered after their entry is removed,
     * so a new request for the same identifier starts fresh.
     */
    internal fun dispatchGenerateDealIDResult(
        dealIDResult: DealIDResult?,
        error: LRError?,
        identifier: String?
    ) {
        val callbacks = dealIDRequestsOnHold[identifier]
        dealIDRequestsOnHold.remove(identifier)
        callbacks?.forEach { callback ->
            callback.invoke(dealIDResult, error)
            if (configurationProvider?.configuration?.isPlacementApproved == false) {
                logW("Placement is not approved yet. Returned dealIDs are not functional and are for test purposes only.")
            }
        }
    }

    /**
     * In test mode every provider gets its test variant. Outside it, the envelope network
     * provider, bloom filter provider and deal ID provider stay null until updateEnvelopeHelpers
     * and updateBloomFilterHelpers run with the loaded configuration.
     */
    private fun initializeHelpers(lrConfiguration: LRAtsConfiguration) {
        this.context?.let { context ->
            val isTestMode = lrConfiguration.isTestMode

            // The base path includes configID, so an empty configID still builds a client, and
            // fetchConfiguration rejects it later.
            val retrofitClient = RetrofitClient("https://config.identity-sdk.example/${lrConfiguration.configID}/")

            // Setup Shared Preferences (android default & SDK's own)
            this.sharedPreferencesStorage = SharedPreferencesStorage(
                PreferenceManager.getDefaultSharedPreferences(context),
                context.applicationContext?.getSharedPreferences(
                    "com.selmemex.ats.preferences",
                    MODE_PRIVATE
                )
            )

            this.configurationStorage = if (isTestMode) TestModeConfigurationStorage(context) else ConfigurationStorage(context)
            this.configurationProvider = if (isTestMode) {
                TestModeConfigurationProvider(
                    retrofitClient = retrofitClient,
                    configurationStorage = this.configurationStorage,
                    sharedPrefs = this.sharedPreferencesStorage
                )
            } else {
                ConfigurationProvider(
                    retrofitClient = retrofitClient,
                    configurationStorage = this.configurationStorage,
                    sharedPrefs = this.sharedPreferencesStorage
                )
            }
            this.geolocationProvider = if (isTestMode) {
                TestModeGeolocationProvider(RetrofitClient("https://geo.identity-sdk.example"))
            } else {
                GeolocationProvider(RetrofitClient("https://geo.identity-sdk.example"))
            }
            // Takes the consent values present at this moment together with the storage.
            // isConsentChanged later asks this handler to compare new values.
            this.consentHandler = ConsentHandler(
                this.sharedPreferencesStorage?.getIabCCPA(),
                this.sharedPreferencesStorage?.getPurposeConsents(),
                this.sharedPreferencesStorage?.getVendorConsents(),
                this.sharedPreferencesStorage?.getIabGPPString(),
                this.sharedPreferencesStorage
            )
            this.consentTypeProvider = ConsentTypeProvider(sharedPreferencesStorage)
            val envelopeNetworkProvider = if (isTestMode) {
                TestModeEnvelopeNetworkProvider(
                    retrofitClient = RetrofitClient("https://envelopes.identity-sdk.example/api/"),
                    configurationProvider = this.configurationProvider,
                    consentTypeProvider = this.consentTypeProvider
                )
            } else {
                null
            }
            // Built in both modes, but used here only by the test-mode bloom filter provider.
            val bloomFilterNetworkProvider = BloomFilterNetworkProvider(
                configurationProvider = this.configurationProvider,
                lrAtsConfiguration = lrConfiguration,
                retrofitClient = RetrofitClient("https://filters.identity-sdk.example/bloom-filters-mobile/"),
                downloadManager = context.getSystemService(DOWNLOAD_SERVICE) as DownloadManager,
                lrContentResolver = context.contentResolver,
                fileDir = File("${context.filesDir?.absolutePath}/bloom_filters/")
            )
            // In test mode the database lives in memory, so test data does not go to the on-device
            // database that deleteSDKData clears.
            databaseManager = DatabaseManager(context = context, useInMemoryDatabase = isTestMode)
            this.bloomFilterProvider = if (isTestMode) {
                TestModeBloomFilterProvider(
                    bloomFilterNetworkProvider = bloomFilterNetworkProvider,
                    bloomFilterCache = BloomFilterCache(databaseManager = this.databaseManager),
                    configurationStorage = this.configurationStorage
                )
            } else {
                null
            }
            this.dealIDProvider = if (isTestMode) {
                TestModeDealIDProvider(
                    databaseManager = this.databaseManager
                )
            } else {
                null
            }
            this.networkHandler = NetworkHandler(context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?)
            this.envelopeProvider = EnvelopeProvider(
                networkProvider = envelopeNetworkProvider,
                databaseManager = this.databaseManager,
                configurationProvider = this.configurationProvider
            )
            this.eCSTProvider = ECSTProvider(
                RetrofitClient("https://ecst.identity-sdk.example/api/"),
                this.configurationProvider,
                this.envelopeProvider
            )
        } ?: run {
            // All providers are cleared, so later calls see nulls rather than a partial set.
            dispatchError(LRError("Application context is not available"))
            resetProviders()
        }
    }

    /**
     * Builds its own non-test storage and database objects rather than using the fields. It
     * therefore still works after resetProviders, and it always targets the on-device database.
     * Does nothing when context is null.
     */
    internal suspend fun deleteSDKData() {
        context?.let { context ->
            ConfigurationStorage(context).also { configurationStorage ->
                val sharedPreferencesStorage = SharedPreferencesStorage(
                    PreferenceManager.getDefaultSharedPreferences(context),
                    context.applicationContext?.getSharedPreferences(
                        "com.selmemex.ats.preferences",
                        MODE_PRIVATE
                    )
                )
                val databaseManager = DatabaseManager(context = context, useInMemoryDatabase = false)
                // Only keys listed in ATSKeys are removed. Other app preferences, including
                // consent values, stay.
                Constants.ATSKeys.values().forEach { key ->
                    sharedPreferencesStorage.deleteKey(key.value)
                }
                val configFilePath = context.filesDir?.absolutePath?.let { "$it/ats_on_device_selmemex.json/" }
                configurationStorage.deleteFile(configFilePath)
                configurationStorage.deleteFolder("${context.filesDir?.absolutePath}/bloom_filters/")
                configurationStorage.deleteFolder("${context.filesDir?.absolutePath}/logs/")
                databaseManager.deleteAllBloomFilters()
                databaseManager.deleteAllIdentifiers()
                databaseManager.deleteAllIdentifierDeals()
                databaseManager.deleteAllEnvelopes()
            }
        }
    }

    /**
     * Leaves lrConfiguration, sdkStatus, context and the on-hold queues unchanged.
     */
    internal fun resetProviders() {
        bloomFilterProvider = null
        dealIDProvider = null
        eCSTProvider = null
        envelopeProvider = null
        configurationProvider = null
        geolocationProvider = null
        consentHandler = null
        consentTypeProvider = null
        databaseManager = null
        networkHandler = null
        configurationStorage = null
        sharedPreferencesStorage = null
    }

    /**
     * Add listener that reinitializes the SDK when an observed consent key changes.
     */
    private fun addSharedPreferencesListener() {
        // Reacts only to observed consent keys, and only when the new value differs according to
        // the consent handler, so writing an unchanged value triggers nothing.
        sharedPreferenceListener = OnSharedPreferenceChangeListener { _, key ->
            if (Constants.consentKeysObserved.contains(key)) {
                if (isConsentChanged(key)) resetAndInitialize()
            }
        }
        context?.let { context ->
            PreferenceManager.getDefaultSharedPreferences(context)?.registerOnSharedPreferenceChangeListener(sharedPreferenceListener)
        }
    }

    private fun resetAndInitialize() {
        // The configuration is captured before the reset, and initialize is called only after the
        // reset job has finished, so it sees the status left by the reset.
        val currentConfiguration = lrConfiguration
        resetSdk()
        val resetJob = resetSdkJob
        // With no configuration yet, only the reset runs. The reinitialization's completion result
        // is ignored.
        currentConfiguration?.let { configuration ->
            CoroutineScope(Dispatchers.Main).launch {
                resetJob?.join()
                initialize(configuration) { _, _ -> }
            }
        }
        logD("User consent has been changed. SDK is automatically reinitialized.")
    }

    /**
     * Check if consent differs from the last consent stored.
     */
    private fun isConsentChanged(key: String?): Boolean {
        return when {
            key == Constants.IABKeys.IAB_CCPA_KEY.value ->
                consentHandler?.didCCPAConsentChange(sharedPreferencesStorage?.getIabCCPA()) ?: false

            key == Constants.IABKeys.IABTCF_VENDOR_CONSENTS_KEY.value ||
                    key == Constants.IABKeys.IABTCF_PURPOSE_CONSENTS_KEY.value ->
                consentHandler?.didGDPRConsentChange(
                    sharedPreferencesStorage?.getVendorConsents(),
                    sharedPreferencesStorage?.getPurposeConsents()
                ) ?: false

            key == Constants.IABKeys.IABGPP_STRING_KEY.value ->
                consentHandler?.didGPPConsentChange(
                    sharedPreferencesStorage?.getIabGPPString()
                ) ?: false

            else -> false
        }
    }

    /**
     * Suppressed because the log path is built from a hard-coded folder name under filesDir.
     */
    @SuppressLint("SdCardPath")
    private fun setupLoggingToFile() {
        // May be null when the configuration is null or leaves the flag unset. Only true counts as
        // enabled below.
        SelmeMexLoggingHandler.isLoggingToFileEnabled = lrConfiguration?.logToFileEnabled
        try {
            SelmeMexLoggingHandler.logFilePath = File("${this.context?.filesDir?.absolutePath}/logs/")
        } catch (e: NullPointerException) {
            e.localizedMessage?.let {
                dispatchError(LRError(it))
            }
        }
        if (lrConfiguration?.logToFileEnabled == true) logW("Logging is enabled. Location of the log files is " + this.context?.filesDir?.absolutePath + "/logs/")
        else {
            CoroutineScope(Dispatchers.IO).launch {
                setupLoggingToFileTask()
            }
        }
    }

    /**
     * A missing or empty stored time counts as expired, and a non-numeric one makes toLong throw.
     * Example: stored 1,000,000,000 and now 2,300,000,000 gives a difference of 1,300,000,000,
     * which exceeds 1,209,600,000, so the app id is expired.
     */
    private fun isAppIdExpired(): Boolean {
        val lastTimeSet = sharedPreferencesStorage?.getLastAppIdTime()
        if (lastTimeSet.isNullOrEmpty()) return true

        // Expires after 14 days.
        return Calendar.getInstance().time.time - lastTimeSet.toLong() > 1209600000L
    }

    // ------------------------------------------------------------------------------------------------------------
    // Background and Foreground listener section
    // ------------------------------------------------------------------------------------------------------------
    /**
     * Add lifecycle listener on the main thread.
     */
    private fun addLifecycleListener() {
        CoroutineScope(Dispatchers.Main).launch {
            addLifecycleListenerTask()
        }
    }
    // ------------------------------------------------------------------------------------------------------------
    // End of background and foreground listener section
    // ------------------------------------------------------------------------------------------------------------
    @VisibleForTesting
    internal fun updateEnvelopeHelpers() {
        // Fills the network provider only once, so a provider already set is kept even if the
        // approval changes later. Approval exactly false selects the test variant; true or null
        // selects the real one.
        if (envelopeProvider?.networkProvider == null) {
            envelopeProvider?.let {
                it.networkProvider = if (configurationProvider?.configuration?.isPlacementApproved == false) {
                    logW("Placement is still not approved. All output generated by the SDK will be based on mocked data and should be used only for testing purposes.")
                    TestModeEnvelopeNetworkProvider(
                        retrofitClient = RetrofitClient("https://envelopes.identity-sdk.example/api/"),
                        configurationProvider = this.configurationProvider,
                        consentTypeProvider = consentTypeProvider
                    )
                } else {
                    EnvelopeNetworkProvider(
                        retrofitClient = RetrofitClient("https://envelopes.identity-sdk.example/api/"),
                        configurationProvider = this.configurationProvider,
                        consentTypeProvider = consentTypeProvider
                    )
                }
            }
        }
    }

    @VisibleForTesting
    internal fun updateBloomFilterHelpers() {
        if (bloomFilterProvider == null) {
            try {
                bloomFilterProvider = when {
                    configurationProvider?.configuration?.isPlacementApproved == false ->
                        TestModeBloomFilterProvider(
                            bloomFilterNetworkProvider = context?.let {
                                BloomFilterNetworkProvider(
                                    configurationProvider = this.configurationProvider,
                                    lrAtsConfiguration = this.lrConfiguration,
                                    retrofitClient = RetrofitClient("https://filters.identity-sdk.example/bloom-filters-mobile/"),
                                    downloadManager = it.getSystemService(DOWNLOAD_SERVICE) as DownloadManager,
                                    lrContentResolver = it.contentResolver,
                                    fileDir = File("${it.filesDir?.absolutePath}/bloom_filters/")
                                )
                            },
                            bloomFilterCache = BloomFilterCache(databaseManager = this.databaseManager),
                            configurationStorage = this.configurationStorage
                        )

                    else -> {
                        BloomFilterProvider(
                            bloomFilterNetworkProvider = context?.let {
                                BloomFilterNetworkProvider(
                                    configurationProvider = this.configurationProvider,
                                    lrAtsConfiguration = this.lrConfiguration,
                                    retrofitClient = RetrofitClient(
                                        "https://filters.identity-sdk.example/bloom-filters-mobile/"
                                    ),
                                    downloadManager = it.getSystemService(DOWNLOAD_SERVICE) as DownloadManager,
                                    lrContentResolver = it.contentResolver,
                                    fileDir = File("${it.filesDir?.absolutePath}/bloom_filters/")
                                )
                            },
                            bloomFilterCache = BloomFilterCache(databaseManager = this.databaseManager),
                            configurationStorage = this.configurationStorage
                        ).also {
                            // The provider is still created without an api key, but only the
                            // warning marks that deal services are unavailable.
                            if (!isApiKeyProvided()) logW("Api key is missing, deal services will not be available.")
                        }
                    }
                }
            } catch (e: NullPointerException) {
                e.localizedMessage?.let {
                    dispatchError(LRError(it))
                }
            }
        }
        if (dealIDProvider == null) {
            dealIDProvider = when {
                configurationProvider?.configuration?.isPlacementApproved == false ->
                    TestModeDealIDProvider(
                        databaseManager = this.databaseManager
                    )

                else -> DealIDProvider(
                    databaseManager = this.databaseManager
                )
            }
        }
    }

    /**
     * Deduplicates on hashedValue, so any two data objects with equal hashes share one post and
     * its result. Same ownership contract as the envelope queue.
     */
    private fun isECSTAlreadyRequestedToPost(
        data: LReCSTData,
        callback: LRECSTCallback
    ): Boolean {
        synchronized(eCSTRequestsOnHold) {
            val key = eCSTRequestsOnHold.keys.firstOrNull { it == data.hashedValue }
            if (key != null) {
                // Add callback to the queue.
                eCSTRequestsOnHold[key]?.add(callback)
                logW("Pushing eCST Data already in progress.")
                return true
            }
            eCSTRequestsOnHold[data.hashedValue] = arrayListOf(callback)
        }
        return false
    }

    @VisibleForTesting
    internal fun dispatchPostECSTLogResult(error: LRError?, data: LReCSTData) {
        error?.let {
            logW(it.message)
        }
        synchronized(eCSTRequestsOnHold) {
            val callbacks = eCSTRequestsOnHold[data.hashedValue]
            eCSTRequestsOnHold.remove(data.hashedValue)
            callbacks?.forEach { callback ->
                callback.invoke(error)
            }
        }
    }

    fun logECSTForEnvelope(
        eCSTData: LReCSTData,
        callback: LRECSTCallback?
    ) {
        // A missing callback is replaced with one that only logs errors, so the queue never holds
        // nulls.
        val usedCallback: LRECSTCallback = callback ?: LRECSTCallback { error ->
            error?.let {
                logW("eCST Error: ${it.message}")
            }
        }

        // Deduplication runs before the checks, so a rejection below also answers every callback
        // already parked for this hash.
        if (isECSTAlreadyRequestedToPost(eCSTData, usedCallback)) return

        when {
            sdkStatus != READY -> dispatchPostECSTLogResult(LRError("Unable to log the eCST data. SDK is not initialized."), eCSTData)

            // In test mode the data is never posted, and every waiting callback receives an error.
            lrConfiguration?.isTestMode == true -> dispatchPostECSTLogResult(LRError("eCST data will not be posted in test mode."), eCSTData)

            else ->
                postECSTDataJob = CoroutineScope(Dispatchers.Main).launch {
                    logECSTForEnvelopeTask(eCSTData)
                }
        }
    }
}
