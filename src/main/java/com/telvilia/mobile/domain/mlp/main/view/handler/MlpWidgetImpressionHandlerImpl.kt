/*
 * Collects widgets marked as seen and logs their exposure in one pass. Links, banners, link
 * groups, roulettes and product vitamin entities are kept here, while every other type goes to the
 * horizontal handler. doImpressionTracking logs the local set, then delegates, and
 * clearHorizontalItemList empties both.
 */
package com.telvilia.mobile.domain.mlp.main.view.handler

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.RouletteEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.mlp.extension.impressionLoggingVO
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler

class MlpWidgetImpressionHandlerImpl(private val horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler)
    : MlpWidgetImpressionHandler {
    /**
     * Insertion-ordered, so logs follow marking order, and equal entries are stored once.
     */
    private val items: MutableSet<CommonListEntity> by lazy {
        LinkedHashSet<CommonListEntity>()
    }

    override fun clearHorizontalItemList() {
        items.clear()
        horizontalWidgetImpressionHandler.clearHorizontalItemList()
    }

    override fun markGroupWidgetForImpression(entity: CommonListEntity) {
        when(entity) {
            is LinkEntity -> items.add(entity)
            is BannerEntity -> items.add(entity)
            is LinkGroupEntity -> items.add(entity)
            is RouletteEntity -> {
                // Roulettes also count as duplicates when isItemSameWith matches, even if equals
                // differs.
                if (items.none { it is RouletteEntity && it.isItemSameWith(entity) }) {
                    items.add(entity)
                }
            }
            is ProductVitaminEntity -> items.add(entity)
            else -> horizontalWidgetImpressionHandler.markGroupWidgetForImpression(entity)
        }
    }

    override fun doImpressionTracking() {
        // The set is not cleared here, so calling again before clearHorizontalItemList logs the
        // same widgets again. Links log their nested link's data, and product vitamins use
        // impressionLoggingVO.
        items.forEach { widget ->
            when(widget) {
                is LinkEntity -> ComponentLogFacade.logExposureSchemas(widget.link?.loggingVO)
                is ProductVitaminEntity -> ComponentLogFacade.logExposureSchemas(widget.impressionLoggingVO())
                else -> ComponentLogFacade.logExposureSchemas(widget.loggingVO)
            }
        }

        horizontalWidgetImpressionHandler.doImpressionTracking()
    }
}
