/*
 * Binds product carousel sections to a ModularWidgetCarousel. createView builds the carousel from
 * the widget's context and the section's layout params. bind loads the product data, tags the view
 * and starts horizontal scroll monitoring for impression logging.
 */
package com.telvilia.mobile.commonui.widgetplatform.sectionbinder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widgetplatform.HorizontalScrollObserverForImpressionLogging
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetCarousel

class ProductCarouselSectionBinder(private val dependenciesProvider: DependenciesProvider) : ModularSectionBinder<ModularWidgetCarousel>(),
    HorizontalScrollObserverForImpressionLogging {

    override fun bind(modularWidget: ModularWidget, modularSectionVO: ModularSectionVO<*>, modularWidgetEntity: ModularWidgetEntity) {
        // Hard cast: a section of any other type throws ClassCastException here, before the tag or
        // monitoring are set.
        sectionView.bindProductCarouselData(modularSectionVO as ModularSectionVO.ModularProductCarouselSectionVO, modularWidgetEntity)
        sectionView.tag = getSectionTag(modularSectionVO)
        // The carousel itself is passed as the RecyclerView to monitor, so this cast needs
        // ModularWidgetCarousel to be a RecyclerView at runtime.
        startMonitoring(sectionView as RecyclerView, modularWidget, modularWidgetEntity, modularSectionVO)
    }

    override fun createView(modularWidget: ModularWidget, modularSectionVO: ModularSectionVO<*>, modularWidgetEntity: ModularWidgetEntity): ModularWidgetCarousel {
        val context = modularWidget.context
        return ModularWidgetCarousel.createCarousel(context, modularSectionVO.layoutParams)
    }
}
