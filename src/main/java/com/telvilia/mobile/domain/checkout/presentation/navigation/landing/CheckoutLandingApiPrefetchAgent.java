/*
 * Declares a prefetch agent bound to one launching Intent: init takes that Intent, and the
 * no-argument getters then expose a prefetched checkout page call, a redirect call, a latency
 * tracker and the intent DTO, any of which may be null. The prefetcher interface in this package
 * offers the same lookups keyed by an explicit id.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.landing;

import android.content.Intent;

import com.telvilia.mobile.domain.checkout.dto.CheckoutIntentDTO;
import com.telvilia.mobile.domain.checkout.dto.JsonCheckoutPageDTO;
import com.telvilia.mobile.domain.checkout.dto.JsonRedirectCheckoutDTO;
import com.telvilia.mobile.domain.checkout.mornitoring.latency.CheckoutLatencyTrackerInteractor;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CheckoutLandingApiPrefetchAgent {

    void init(@NotNull Intent data);

    @Nullable
    Single<JsonCheckoutPageDTO> getApiCall();

    @Nullable
    Single<JsonRedirectCheckoutDTO> getRedirectApiCall();

    @Nullable
    CheckoutLatencyTrackerInteractor getLatencyTracker();

    @Nullable
    CheckoutIntentDTO getIntentDTO();

    void clearCache();
}
