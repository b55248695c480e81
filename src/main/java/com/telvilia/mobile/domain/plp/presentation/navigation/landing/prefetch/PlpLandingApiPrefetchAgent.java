/*
 * Contract for an object that is bound to an Intent and then returns a prefetched deal-list call
 * and its latency tracker. bind accepts a null intent, and both getters may return null.
 */
package com.telvilia.mobile.domain.plp.presentation.navigation.landing.prefetch;

import android.content.Intent;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.dto.product.DealListVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.Nullable;

public interface PlpLandingApiPrefetchAgent {
    void bind(@Nullable Intent intent);

    @Nullable
    Single<DealListVO> getApiCall();

    @Nullable
    LatencyTrackerInteractor getLatencyTracker();
}
