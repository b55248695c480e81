/*
 * Binds a U-widget carousel section. createView builds the carousel from the section's layout
 * params, and bind either updates or fully binds it depending on sectionId, then tags it and
 * starts scroll monitoring.
 */
package com.telvilia.mobile.commonui.widgetplatform.sectionbinder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.widgetplatform.HorizontalScrollObserverForImpressionLogging
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetUWidgetCarousel

class ModularUWidgetCarouselSectionBinder : ModularSectionBinder<ModularWidgetUWidgetCarousel>(), HorizontalScrollObserverForImpressionLogging {

    override fun bind(modularWidget: ModularWidget, modularSectionVO: ModularSectionVO<*>, modularWidgetEntity: ModularWidgetEntity) {
        val sectionView = this.sectionView as ModularWidgetUWidgetCarousel
        // A null or empty sectionId takes updateSection and a non-empty one takes bindSection;
        // both cast the VO to ModularUWidgetCarouselBaseSectionVO.
        if (modularSectionVO.sectionId.isNullOrEmpty()) {
            sectionView.updateSection(
                modularSectionVO as ModularSectionVO.ModularUWidgetCarouselBaseSectionVO,
                modularWidgetEntity
            )
        } else {
            sectionView.bindSection(
                modularSectionVO as ModularSectionVO.ModularUWidgetCarouselBaseSectionVO,
                modularWidgetEntity
            )
        }
        sectionView.tag = getSectionTag(modularSectionVO)
        // The RecyclerView cast needs the carousel view to be a RecyclerView; monitoring begins
        // only after the content and tag are in place.
        startMonitoring(this.sectionView as RecyclerView, modularWidget, modularWidgetEntity, modularSectionVO)
    }

    override fun createView(modularWidget: ModularWidget, modularSectionVO: ModularSectionVO<*>, modularWidgetEntity: ModularWidgetEntity): ModularWidgetUWidgetCarousel {
        return ModularWidgetUWidgetCarousel.create(modularWidget.context, modularSectionVO.layoutParams)
    }

}
