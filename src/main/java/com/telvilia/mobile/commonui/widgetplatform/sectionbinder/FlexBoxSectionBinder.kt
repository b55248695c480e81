/*
 * Builds a FlexboxLayout section for a modular widget in two steps: createSectionView makes the
 * view, and bindSection fills it. createSectionView sizes the view MATCH_PARENT in both
 * directions, with margins taken from the section's layout params. bindSection works on the
 * inherited sectionView, not on a new view. It fills the layout from the flex box data and tags
 * it, so the view can later be found with findViewWithTag.
 */
package com.telvilia.mobile.commonui.widgetplatform.sectionbinder

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.template.bottomPx
import com.telvilia.mobile.commonui.template.leftPx
import com.telvilia.mobile.commonui.template.rightPx
import com.telvilia.mobile.commonui.template.topPx
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDynamicFlexBox
import com.google.android.flexbox.FlexboxLayout

class FlexBoxSectionBinder : ModularSectionBinder<FlexboxLayout>() {

    override fun bindSection(
        modularWidget: ModularWidget,
        modularSectionVO: ModularSectionVO,
        modularWidgetEntity: ModularWidgetEntity
    ) {
        sectionView.apply {
            // The unchecked cast throws ClassCastException if this binder gets any section type
            // other than ModularRdsFlexBoxSectionVO.
            bindDynamicFlexBox((modularSectionVO as ModularSectionVO.ModularRdsFlexBoxSectionVO).data)
            tag = modularSectionVO.tagFor()
        }
    }

    override fun createSectionView(
        modularWidget: ModularWidget,
        modularSectionVO: ModularSectionVO,
        modularWidgetEntity: ModularWidgetEntity
    ): FlexboxLayout {
        return FlexboxLayout(modularWidget.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                // Each side falls back to 0 px on its own, so a missing layoutParams, a missing
                // margin or a null side value all give a zero margin on that side.
                setMargins(
                    modularSectionVO.layoutParams?.margin?.leftPx(modularWidget.context) ?: 0,
                    modularSectionVO.layoutParams?.margin?.topPx(modularWidget.context) ?: 0,
                    modularSectionVO.layoutParams?.margin?.rightPx(modularWidget.context) ?: 0,
                    modularSectionVO.layoutParams?.margin?.bottomPx(modularWidget.context) ?: 0
                )
            }
        }
    }
}
