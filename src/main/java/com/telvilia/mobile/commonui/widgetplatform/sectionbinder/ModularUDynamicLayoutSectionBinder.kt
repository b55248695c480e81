/*
 * Binds a dynamic-layout section. createView builds the layout from the section's layout params.
 * bind passes matching section data to the view and re-tags it.
 */
package com.telvilia.mobile.commonui.widgetplatform.sectionbinder

import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetUDynamicLayout

class ModularUDynamicLayoutSectionBinder : ModularSectionBinder<ModularWidgetUDynamicLayout>() {

    override fun bind(
        modularWidget: ModularWidget,
        modularSectionVO: ModularSectionVO<*>,
        modularWidgetEntity: ModularWidgetEntity
    ) {
        (modularSectionVO as? ModularSectionVO.ModularUDynamicLayoutSectionVO)?.let {
            // Reached only for a ModularUDynamicLayoutSectionVO. Any other section type is skipped
            // by the safe cast, leaving the view's content and tag unchanged instead of throwing.
            val sectionView = this.sectionView as ModularWidgetUDynamicLayout
            sectionView.bindSection(it, modularWidgetEntity)
            sectionView.tag = getSectionTag(modularSectionVO)
        }
    }

    override fun createView(
        modularWidget: ModularWidget,
        modularSectionVO: ModularSectionVO<*>,
        modularWidgetEntity: ModularWidgetEntity
    ) = ModularWidgetUDynamicLayout.create(
        modularWidget.context,
        modularSectionVO.layoutParams
    )
}
