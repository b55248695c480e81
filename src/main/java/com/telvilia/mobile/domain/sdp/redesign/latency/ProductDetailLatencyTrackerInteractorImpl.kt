/*
 * Latency tracker for one product detail instance, named "pdp" plus the instance id on top of
 * LatencyTrackerInteractor. It creates timing interceptors bound to the shared ttiLogger. At
 * landing it records imageLag and sourceType attributes and then delegates to trackLanding. On
 * finish it sets status 1 after the base finish runs.
 */
package com.telvilia.mobile.domain.sdp.redesign.latency

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.tti.TimeInterceptor
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailLandingParam
import com.telvilia.mobile.network.core.callback.Interceptor

internal class ProductDetailLatencyTrackerInteractorImpl(instanceId: Int) :
        LatencyTrackerInteractor("pdp", "pdp$instanceId"), ProductDetailLatencyTracker {

    override fun createInterceptor(ttiKey: String): Interceptor<*> {
        return ttiLogger.run {
            TimeInterceptor.create(this, ttiKey)
        }
    }

    override fun recordLanding(landingParam: ProductDetailLandingParam) {
        // imageLag is computed only when exactly one API range and exactly one image range were
        // recorded. For example, an API ending at 1200 and an image starting at 1350 give 150. If
        // ttiLogger is null, no attributes are written, but trackLanding still runs.
        ttiLogger?.apply {
            // api 응답 종료부터 첫 이미지 시작까지의 시간, 측정 불가 시 Int.MIN_VALUE
            val imageLagValue = apis.takeIf { it.size == 1 }
                    ?.getOrNull(0)
                    ?.range
                    ?.let { api ->
                        val imageLagTimestamp = images.getOrNull(0)
                                ?.range
                                ?.takeIf { _ -> images.size == 1 }
                                ?: return@let Int.MIN_VALUE
                        (imageLagTimestamp.start - api.end).toInt()
                    }
                    ?: Int.MIN_VALUE

            putAttribute("imageLag", imageLagValue.toString())
            putAttribute("sourceType", landingParam.sourceType)
        }
        super.trackLanding()
    }

    override fun finishTracking() {
        super.finishTracking()
        // Set after super.finishTracking, so status 1 overrides whatever the base finish leaves.
        ttiLogger.setStatus(1)
    }
}
