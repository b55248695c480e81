/*
 * Handles subtract-from-cart actions. Data of any other type is ignored. Otherwise the proxy is
 * asked to subtract, and the action's logging payload is click-tracked.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import android.content.Context
import com.telvilia.mobile.common.dto.rds.action.SubtractFromCartVO
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy

class SubtractFromCartActionProcessor constructor(
        private val lazyLoggingService: Lazy<LegoLoggingService>,
        private val lazyLegoActionProxy: Lazy<LegoActionProxy?>
) : CommonActionProcessor<Any>() {
    override fun handleAction(context: Context?, data: Any?) {
        (data as? SubtractFromCartVO)?.run {
            lazyLegoActionProxy.value?.subtractFromCart(this)
            // Click tracking still runs when the proxy resolves to null, because only the proxy
            // call is null-guarded.
            lazyLoggingService.value.doClickTracking(this.logging)
        }
    }
}
