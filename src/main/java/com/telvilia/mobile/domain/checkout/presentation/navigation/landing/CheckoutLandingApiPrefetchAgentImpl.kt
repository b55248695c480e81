/*
 * Holds the prefetch key that the launching intent carries and passes each lookup to the shared
 * prefetcher under that key. Call init first. Until then, or when the intent has no key, every
 * getter returns null and clearCache does nothing. Calling init again switches every later lookup
 * to the new key.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.landing

import android.content.Intent
import com.telvilia.mobile.domain.checkout.dto.CheckoutIntentDTO
import com.telvilia.mobile.domain.checkout.mornitoring.latency.CheckoutLatencyTrackerInteractor
import io.reactivex.rxjava3.core.Single

class CheckoutLandingApiPrefetchAgentImpl constructor(
    private val landingApiPrefetcher: CheckoutLandingApiPrefetcher
):  CheckoutLandingApiPrefetchAgent {

    /**
     * Null until init finds the extra. It is the only state here; each method reads it fresh.
     */
    private var prefetchUuid: String? = null

    override fun clearCache() {
        prefetchUuid?.let { landingApiPrefetcher.clearCache(it) }
    }

    override fun getApiCall(): Single<*>? {
        return prefetchUuid?.let { landingApiPrefetcher.getApiCall(it) }
    }

    override fun getIntentDTO(): CheckoutIntentDTO? {
        return prefetchUuid?.let { landingApiPrefetcher.getIntentDTO(it) }
    }

    override fun getLatencyTracker(): CheckoutLatencyTrackerInteractor? {
        return prefetchUuid?.let { landingApiPrefetcher.getLatencyTracker(it) }
    }

    override fun getRedirectApiCall(): Single<*>? {
        return prefetchUuid?.let { landingApiPrefetcher.getRedirectApiCall(it) }
    }

    override fun init(intent: Intent) {
        // The extra name must match the one CheckoutLandingApiPrefetcherImpl.setIntent writes. If
        // the extra is missing, the key becomes null again.
        prefetchUuid = intent.getStringExtra("LANDING_API_PRE_FETCH_UUID_KEY")
    }
}
