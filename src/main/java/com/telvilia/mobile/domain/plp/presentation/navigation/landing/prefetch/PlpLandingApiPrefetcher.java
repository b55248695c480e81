/*
 * Contract for looking up prefetched landing API calls and their latency trackers by a string id,
 * extending IntentProvider. Either lookup may return null. The interface also declares a cache
 * size and a key string.
 */
package com.telvilia.mobile.domain.plp.presentation.navigation.landing.prefetch;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.landing.intentbuilder.provider.IntentProvider;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlpLandingApiPrefetcher extends IntentProvider {
    /**
     * Interface fields are implicitly static and final. Companion repeats both constants with the
     * same values, so either access path gives 3 and the same key string.
     */
    public static int CACHE_MAX_SIZE = 3;
    @NotNull
    public static String LANDING_API_PREFETCH_UUID_KEY = "LANDING_API_PREFETCH_UUID_KEY";
    @NotNull
    Companion COMPANION = Companion.instance;

    @Nullable
    LatencyTrackerInteractor getLatencyTracker(@NotNull String id);

    @Nullable
    Single<DealListVO> getApiCall(@NotNull String id);

    final class Companion {
        public static final int CACHE_MAX_SIZE = 3;
        @NotNull
        public static final String LANDING_API_PREFETCH_UUID_KEY = "LANDING_API_PREFETCH_UUID_KEY";
        static final Companion instance = new Companion();

        private Companion() {

        }
    }

}
