/*
 * Reads the prefetch id that the launching side stored in the intent, then uses it to fetch that
 * prefetch's API call and latency tracker from the prefetcher.
 */
package com.telvilia.mobile.domain.plp.presentation.navigation.landing.prefetch

import android.content.Intent
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.dto.product.DealListVO
import io.reactivex.rxjava3.core.Single

class PlpLandingApiPrefetchAgentImpl(
    private val landingApiPrefetcher: PlpLandingApiPrefetcher
) : PlpLandingApiPrefetchAgent {

    /**
     * Stays null until bind sees an intent with the id. While it is null, both getters return null
     * without asking the prefetcher.
     */
    private var prefetchUuid: String? = null

    /**
     * A null intent leaves any earlier id in place.
     */
    override fun bind(intent: Intent?) {
        intent?.let {
            prefetchUuid = it.getStringExtra("LANDING_API_PREFETCH_UUID_KEY")
        }
    }

    override fun getApiCall(): Single<DealListVO>? {
        val uuid = prefetchUuid ?: return null
        return landingApiPrefetcher.getApiCall(uuid)
    }

    override fun getLatencyTracker(): LatencyTrackerInteractor? {
        val uuid = prefetchUuid ?: return null
        return landingApiPrefetcher.getLatencyTracker(uuid)
    }
}
