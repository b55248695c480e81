/*
 * Handles sections that need no content. createView returns a plain View from the widget's context
 * and bind does nothing, so attachSection still adds, tags and shows an empty placeholder child.
 */
package com.telvilia.mobile.commonui.widgetplatform.sectionbinder

import android.view.View
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget

class ModularUWidgetEmptyBinder: ModularSectionBinder<View>() {

    override fun bind(modularWidget: ModularWidget, modularSectionVO: ModularSectionVO<*>, modularWidgetEntity: ModularWidgetEntity)  {
    }

    override fun createView(modularWidget: ModularWidget, modularSectionVO: ModularSectionVO<*>, modularWidgetEntity: ModularWidgetEntity) = View(modularWidget.context)
}
