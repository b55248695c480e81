/*
 * Binds a brick-carousel section. createView builds the carousel from the section's layout params,
 * and bind fills it with the section VO and entity, tags it, then starts scroll monitoring on it.
 */
package com.telvilia.mobile.commonui.widgetplatform.sectionbinder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.widgetplatform.HorizontalScrollObserverForImpressionLogging
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetBrickCarousel

class ModularBrickCarouselSectionBinder : ModularSectionBinder<ModularWidgetBrickCarousel>(), HorizontalScrollObserverForImpressionLogging {

    override fun bind(modularWidget: ModularWidget, modularSectionVO: ModularSectionVO<*>, modularWidgetEntity: ModularWidgetEntity) {
        val sectionView = this.sectionView as ModularWidgetBrickCarousel
        sectionView.bindSection(modularSectionVO as ModularSectionVO.ModularBrickCarouselSectionVO, modularWidgetEntity)
        sectionView.tag = getSectionTag(modularSectionVO)
        // Monitoring starts only after data and tag are set. The cast needs
        // ModularWidgetBrickCarousel to be a RecyclerView, or bind throws. The same view is passed
        // along with the widget, entity and section.
        startMonitoring(this.sectionView as RecyclerView, modularWidget, modularWidgetEntity, modularSectionVO)
    }

    override fun createView(modularWidget: ModularWidget, modularSectionVO: ModularSectionVO<*>, modularWidgetEntity: ModularWidgetEntity): ModularWidgetBrickCarousel {
        return ModularWidgetBrickCarousel.create(modularWidget.context, modularSectionVO.layoutParams)
    }
}
