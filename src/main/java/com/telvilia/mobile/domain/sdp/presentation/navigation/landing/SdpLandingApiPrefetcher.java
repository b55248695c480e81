/*
 * Contract for prefetching product detail landing data keyed by a uuid string. The landing
 * parameters, the detail API response observable, the preload image observable and the latency
 * tracker are each looked up by the same uuid, and clearCache(uuid) drops one entry. The interface
 * also extends IntentProvider, and all lookups are declared nullable.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing;

import com.telvilia.mobile.common.landing.intentbuilder.provider.IntentProvider;
import com.telvilia.mobile.domain.sdp.data.model.ProductDetailResponse;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.PreloadUrlDetail;
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailLatencyTracker;
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParam;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SdpLandingApiPrefetcher extends IntentProvider {
    @Nullable
    ProductDetailLandingParam getLandingParam(@NotNull String uuid);

    @Nullable
    Observable<ProductDetailResponse> getApiCallObservable(@NotNull String uuid);

    @Nullable
    Observable<PreloadUrlDetail> getPreloadImageObservable(@NotNull String uuid);

    @Nullable
    ProductDetailLatencyTracker getLatencyTracker(@NotNull String uuid);

    void clearCache(@NotNull String uuid);

    /**
     * Holds the key constant and a single instance; the interface fields below re-export both, so
     * either path reads the same string.
     */
    final class Companion {
        @NotNull
        public static final String LANDING_API_PRE_FETCH_UUID_KEY = "LANDING_API_PRE_FETCH_UUID_KEY";

        static final Companion INSTANCE = new Companion();

        private Companion() {
            //no-op
        }
    }

    @NotNull
    String LANDING_API_PRE_FETCH_UUID_KEY = Companion.LANDING_API_PRE_FETCH_UUID_KEY;

    @NotNull
    Companion companion = Companion.INSTANCE;
}
