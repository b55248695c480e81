/*
 * Builds a view-item analytics event from the first product widget of a deal list, priced from the
 * logging schema and stamped with the selected region's currency. It always returns an event: when
 * no product is found the result carries price 0.0, quantity 1 and empty identifiers.
 */
package com.telvilia.mobile.domain.mlp.main.model

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ProductWidgetEntity
import com.telvilia.mobile.common.logger.event.MarketEvent
import com.telvilia.mobile.common.logger.event.MarketItem
import com.telvilia.mobile.common.logger.event.ViewItemEvent
import com.telvilia.mobile.common.util.NumberConvert
import com.telvilia.mobile.i18n.region.RegionBehavior
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider

class MlpMarketConverterImpl(private val regionBehaviorProvider: RegionBehaviorProvider) : MlpMarketConverter {

    /**
     * The provider is first asked on the first build call; selectedRegion is then read anew on
     * every call.
     */
    private val regionBehavior: RegionBehavior by lazy { regionBehaviorProvider.regionBehavior }

    override fun buildViewItemEvent(dealListVO: DealListVO): ViewItemEvent {
        val currency = regionBehavior.selectedRegion.currency.name
        // Each step may yield null (no list, no product-widget entity, a failed cast, no product
        // or display item), and any null falls through to the fallback below.
        return dealListVO.entityList
                ?.firstOrNull { it.commonViewType == CommonViewType.MLP_PRODUCT_WIDGET }
                ?.let { it as? ProductWidgetEntity }
                ?.product
                ?.displayItemVO
                ?.let { product ->
                    with(NumberConvert) {
                        val item = MarketItem(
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
                        ViewItemEvent(currency, product.logging?.exposureSchema?.mandatory?.get("price").toDouble(), item)
                    }
                }
            ?: ViewItemEvent(currency, 0.0, MarketItem(
                itemId = "",
                variantId = "",
                itemName = "",
                brand = "",
                price = 0.0,
                quantity = 1)
            )
    }
}
