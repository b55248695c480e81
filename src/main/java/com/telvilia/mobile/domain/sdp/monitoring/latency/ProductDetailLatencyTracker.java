/*
 * Extends LatencyInteractor with two product-detail steps: logStopTTILogger takes the landing
 * parameters, and createTTIInterceptor builds a network Interceptor for a given landing URL.
 */
package com.telvilia.mobile.domain.sdp.monitoring.latency;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor;
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParam;
import com.telvilia.mobile.network.core.callback.Interceptor;

import org.jetbrains.annotations.NotNull;

public interface ProductDetailLatencyTracker extends LatencyInteractor {
    void logStopTTILogger(@NotNull ProductDetailLandingParam landingParam);
    
    @NotNull
    Interceptor<?> createTTIInterceptor(@NotNull String landingUrl);
}
