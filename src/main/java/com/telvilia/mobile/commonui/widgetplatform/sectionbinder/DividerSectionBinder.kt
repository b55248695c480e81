/*
 * Section binder for divider sections. createView builds a DividerView with margins from the
 * section's layout params, and bind applies the divider section data and the section tag to the
 * view in sectionView.
 */
package com.telvilia.mobile.commonui.widgetplatform.sectionbinder

import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.widgetplatform.DividerView
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget

class DividerSectionBinder : ModularSectionBinder<DividerView>() {

    override fun createView(
        modularWidget: ModularWidget,
        modularSectionVO: ModularSectionVO<*>,
        modularWidgetEntity: ModularWidgetEntity
    ): DividerView {
        val context = modularWidget.context
        return DividerView.createWithMargins(context, modularSectionVO.layoutParams)
    }

    override fun bind(
        modularWidget: ModularWidget,
        modularSectionVO: ModularSectionVO<*>,
        modularWidgetEntity: ModularWidgetEntity
    ) {
        // Needs sectionView to be non-null and the section to be a ModularDividerSectionVO; if
        // either fails, this line throws.
        sectionView!!.applyDividerSection(modularSectionVO as ModularSectionVO.ModularDividerSectionVO)
        sectionView!!.tag = getSectionTag(modularSectionVO)
    }
}
