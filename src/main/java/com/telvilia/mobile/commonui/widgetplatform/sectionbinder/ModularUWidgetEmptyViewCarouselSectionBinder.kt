/*
 * Binds carousel sections to a ModularUWidgetEmptyViewCarusel. createView builds the view from the
 * widget's context and the section's layout params, and bind fills it with data or falls back to
 * its empty view. On both paths bind then tags the view and starts impression monitoring on its
 * inner recycler view.
 */
package com.telvilia.mobile.commonui.widgetplatform.sectionbinder

import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.widgetplatform.HorizontalScrollObserverForImpressionLogging
import com.telvilia.mobile.commonui.widgetplatform.ModularUWidgetEmptyViewCarusel
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget

class ModularUWidgetEmptyViewCarouselSectionBinder : ModularSectionBinder<ModularUWidgetEmptyViewCarusel>(),
        HorizontalScrollObserverForImpressionLogging {

    override fun bind(modularWidget: ModularWidget, modularSectionVO: ModularSectionVO<*>,
                      modularWidgetEntity: ModularWidgetEntity) {
        val view = sectionView
        // Safe cast: a section of any other type yields null and takes the empty-view branch
        // instead of throwing.
        val sectionVO: ModularSectionVO.ModularUWidgetCarouselBaseSectionVO? = modularSectionVO as? ModularSectionVO.ModularUWidgetCarouselBaseSectionVO
        if (sectionVO != null) {
            // A non-null, non-empty sectionId selects rebindSection; a null or "" id selects
            // bindSection.
            if (!sectionVO.sectionId.isNullOrEmpty()) {
                view.rebindSection(sectionVO, modularWidgetEntity)
            } else {
                view.bindSection(sectionVO, modularWidgetEntity)
            }
        } else {
            sectionView.showEmptyView()
        }
        // The tag and monitoring run on every path, including the empty-view one, so even a view
        // without data is tagged and observed.
        view.tag = getSectionTag(modularSectionVO)
        startMonitoring(view.recyclerView, modularWidget, modularWidgetEntity, modularSectionVO)
    }

    override fun createView(modularWidget: ModularWidget, modularSectionVO: ModularSectionVO<*>,
                            modularWidgetEntity: ModularWidgetEntity): ModularUWidgetEmptyViewCarusel {
        val context = modularWidget.context
        return ModularUWidgetEmptyViewCarusel.create(context, modularSectionVO.layoutParams)
    }
}
