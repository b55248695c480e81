/*
 * Handles a quantity add-to-cart action. Any other action type is ignored. Otherwise the proxy
 * adds the quantity, and then the add-cart logging is click-tracked.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import android.content.Context

import com.telvilia.mobile.common.dto.cart.AddQuantityToCartVO
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy

class AddQuantityToCartActionProcessor(private val lazyLoggingService: Lazy<LegoLoggingService>,
                                       private val lazyLegoActionProxy: Lazy<LegoActionProxy?>)
  : CommonActionProcessor<Any>() {
  override fun handleAction(context: Context?, action: Any?) {
    val addQuantityToCartVO = action as? AddQuantityToCartVO ?: return
    // Both dependencies are Lazy and are created on first use here. A null proxy skips the cart
    // step, but click tracking still runs, even when the logging is null.
    lazyLegoActionProxy.value?.addQuantityToCart(addQuantityToCartVO)
    lazyLoggingService.value.doClickTracking(addQuantityToCartVO.addCartData?.logging)
  }
}
