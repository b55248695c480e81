/*
 * Per-landing access to prefetched product detail data: landing parameters, the detail API
 * observable, the preload image observable and a latency tracker, plus clearCache. No method takes
 * a uuid; the Intent passed to init is the only input the getters can rely on. Every getter is
 * nullable, so callers must handle a landing with nothing prefetched.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing;

import android.content.Intent;

import com.telvilia.mobile.domain.sdp.data.model.ProductDetailResponse;
import com.telvilia.mobile.domain.sdp.domain.GetPreloadImageUseCase;
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailLatencyTracker;
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParam;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SdpLandingApiPrefetchAgent {

    void init(@NotNull Intent intent);

    @Nullable
    ProductDetailLandingParam getLandingParam();

    @Nullable
    Observable<ProductDetailResponse> getApiCallObservable();

    @Nullable
    Observable<GetPreloadImageUseCase.GetPreloadImageResponse> getPreloadImageObservable();

    @Nullable
    ProductDetailLatencyTracker getLatencyTracker();

    void clearCache();
}
