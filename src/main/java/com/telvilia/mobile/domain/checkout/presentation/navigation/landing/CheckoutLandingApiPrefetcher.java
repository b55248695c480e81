/*
 * Looks up prefetched checkout landing data by id: getApiCall is keyed by a uuid, while the
 * redirect call, latency tracker, intent DTO and clearCache take an intent id, and every getter is
 * nullable. It also extends IntentProvider and carries the key name for the prefetch uuid, both as
 * an interface constant and inside a Java copy of a Kotlin-style companion.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.landing;

import com.telvilia.mobile.common.landing.intentbuilder.provider.IntentProvider;
import com.telvilia.mobile.domain.checkout.dto.CheckoutIntentDTO;
import com.telvilia.mobile.domain.checkout.dto.JsonCheckoutPageDTO;
import com.telvilia.mobile.domain.checkout.dto.JsonRedirectCheckoutDTO;
import com.telvilia.mobile.domain.checkout.mornitoring.latency.CheckoutLatencyTrackerInteractor;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CheckoutLandingApiPrefetcher extends IntentProvider {
    /**
     * Same literal as Companion.LANDING_API_PRE_FETCH_UUID_KEY; the two must change together, or
     * code reading one key will miss values stored under the other.
     */
    @NotNull
    String LANDING_API_PRE_FETCH_UUID_KEY = "LANDING_API_PRE_FETCH_UUID_KEY";

    @Nullable
    Single<JsonCheckoutPageDTO> getApiCall(@NotNull String uuid);

    @Nullable
    Single<JsonRedirectCheckoutDTO> getRedirectApiCall(@NotNull String intentId);

    @Nullable
    CheckoutLatencyTrackerInteractor getLatencyTracker(@NotNull String intentId);

    @Nullable
    CheckoutIntentDTO getIntentDTO(@NotNull String intentId);

    void clearCache(@NotNull String intentId);

    @NotNull
    Companion companion = Companion.INSTANCE;

    /**
     * Singleton holder with a private constructor, so INSTANCE, exposed through the companion
     * field, is its only instance.
     */
    final class Companion {
        static final Companion INSTANCE= new Companion();

        @NotNull
        public static final String LANDING_API_PRE_FETCH_UUID_KEY = "LANDING_API_PRE_FETCH_UUID_KEY";

        private Companion() {
        }
    }
}
