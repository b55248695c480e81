/*
 * Deserialises a promotion header response from a Reader with Gson, turning each polymorphic
 * ExpressionVO into a concrete subclass chosen by its "type" field. Each parse call builds a fresh
 * Gson: it starts from one of two CommonGsonProvider builders, picked by an A/B test, and
 * registers the subtype factory before creating it.
 */
package com.telvilia.mobile.commonui.promotionheader.interactor

import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.RuntimeTypeAdapterFactory
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.util.ABTestMapAccessor
import com.telvilia.mobile.commonui.promotionheader.dto.ExpressionVO
import java.io.Reader

class PromotionHeaderExtractor<T> constructor(private val commonGsonProvider: CommonGsonProvider) : JsonExtractor<T>(commonGsonProvider) {
    /**
     * True when STARTUP_API_PREFETCH_OPT is in group C, D or E. A null test map gives false, and
     * any exception while reading it is caught as false, so parsing falls back to the default
     * builder.
     */
    private fun isPrefetchOptEnabled(): Boolean =
        try {
            ABTestMapAccessor.abTestMap?.isC(CommonABTestMap.STARTUP_API_PREFETCH_OPT) == true
                    || ABTestMapAccessor.abTestMap?.isD(CommonABTestMap.STARTUP_API_PREFETCH_OPT) == true
                    || ABTestMapAccessor.abTestMap?.isE(CommonABTestMap.STARTUP_API_PREFETCH_OPT) == true
        } catch (throwable: Throwable) {
            false
        }

    override fun parse(clazz: Class<*>, isr: Reader): T? {
        // The values IMAGE, TEXT, TIMER and COUPON_WITH_EXPANSION select the four subclasses. Any
        // other or missing type falls back to the base ExpressionVO.
        val rtaf = RuntimeTypeAdapterFactory
            .of(ExpressionVO::class.java, "type")
            .registerSubtype(ExpressionVO.ExpressionImageVO::class.java, "IMAGE")
            .registerSubtype(ExpressionVO.ExpressionTextVO::class.java, "TEXT")
            .registerSubtype(ExpressionVO.ExpressionTimerVO::class.java, "TIMER")
            .registerSubtype(ExpressionVO.ExpressionCouponVO::class.java, "COUPON_WITH_EXPANSION")
            .registerDefaultSubtype(ExpressionVO::class.java)
        val gsonBuilder = (if (isPrefetchOptEnabled()) commonGsonProvider.lazyActionVOGsonBuilder else commonGsonProvider.defaultGsonBuilder).registerTypeAdapterFactory(rtaf)
        return gsonBuilder.create().fromJson(isr, clazz) as T?
    }

}
