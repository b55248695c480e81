/*
 * Reads a prefetch UUID from the launching Intent and uses it as the key into
 * SdpLandingApiPrefetcher for the prefetched API result, latency tracker, landing parameters,
 * preload images and cache clearing. init must be called first; while the UUID is null, including
 * when the extra is missing, every getter returns null and clearCache does nothing.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing

import android.content.Intent

import com.telvilia.mobile.domain.sdp.domain.GetPreloadImageUseCase
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailLatencyTracker
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParam

import io.reactivex.rxjava3.core.Observable

class SdpLandingApiPrefetchAgentImpl(
    private val landingApiPrefetcher: SdpLandingApiPrefetcher
) : SdpLandingApiPrefetchAgent {

    /**
     * Key into the prefetcher, set only by init.
     */
    private var landingApiUuid: String? = null

    override fun init(intent: Intent) {
        this.landingApiUuid = intent.getStringExtra("LANDING_API_PRE_FETCH_UUID_KEY")
    }

    override fun getApiCallObservable(): Observable<GetPrefetchedDataUseCase.GetPrefetchedDataResponse>? {
        return this.landingApiUuid?.let {
            landingApiPrefetcher.getApiCallObservable(it)
        }
    }

    override fun getLatencyTracker() : ProductDetailLatencyTracker? {
        return this.landingApiUuid?.let {
            landingApiPrefetcher.getLatencyTracker(it)
        }
    }

    override fun getLandingParam(): ProductDetailLandingParam? {
        return this.landingApiUuid?.let {
            landingApiPrefetcher.getLandingParam(it)
        }
    }

    override fun clearCache() {
        this.landingApiUuid?.let {
            landingApiPrefetcher.clearCache(it)
        }
    }

    /**
     * Wraps each value the prefetcher emits in a Success response, and returns null when the
     * prefetcher has no observable for this key.
     */
    override fun getPreloadImageObservable(): Observable<GetPreloadImageUseCase.GetPreloadImageResponse>? {
        return this.landingApiUuid?.let {
            landingApiPrefetcher.getPreloadImageObservable(it)?.map { data ->
                GetPreloadImageUseCase.GetPreloadImageResponse.Success(data)
            }
        }
    }
}
