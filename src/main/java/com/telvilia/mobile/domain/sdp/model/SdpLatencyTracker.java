/*
 * Latency tracking contract for this screen: adds to LatencyInteractor a factory for a per-URL
 * network Interceptor and a hook that takes InitParams.
 */
package com.telvilia.mobile.domain.sdp.model;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.network.core.callback.Interceptor;

public interface SdpLatencyTracker extends LatencyInteractor{

    @NonNull
    Interceptor createInterceptor(@NonNull final String url);

    void applyInitParams(@NonNull final InitParams initParams);

}
