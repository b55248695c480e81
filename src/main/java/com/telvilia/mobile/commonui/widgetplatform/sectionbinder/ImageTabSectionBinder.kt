/*
 * Creates and fills the view for an image-tab section of a modular widget. createView builds an
 * ImageTab that fills its parent, with margins taken from the section's layout params; bind then
 * loads the section's data into the inherited sectionView and tags that view. bind casts the
 * section to the image-tab type, so any other section type fails there.
 */
package com.telvilia.mobile.commonui.widgetplatform.sectionbinder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.template.bottomToPx
import com.telvilia.mobile.commonui.template.endToPx
import com.telvilia.mobile.commonui.template.startToPx
import com.telvilia.mobile.commonui.template.topToPx
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget
import com.telvilia.mobile.rds.extension.bindImageTab
import com.telvilia.mobile.rds.units.ImageTab

class ImageTabSectionBinder : ModularSectionBinder<ImageTab>() {

    override fun createView(
        modularWidget: ModularWidget,
        modularSectionVO: ModularSectionVO<*>,
        modularWidgetEntity: ModularWidgetEntity
    ): ImageTab {
        val sectionView = ImageTab.create(modularWidget.context)

        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            // Each side falls back to 0 when the section has no layout params or no margin; start
            // and end are passed as the absolute left and right margins.
            val left = modularSectionVO.layoutParams?.margin?.startToPx(modularWidget.context) ?: 0
            val top = modularSectionVO.layoutParams?.margin?.topToPx(modularWidget.context) ?: 0
            val right = modularSectionVO.layoutParams?.margin?.endToPx(modularWidget.context) ?: 0
            val bottom = modularSectionVO.layoutParams?.margin?.bottomToPx(modularWidget.context) ?: 0
            setMargins(left, top, right, bottom)
        }

        sectionView.layoutParams = layoutParams

        return sectionView
    }

    override fun bind(modularWidget: ModularWidget, modularSectionVO: ModularSectionVO<*>, modularWidgetEntity: ModularWidgetEntity) {

        val view = sectionView
        // An unchecked cast that throws ClassCastException for any other section subtype.
        val vo = modularSectionVO as ModularSectionVO.ModularImageTabSectionVO

        bindImageTab(view, vo.data)

        // The tag is set from the original section object after the data is bound.
        view.tag = getSectionTag(modularSectionVO)
    }
}
