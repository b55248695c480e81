/*
 * Handles a combined add-to-cart and fresh-threshold action. It parses the logging map nested in
 * addCartData into a LoggingVO, enriches it, and passes the same instance to the proxy's combined
 * cart call and to click tracking. Enrichment follows a fixed order: first the selected filter
 * string goes into the bypass schemas, then list parameters go onto the first click schema, using
 * rank, cart state and view type read from providers at tap time.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import android.content.Context

import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.rds.action.QATCAndFreshThresholdVO
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.common.util.putListMandatoryParams
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.ClientSelectionsProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy

class AddToCartAndFreshThresholdActionProcessor(private val lazyLoggingService: Lazy<LegoLoggingService>,
                                private val lazyLegoActionProxy: Lazy<LegoActionProxy?>,
                                private val rankProvider: () -> Number,
                                private val cartStateProvider: () -> ListAddToCartVO?,
                                private val viewTypeProvider: () -> String?,
                                private val lazyClientSelectionsProvider: Lazy<ClientSelectionsProvider?>)
  : CommonActionProcessor<Any>() {

  companion object {
    private const val KEY_FILTER_KEY = "filterKey"

    private const val CLICK_SCHEMA_ID_ADD_TO_CART = "10"
  }

  /**
   * [applyFilterKey]서비스에 따라 제대로 넣어주지 않는다면 flavorSource>ListAddToCartVO.loggingBypass 에 직접 넣어주세요.
   */
  private fun applyFilterKey(loggingVO: LoggingVO) {
    // If there is no provider or no selections, the filter key stays unset and the other logging
    // fields are left as parsed.
    val selections = lazyClientSelectionsProvider.value?.get() ?: return

    // Only bypass click schemas with id "10" get the key, while every bypass exposure schema gets
    // it.
    loggingVO.loggingBypass?.clickSchemas
        ?.filter { it.id == CLICK_SCHEMA_ID_ADD_TO_CART }
        ?.forEach { it.mandatory[KEY_FILTER_KEY] = selections.selectedFilterString }

    loggingVO.loggingBypass?.exposureSchemas
        ?.forEach { it.mandatory[KEY_FILTER_KEY] = selections.selectedFilterString }
  }

  override fun handleAction(context: Context?, action: Any?) {
    val qATCAndFreshThresholdVO = action as? QATCAndFreshThresholdVO ?: return
    // A missing addCartData or non-map logging gives a null loggingVO. The cart call and tracking
    // still run with null.
    val loggingVO = (qATCAndFreshThresholdVO.addCartData?.logging as? Map<String, Any>)?.parseLoggingVo()?.apply { applyFilterKey(this) }
    val loggingListSchemas = loggingVO?.clickSchemas
    loggingListSchemas?.firstOrNull()?.apply {
      // Rank is truncated to an Int, so 3.7 becomes 3. A null view type is sent as an empty
      // string.
      putListMandatoryParams(rankProvider.invoke().toInt(), cartStateProvider.invoke(), viewTypeProvider.invoke() ?: "")
    }
    lazyLegoActionProxy.value?.addToCartAndFreshThreshold(qATCAndFreshThresholdVO, loggingVO)
    lazyLoggingService.value.doClickTracking(loggingVO)
  }
}
