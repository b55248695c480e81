/*
 * Builds an analytics view-item event from the first product widget in a deal list, or returns
 * null when there is none. Missing text fields become empty strings, the price comes from the
 * logging schema's mandatory map, and the currency is left empty.
 */
package com.telvilia.mobile.domain.mlp.main.model

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ProductWidgetEntity
import com.telvilia.mobile.common.logger.event.MarketEvent
import com.telvilia.mobile.common.logger.event.MarketItem
import com.telvilia.mobile.common.logger.event.ViewItemEvent
import com.telvilia.mobile.common.util.NumberConvert

class MlpFirebaseItemConverter {

    fun toFirebaseViewItem(dealListVO: DealListVO): ViewItemEvent? {
        // Only the first entity typed MLP_PRODUCT_WIDGET is taken; if it is not a
        // ProductWidgetEntity the cast yields null and no later entity is tried.
        val widget = dealListVO.entityList
            ?.firstOrNull(
                    predicate = { it.commonViewType == CommonViewType.MLP_PRODUCT_WIDGET }
            ) as? ProductWidgetEntity

        val item = widget
            ?.product
            ?.displayItemVO
            ?.let { product ->
                with(NumberConvert) {

                    val marketItem = MarketItem(
                            itemId = product.id ?: "",
                            variantId = product.itemId ?: "",
                            itemName = product.attributedTitle?.firstOrNull()?.text ?: "",
                            brand = product.brandInfo?.brandName?.firstOrNull()?.text ?: "",
                            price = product.logging?.exposureSchema?.mandatory?.get("price").toDouble(),
                            quantity = 1,
                            market = MarketEvent.normalizeMarket(product.logging?.exposureSchema?.mandatory?.get("rocketType") as? String),
                            "",
                            "",
                            ""
                    )

                    ViewItemEvent(
                            currency = "",
                            value = product.logging?.exposureSchema?.mandatory?.get("price").toDouble(),
                            item = marketItem
                    )
                }
            }

        return item
    }
}
