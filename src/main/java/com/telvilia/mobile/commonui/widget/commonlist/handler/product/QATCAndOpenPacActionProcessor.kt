/*
 * Handles a QATCAndOpenPacVO action. It parses the add-cart logging map into a LoggingVO, writes
 * the current client filter selection onto its bypass schemas, and adds rank, cart state and view
 * type to the first click schema. It then passes the action to the LegoActionProxy and reports the
 * click. Rank, cart state and view type come from lambdas called when the action is handled, so
 * they reflect the state at that moment, not at construction. The proxy and the client selections
 * are Lazy values that may be null, and their steps are skipped when they are.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import android.content.Context
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.rds.action.QATCAndOpenPacVO
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.common.util.putListMandatoryParams
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.ClientSelectionsProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy

internal class QATCAndOpenPacActionProcessor(
    lazyLoggingService: Lazy<LegoLoggingService>,
    lazyLegoActionProxy: Lazy<LegoActionProxy?>,
    rankProvider:() ->Int,
    cartStateProvider: () -> ListAddToCartVO?,
    viewTypeProvider: () -> String?,
    lazyClientSelectionsProvider: Lazy<ClientSelectionsProvider?>,
) : CommonActionProcessor<Any>() {
    private val loggingService = lazyLoggingService
    private val legoActionProxy = lazyLegoActionProxy
    private val rankProvider = rankProvider
    private val cartStateProvider = cartStateProvider
    private val viewTypeProvider = viewTypeProvider
    private val clientSelectionsProvider = lazyClientSelectionsProvider

    /**
     * Writes the selected filter string as filterKey into bypass click schemas whose id is "10"
     * and into every bypass exposure schema. It does nothing when the provider or its selections
     * are null.
     */
    private fun attachFilterKey(loggingVo: LoggingVO) {
        (clientSelectionsProvider.value)?.get()?.let { clientSelections ->
            loggingVo.loggingBypass?.clickSchemas?.filter { it.id == "10" }?.forEach { eventModel ->
                eventModel.mandatory["filterKey"] = clientSelections.selectedFilterString
            }
            loggingVo.loggingBypass?.exposureSchemas?.forEach { eventModel ->
                eventModel.mandatory["filterKey"] = clientSelections.selectedFilterString
            }
        }
    }

    override fun handleAction(context: Context?, actionVO: Any?) {
        // Any other action type is ignored.
        val vo = (actionVO as? QATCAndOpenPacVO) ?: return
        // The cast checks only that the value is a Map. If logging is missing or not a map,
        // loggingVO stays null, and the proxy and tracking calls below still run with null.
        val loggingVO = (vo.addCartData?.logging as? Map<String, Any>)?.let { loggingData ->
            parseLoggingVo(loggingData)?.also {
                attachFilterKey(it)
            }
        }

        // Only the first top-level click schema gets the list params, and a null view type is
        // passed as an empty string.
        loggingVO?.clickSchemas?.firstOrNull()?.let {
            val productRank = rankProvider()
            val cartState = cartStateProvider()
            val viewType = viewTypeProvider() ?: ""
            it.putListMandatoryParams(productRank, cartState, viewType)
        }
        // All enrichment must finish before this line, because the proxy and the tracking call
        // both receive the same LoggingVO.
        legoActionProxy.value?.addToCartAndOpenPac(vo, loggingVO)
        loggingService.value.doClickTracking(loggingVO)
    }

    companion object
}
