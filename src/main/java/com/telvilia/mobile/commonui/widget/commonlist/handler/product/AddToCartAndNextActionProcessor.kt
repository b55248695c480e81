/*
 * Handles a quick add-to-cart action that moves on to a next step. The data is cast to
 * QATCAndNextVO, and the logging map under addToCart is parsed into a LoggingVO. That object is
 * mutated twice: filter keys go into bypass schemas during parsing, and rank, cart state and view
 * type go into the first top-level click schema. The mutated object, or null, is handed to the
 * action proxy with the current entity and then to click tracking, in that order.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import android.content.Context
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.rds.action.QATCAndNextVO
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.common.util.putListMandatoryParams
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.ClientSelectionsProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy

internal class AddToCartAndNextActionProcessor(
    private val loggingServiceLazy: Lazy<LegoLoggingService>,
    private val legoActionProxyLazy: Lazy<LegoActionProxy?>,
    private val rankProvider: () -> Int,
    private val cartStateProvider: () -> ListAddToCartVO?,
    private val viewTypeProvider: () -> String?,
    private val clientSelectionsProviderLazy: Lazy<ClientSelectionsProvider?>,
    private val entityProvider: () -> LegoProductEntity?,
) : CommonActionProcessor<Any>() {

    override fun handleAction(context: Context?, data: Any?) {
        // A null or differently typed payload returns early, so nothing is logged.
        val vo = data as? QATCAndNextVO ?: return

        val rawLogging: Any? = vo.addToCart?.logging
        // Non-map logging yields a null LoggingVO, which is still passed on to the proxy and to
        // tracking.
        val loggingVO: LoggingVO? = if (rawLogging is Map<*, *>) {
            parseLoggingVo(rawLogging)?.also { parsed ->
                addFilterKeyToSchemas(parsed)
            }
        } else {
            null
        }

        // 첫 번째 클릭 스키마에 순위/장바구니 상태/뷰 타입 파라미터 추가
        loggingVO?.clickSchemas?.firstOrNull()?.let { schema ->
            schema.putListMandatoryParams(rankProvider(), cartStateProvider(), viewTypeProvider() ?: "")
        }

        // The lazy is resolved on first use, and a null proxy only skips the action, not tracking.
        legoActionProxyLazy.value?.addToCartAndNextAction(
            vo,
            loggingVO,
            entityProvider()
        )
        loggingServiceLazy.value.doClickTracking(loggingVO)
    }

    private fun addFilterKeyToSchemas(vo: LoggingVO) {
        // No provider or no selections means bypass schemas stay untouched.
        val clientSelections = clientSelectionsProviderLazy.value?.get() ?: return
        // Exposure schemas get filterKey regardless of id, but click schemas only when their id is
        // "10".
        vo.loggingBypass?.clickSchemas?.filter { it.id == "10" }?.forEach {
            it.mandatory["filterKey"] = clientSelections.selectedFilterString
        }
        vo.loggingBypass?.exposureSchemas?.forEach { schema ->
            schema.mandatory["filterKey"] = clientSelections.selectedFilterString
        }
    }

    internal companion object
}
