/*
 * Adapts the shared latency tracker to product detail pages. Each tracker is named "pdp" plus its
 * key, tracks at most one image, and on stop records the gap between the API render end and the
 * image decode start, plus the landing source type.
 */
package com.telvilia.mobile.domain.sdp.monitoring.latency

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.tti.TimeInterceptor
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParam
import com.telvilia.mobile.network.core.callback.Interceptor

internal class ProductDetailLatencyTrackerInteractorImpl(
    key: Int,
    ttiLoggerProvider: TTILoggerProvider,
) :
    LatencyTrackerInteractor("pdp", "pdp" + key, ttiLoggerProvider),
    ProductDetailLatencyTracker {
    override fun createTTIInterceptor(ttiKey: String): Interceptor {
        return TimeInterceptor.create(ttiLogger, ttiKey)
    }

    override fun initTTILogger() {
        super.initTTILogger()
        // Caps image tracking at one, which matches the single-image check in logStopTTILogger.
        ttiLogger.limitImages(1)
    }

    override fun logStopTTILogger(landingParam: ProductDetailLandingParam) {
        ttiLogger?.let { logger ->
            var lagTime = Int.MIN_VALUE
            if (logger.apis.size == 1) {
                val sdpRenderRange = logger.apis.getOrNull(0)?.renderRange

                if (sdpRenderRange != null) {
                    val thumbnailDecodeRange = logger.images.getOrNull(0)?.range

                    if (logger.images.size == 1 && thumbnailDecodeRange != null) {
                        // Example: render ends at 1200 and decode starts at 1500, giving a lag of
                        // 300. A negative value means decoding began before rendering ended.
                        lagTime = (thumbnailDecodeRange.startTime - sdpRenderRange.endTime).toInt()
                    }
                }
            }
            logger.putExtra("imageLag", lagTime.toString())
            logger.putExtra("sourceType", landingParam.sourceType)
        }
        // Sits outside the let, so the parent stop runs even when ttiLogger is null.
        super.logStopTTILogger()
    }
}
