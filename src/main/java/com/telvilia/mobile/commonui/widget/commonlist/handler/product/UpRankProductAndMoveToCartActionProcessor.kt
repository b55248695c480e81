/*
 * Processes up-rank-and-move-to-cart actions. A null payload is reported to the crash wrapper as a
 * NullPointerException. Otherwise the click is tracked and the proxy is asked to up-rank the
 * product and move it to the cart.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.UpRankProductAndMoveToCartVO
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy

class UpRankProductAndMoveToCartActionProcessor constructor(
        private val legoActionProxy: Lazy<LegoActionProxy?>,
        private val lazyLegoLoggingService: Lazy<LegoLoggingService?>,
        private val crashlyticsWrapper: CrashlyticsWrapper
) : CommonActionProcessor<UpRankProductAndMoveToCartVO>() {
    override fun handleAction(context: Context?, data: UpRankProductAndMoveToCartVO?) {
        if (data == null) {
            crashlyticsWrapper.logException(NullPointerException("Data for UpRankProductAndMoveToCart is null"))
        } else {
            // Tracking comes before the proxy call. Each lazy dependency is skipped on its own if
            // it resolves to null.
            lazyLegoLoggingService.value?.doClickTracking(data.logging)
            legoActionProxy.value?.upRankProductAndMoveToCart(data)
        }
    }
}
