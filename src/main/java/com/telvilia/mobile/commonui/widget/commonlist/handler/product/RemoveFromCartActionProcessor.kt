/*
 * Removes an item from the cart through the LegoActionProxy and then records click tracking with
 * the logging carried in the RemoveFromCartVO.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import android.content.Context
import com.telvilia.mobile.common.dto.rds.action.RemoveFromCartVO
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy

class RemoveFromCartActionProcessor(
    lazyLoggingService: Lazy<LegoLoggingService>,
    lazyLegoActionProxy: Lazy<LegoActionProxy?>
) : CommonActionProcessor<Any>() {
    private val loggingService = lazyLoggingService
    private val legoActionProxy = lazyLegoActionProxy

    /**
     * Input of any other type is ignored. The logging is tracked as received, with no filterKey or
     * list params added, and tracking still runs when the proxy is null.
     */
    override fun handleAction(context: Context?, removeFromCartVO: Any?) {
        val removeCartData = (removeFromCartVO as? RemoveFromCartVO ?: return)

        legoActionProxy.value?.removeFromCart(removeCartData)
        loggingService.value.doClickTracking(removeCartData.logging)
    }
}
