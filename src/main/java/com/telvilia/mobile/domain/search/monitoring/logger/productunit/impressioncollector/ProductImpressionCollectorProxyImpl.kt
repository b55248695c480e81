/*
 * Routes an impression request to the collector that matches the entity's runtime type. Lego
 * entities go to the lego collector, and UWidget entities go to the UWidget collector only when
 * hasProductUnitWidgetEntity is true. Any other entity yields null. The unchecked cast widens each
 * typed collector to accept CommonListEntity, and the matching when branch makes sure the entity
 * it receives has the expected type.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector

import android.view.View

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.dto.ProductUnitImpressionInfo
import com.telvilia.mobile.domain.search.util.hasProductUnitWidgetEntity

class ProductImpressionCollectorProxyImpl(
    private val legoProductImpressionCollector: ProductImpressionCollector<LegoProductEntity>,
    private val uWidgetProductImpressionCollector: ProductImpressionCollector<UWidgetEntity>
) : ProductImpressionCollectorProxy {

    override fun collectLoggingInfoFrom(
        view: View,
        entity: CommonListEntity,
        productPosition: Int,
        commonViewType: String?,
        productUnitViewElementExternalKey: String?
    ): ProductUnitImpressionInfo? {
        @Suppress("UNCHECKED_CAST")
        val collector = when {
            entity is LegoProductEntity -> legoProductImpressionCollector as? ProductImpressionCollector<CommonListEntity>
            (entity is UWidgetEntity) && entity.hasProductUnitWidgetEntity() -> uWidgetProductImpressionCollector as? ProductImpressionCollector<CommonListEntity>
            else -> null
        }

        // With no matching collector, the result is null and the view is never read.
        return collector?.collectLoggingInfoFrom(
            view,
            entity,
            productPosition,
            commonViewType,
            productUnitViewElementExternalKey
        )
    }
}
