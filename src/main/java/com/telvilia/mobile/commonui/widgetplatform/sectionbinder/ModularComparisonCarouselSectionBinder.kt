/*
 * Binds a comparison-carousel section. createView builds the carousel from the section's layout
 * params, and bind initialises it with initData, picks one of two display paths by sectionId, tags
 * it, applies item decorations and starts scroll monitoring on its rightView.
 */
package com.telvilia.mobile.commonui.widgetplatform.sectionbinder

import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.widgetplatform.HorizontalScrollObserverForImpressionLogging
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetComparisonCarousel

class ModularComparisonCarouselSectionBinder :
    ModularSectionBinder<ModularWidgetComparisonCarousel>(), HorizontalScrollObserverForImpressionLogging {

    override fun bind(modularWidget: ModularWidget, modularSectionVO: ModularSectionVO<*>, modularWidgetEntity: ModularWidgetEntity) {
        val sectionView = this.sectionView as ModularWidgetComparisonCarousel
        sectionView.initData(modularWidget, modularSectionVO)
        val sectionId = modularSectionVO.sectionId
        // A null or empty sectionId, for example "", goes to showSection; any non-empty id such as
        // "a1" goes to showComparison. Both paths cast the VO to
        // ModularComparisonCarouselSectionVO, which throws for other section types.
        if (sectionId.isNullOrEmpty()) {
            sectionView.showSection(
                modularSectionVO as ModularSectionVO.ModularComparisonCarouselSectionVO,
                modularWidgetEntity
            )
        } else {
            sectionView.showComparison(
                modularSectionVO as ModularSectionVO.ModularComparisonCarouselSectionVO,
                modularWidgetEntity
            )
        }

        sectionView.tag = getSectionTag(modularSectionVO)
        sectionView.applyItemDecorations(modularSectionVO)
        (this.sectionView as ModularWidgetComparisonCarousel).rightView?.let {
            startMonitoring(
                it,
                modularWidget,
                modularWidgetEntity,
                modularSectionVO
            )
        }
    }

    override fun createView(modularWidget: ModularWidget, modularSectionVO: ModularSectionVO<*>, modularWidgetEntity: ModularWidgetEntity): ModularWidgetComparisonCarousel {
        return ModularWidgetComparisonCarousel.create(modularWidget.context, modularSectionVO.layoutParams)
    }
}
