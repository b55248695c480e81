/*
 * Binds text tab sections to a TextTab. createView makes a fixed-large tab, and bind fills it
 * through bindTextTab with the section's data and the provider's action handler service, then tags
 * it. Unlike the carousel binders, it starts no scroll monitoring.
 */
package com.telvilia.mobile.commonui.widgetplatform.sectionbinder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget
import com.telvilia.mobile.rds.extension.bindTextTab
import com.telvilia.mobile.rds.units.TextTab

class TextTabSectionBinder(private val dependencyProvider: DependenciesProvider) : ModularSectionBinder<TextTab>() {

    override fun bind(modularWidget: ModularWidget, modularSectionVO: ModularSectionVO<*>, modularWidgetEntity: ModularWidgetEntity) {

        // Hard cast to ModularTextTabSectionVO; other section types throw here, before the tag is
        // set.
        bindTextTab(sectionView, (modularSectionVO as ModularSectionVO.ModularTextTabSectionVO).data,
            actionHandleServiceProvider = dependencyProvider.actionHandlerService)

        sectionView.tag = getSectionTag(modularSectionVO)
    }

    override fun createView(modularWidget: ModularWidget, modularSectionVO: ModularSectionVO<*>, modularWidgetEntity: ModularWidgetEntity): TextTab {
        val textTab = TextTab.create(modularWidget.context, TextTab.Style.FIXED_LARGE)
        // The tab fills its parent's width and takes only the height its content needs.
        textTab.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return textTab
    }
}
