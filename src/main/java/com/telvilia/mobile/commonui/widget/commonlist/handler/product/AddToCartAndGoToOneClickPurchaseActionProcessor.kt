/*
 * Handles a quick add-to-cart action that continues to one-click purchase. The value is cast to
 * QATCAndGoToOneClickPurchaseVO, and its raw logging map is parsed into a LoggingVO that is
 * enriched in place. Bypass schemas get the selected filter string, and the first top-level click
 * schema gets rank, cart state and view type, all read from the providers at click time. The same
 * LoggingVO, or null, then goes to the action proxy with the current entity and afterwards to
 * click tracking, so enrichment must finish before either call.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import android.content.Context
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.rds.action.QATCAndGoToOneClickPurchaseVO
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.common.util.putListMandatoryParams
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.ClientSelectionsProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy

internal class AddToCartAndGoToOneClickPurchaseActionProcessor(
    private val loggingServiceLazy: Lazy<LegoLoggingService>,
    private val legoActionProxyLazy: Lazy<LegoActionProxy?>,
    private val rankProvider: () -> Int,
    private val cartStateProvider: () -> ListAddToCartVO?,
    private val viewTypeProvider: () -> String?,
    private val clientSelectionsProviderLazy: Lazy<ClientSelectionsProvider?>,
    private val entityProvider: () -> LegoProductEntity?,
) : CommonActionProcessor<Any>() {

    override fun handleAction(context: Context?, value: Any?) {
        // Any other value type, or null, is ignored, with no proxy call and no tracking.
        val purchaseVO = value as? QATCAndGoToOneClickPurchaseVO ?: return

        val rawLogging = purchaseVO.addCartData?.logging
        // Only a map is parsed. Missing or non-map logging leaves loggingVo null, yet the proxy
        // call and tracking below still run with null.
        val loggingVo: LoggingVO? = if (rawLogging is Map<*, *>) {
            parseLoggingVo(rawLogging)?.also { vo ->
                addFilterKeyToSchemas(vo)
            }
        } else {
            null
        }

        // 첫 번째 클릭 스키마에 순위/장바구니 상태/뷰 타입 파라미터 추가
        loggingVo?.clickSchemas?.firstOrNull()?.let { schema ->
            schema.putListMandatoryParams(rankProvider(), cartStateProvider(), viewTypeProvider() ?: "")
        }

        // If the proxy resolves to null the purchase action is skipped, but click tracking on the
        // next line still runs.
        legoActionProxyLazy.value?.addToCartAndGoToOneClickPurchase(
            purchaseVO,
            loggingVo,
            entityProvider()
        )
        loggingServiceLazy.value.doClickTracking(loggingVo)
    }

    private fun addFilterKeyToSchemas(vo: LoggingVO) {
        // Without a provider or selections, no filterKey is written anywhere.
        val clientSelections = clientSelectionsProviderLazy.value?.get() ?: return
        // Only click schemas with id "10" get filterKey, while every exposure schema gets it
        // below. The string is written unchanged, including when it is empty.
        vo.loggingBypass?.clickSchemas?.filter { it.id == "10" }?.forEach {
            it.mandatory["filterKey"] = clientSelections.selectedFilterString
        }
        vo.loggingBypass?.exposureSchemas?.forEach { schema ->
            schema.mandatory["filterKey"] = clientSelections.selectedFilterString
        }
    }

    internal companion object
}
