package com.telvilia.mobile.domain.sdp.redesign.latency

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailLandingParam
import com.telvilia.mobile.network.core.callback.Interceptor

/**
 * ProductDetailInstanceManager creates one tracker per instance id and reuses it until that id is
 * released.
 */
internal interface ProductDetailLatencyTracker : LatencyInteractor {
    /**
     * [ttiKey] 로 시간 측정 interceptor 생성
     */
    fun createInterceptor(ttiKey: String): Interceptor<*>

    /**
     *  landing 시 imageLag, sourceType 기록
     */
    fun recordLanding(landingParam: ProductDetailLandingParam)
}
