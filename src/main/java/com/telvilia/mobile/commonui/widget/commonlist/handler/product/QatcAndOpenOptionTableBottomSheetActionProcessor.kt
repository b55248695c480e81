/*
 * Handles a QatcAndOpenOptionTableBottomSheetVO action. It parses the action's logging map, adds
 * the current filter selection, reports the click, and then asks the LegoActionProxy to open an
 * option-table bottom sheet with the add-to-cart data, the follow-up action and the current
 * product entity. Unlike the PAC processor, it adds no rank or cart params, and it tracks the
 * click before calling the proxy. The entity comes from a lambda evaluated when the action is
 * handled.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.QatcAndOpenOptionTableBottomSheetVO
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.ClientSelectionsProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy

internal class QatcAndOpenOptionTableBottomSheetActionProcessor(
    lazyLegoActionProxy: Lazy<LegoActionProxy?>,
    lazyLoggingService: Lazy<LegoLoggingService>,
    lazyClientSelectionsProvider: Lazy<ClientSelectionsProvider?>,
    entityProvider:() -> LegoProductEntity?
) : CommonActionProcessor<Any>() {
    private val legoActionProxy = lazyLegoActionProxy
    private val loggingService = lazyLoggingService
    private val clientSelectionsProvider = lazyClientSelectionsProvider
    private val entityProvider = entityProvider

    /**
     * Uses the same filterKey rule as the PAC processor: bypass click schemas with id "10" plus
     * all bypass exposure schemas. It is skipped when selections are unavailable.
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
        val vo = (actionVO as? QatcAndOpenOptionTableBottomSheetVO ?: return)
        // Both addToCart and openBottomSheet are required. If either is null, the action is
        // dropped before any click tracking.
        val qatcData = (vo.addToCart ?: return)
        val openBottomSheet = (vo.openBottomSheet ?: return)
        val loggingVO = (vo.logging as? Map<String, Any>)?.let { loggingData ->
            parseLoggingVo(loggingData)?.also {
                attachFilterKey(it)
            }
        }

        // Tracking runs even when the proxy resolves to null, so the click is logged even though
        // no sheet opens.
        loggingService.value.doClickTracking(loggingVO)
        legoActionProxy.value?.openQatcOptionTableBottomSheet(
            optionTableVo = openBottomSheet,
            addToCartVo = qatcData,
            action = vo.nextActionAfterAtc,
            defaultSelectionParamE = entityProvider()
        )
    }

    companion object
}
