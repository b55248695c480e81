/*
 * Starts the checkout landing or redirect request before the next screen opens, so that screen can
 * pick up a call that is already running. setIntent parses the intent, makes a random UUID, puts
 * it into the intent as an extra, and files the parsed DTO, a latency tracker and a cached Single
 * under that UUID. The receiving side reads the UUID back (see
 * CheckoutLandingApiPrefetchAgentImpl) and calls the getters, then clearCache. Every cache holds
 * weak references, so a getter returns null once its object has been garbage collected. The maps
 * are plain mutable maps with no locking.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.landing

import android.content.Context
import android.content.Intent
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.network.OkHttpClientFactoryImpl
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.checkout.data.datasource.LandingRemoteDataSource
import com.telvilia.mobile.domain.checkout.data.datasource.LandingRemoteDataSourceImpl
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPreference
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutWowCardFixedAmountSharedPreference
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutWowCardSharedPreference
import com.telvilia.mobile.domain.checkout.domain.usecase.RequestLandingParams
import com.telvilia.mobile.domain.checkout.domain.usecase.RequestLandingUseCaseImpl
import com.telvilia.mobile.domain.checkout.dto.CheckoutIntentDTO
import com.telvilia.mobile.domain.checkout.mornitoring.latency.CheckoutLatencyTrackerInteractor
import com.telvilia.mobile.domain.checkout.util.CheckoutIntentUtil
import com.telvilia.mobile.domain.checkout.util.CheckoutUtilProviderImpl
import com.telvilia.mobile.foundation.util.L
import io.reactivex.rxjava3.core.Single
import java.lang.ref.WeakReference
import java.util.UUID

class CheckoutLandingApiPrefetcherImpl constructor(
    private val network: CoupangNetwork,
    private val networkUtilProvider: NetworkUtilProvider,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val ttiLoggerProvider: TTILoggerProvider,
    private val checkoutWowCardFixedAmountSharedPreference: CheckoutWowCardFixedAmountSharedPreference,
    private val checkoutSharedPreference: CheckoutSharedPreference,
    private val checkoutWowCardSharedPreference: CheckoutWowCardSharedPreference
) : CheckoutLandingApiPrefetcher {

    /**
     * All four maps are keyed by the UUID from setIntent. A given key gets an entry in either this
     * map or apiCallCache, never both.
     */
    private val redirectApiCallCache = mutableMapOf<String, WeakReference<Single<*>>>()
    private val apiCallCache = mutableMapOf<String, WeakReference<Single<*>>>()
    private val intentDtoCache = mutableMapOf<String, WeakReference<CheckoutIntentDTO>>()
    private val latencyTrackerCache = mutableMapOf<String, WeakReference<CheckoutLatencyTrackerInteractor>>()

    companion object {
        const val TAG = "CheckoutLandingApiPrefetcher"
    }

    /**
     * A new data source is built for every prefetch; none is shared between calls.
     */
    fun createRemoteDataSource() : LandingRemoteDataSource = LandingRemoteDataSourceImpl(
        network, networkUtilProvider, CheckoutUtilProviderImpl(),
        crashlyticsWrapper, OkHttpClientFactoryImpl(),
        checkoutSharedPreference, checkoutWowCardSharedPreference, checkoutWowCardFixedAmountSharedPreference
    )

    fun createLatencyTracker() : CheckoutLatencyTrackerInteractor {
        return CheckoutLatencyTrackerInteractor(ttiLoggerProvider)
    }

    fun generateUuid() : String = UUID.randomUUID().toString()

    /**
     * Drops all four entries for the key. An unknown key leaves the maps unchanged.
     */
    override fun clearCache(uuid: String) {
        L.log(TAG, "clearCache, $uuid")
        apiCallCache.remove(uuid)
        redirectApiCallCache.remove(uuid)
        latencyTrackerCache.remove(uuid)
        intentDtoCache.remove(uuid)
    }

    /**
     * Returns null for an unknown key, for a key that took the redirect path, or once the Single
     * has been collected.
     */
    override fun getApiCall(uuid: String): Single<*>? {
        L.log(TAG, "getApiCall, $uuid")
        return apiCallCache[uuid]?.get()
    }

    override fun getIntentDTO(uuid: String): CheckoutIntentDTO? {
        L.log(TAG, "getIntentDTO, $uuid")
        return intentDtoCache[uuid]?.get()
    }

    override fun getLatencyTracker(uuid: String): CheckoutLatencyTrackerInteractor? {
        return latencyTrackerCache[uuid]?.get()
    }

    override fun getRedirectApiCall(uuid: String): Single<*>? {
        L.log(TAG, "getRedirectApiCall, $uuid")
        return redirectApiCallCache[uuid]?.get()
    }

    // Starts the landing (or redirect) call early and tags the intent with the key of the cached call.
    @Suppress("DEPRECATION")
    override fun setIntent(context: Context?, intent: Intent): Intent {
        L.log(TAG, "landing prefetch")
        val dto = CheckoutIntentUtil.parseCheckoutIntent(intent, crashlyticsWrapper)

        var needRedirect = false

        // A redirect is chosen only when the intent has no landing DTO and asks for a redirect.
        // The legacy redirect variant returns the intent with no UUID extra, so the agent's
        // getters all yield null for it.
        if (dto.getCheckoutLandingDTO() == null && dto.isNeedRedirect) {
            if (dto.isLegacyRedirectAPI) {
                L.log(TAG, "legacy redirect API, won't do prefetch")
                UnusedChecking.logCheckingUnused("PEKTLO-3485", "checkout landing prefetch - legacy redirect API")
                return intent
            } else {
                needRedirect = true
            }
        }

        val uuid = generateUuid()
        // This extra name must match the one the agent's init reads.
        intent.putExtra("LANDING_API_PRE_FETCH_UUID_KEY", uuid)
        intentDtoCache[uuid] = WeakReference(dto)

        val latencyTracker = this.createLatencyTracker()
        // The tracker is set up before the request is built, because its interceptor goes into the
        // landing request below.
        latencyTracker.initTTILogger()
        latencyTrackerCache[uuid] = WeakReference(latencyTracker)

        // Fixed prefetch parameters: the event name "landing", no link and no post data.
        val params = RequestLandingParams("landing", null, 0, latencyTracker, null)

        // Runs before the data source call so that the request is built from the DTO and params
        // after this step.
        RequestLandingUseCaseImpl.clearMismatchedDelivery(dto, params)

        val checkoutRemoteDataSource = this.createRemoteDataSource()

        if (needRedirect) {
            L.log(TAG, "need redirect")
            // cache() makes the Single run its request once and replay the result to later
            // subscribers. The empty subscribe starts the request right away and swallows its
            // error here, so the error reaches only later subscribers.
            val redirectApiCall = checkoutRemoteDataSource.redirect(dto).cache()
            redirectApiCall.subscribe({}, {})
            // Only a weak reference is kept. If nothing else holds the Single, it can be collected
            // before the next screen asks for it.
            redirectApiCallCache[uuid] = WeakReference(redirectApiCall)

        } else {
            // The tracker's interceptor is passed through params, so a null tracker would send a
            // null interceptor.
            val apiCall = checkoutRemoteDataSource.requestLanding(dto, params.eventName, params.link, params.latencyTracker?.interceptor, params.postData).cache()
            apiCall.subscribe({}, {})
            apiCallCache[uuid] = WeakReference(apiCall)
        }

        return intent
    }
}
