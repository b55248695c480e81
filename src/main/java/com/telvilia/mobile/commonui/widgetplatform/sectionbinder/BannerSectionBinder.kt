/*
 * Binds a banner section of a modular widget. createView builds a Banner that fills its parent and
 * carries the section's margins. bind then pushes the banner data into that view and tags it, so
 * the section can be found again by tag.
 */
package com.telvilia.mobile.commonui.widgetplatform.sectionbinder

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.template.bottomToPx
import com.telvilia.mobile.commonui.template.endToPx
import com.telvilia.mobile.commonui.template.startToPx
import com.telvilia.mobile.commonui.template.topToPx
import com.telvilia.mobile.commonui.widgetplatform.Banner
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget

class BannerSectionBinder : ModularSectionBinder<Banner>() {

    override fun createView(
        modularWidget: ModularWidget,
        modularSectionVO: ModularSectionVO<*>,
        modularWidgetEntity: ModularWidgetEntity
    ): Banner {
        val context = modularWidget.context

        return Banner.create(context).apply {
            // Each side is converted to pixels on its own and falls back to 0 when the section has
            // no layout params or margin, e.g. a margin with only a top value gives margins of 0,
            // top, 0, 0.
            layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                val margin = modularSectionVO.layoutParams?.margin
                val start = margin?.startToPx(context) ?: 0
                val top = margin?.topToPx(context) ?: 0
                val end = margin?.endToPx(context) ?: 0
                val bottom = margin?.bottomToPx(context) ?: 0
                setMargins(start, top, end, bottom)
            }
        }
    }

    override fun bind(
        modularWidget: ModularWidget,
        modularSectionVO: ModularSectionVO<*>,
        modularWidgetEntity: ModularWidgetEntity
    ) {
        // Needs sectionView to have been set from createView before this call, and the section to
        // be a ModularBannerSectionVO. Otherwise the !! or the cast throws.
        sectionView!!.bind(
            (modularSectionVO as ModularSectionVO.ModularBannerSectionVO).data
        )
        sectionView!!.tag = getSectionTag(modularSectionVO)
    }
}
