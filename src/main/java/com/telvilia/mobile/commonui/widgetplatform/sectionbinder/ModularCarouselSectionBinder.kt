/*
 * Binds a plain carousel section. createView builds the carousel from the section's layout params.
 * bind passes it the carousel data and entity, re-tags it and registers it for horizontal-scroll
 * impression monitoring.
 */
package com.telvilia.mobile.commonui.widgetplatform.sectionbinder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.widgetplatform.HorizontalScrollObserverForImpressionLogging
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetCarousel

class ModularCarouselSectionBinder : ModularSectionBinder<ModularWidgetCarousel>(), HorizontalScrollObserverForImpressionLogging {

    override fun bind(modularWidget: ModularWidget, modularSectionVO: ModularSectionVO<*>, modularWidgetEntity: ModularWidgetEntity) {
        val sectionView = this.sectionView as ModularWidgetCarousel
        // Only ModularCarouselSectionVO is accepted, and the cast fails for any other section
        // type.
        sectionView.bindCarouselData(modularSectionVO as ModularSectionVO.ModularCarouselSectionVO, modularWidgetEntity)
        sectionView.tag = getSectionTag(modularSectionVO)
        // Runs after tagging on every bind, whether the view is new or reused. It needs
        // ModularWidgetCarousel to be a RecyclerView.
        startMonitoring(this.sectionView as RecyclerView, modularWidget, modularWidgetEntity, modularSectionVO)
    }

    override fun createView(modularWidget: ModularWidget, modularSectionVO: ModularSectionVO<*>, modularWidgetEntity: ModularWidgetEntity): ModularWidgetCarousel {
        return ModularWidgetCarousel.createCarousel(modularWidget.context, modularSectionVO.layoutParams)
    }

}
