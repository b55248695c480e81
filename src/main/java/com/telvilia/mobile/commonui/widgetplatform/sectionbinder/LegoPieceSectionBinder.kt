/*
 * Creates and binds the view for a Lego piece section inside a modular widget. createView needs
 * lego layout data and builds a LegoSectionView with margins. bind passes the section data to that
 * view and tags it so other binders can find it later.
 */
package com.telvilia.mobile.commonui.widgetplatform.sectionbinder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.template.bottomToPx
import com.telvilia.mobile.commonui.template.endToPx
import com.telvilia.mobile.commonui.template.startToPx
import com.telvilia.mobile.commonui.template.topToPx
import com.telvilia.mobile.commonui.widget.commonlist.template.LegoSectionView
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widgetplatform.HorizontalScrollObserverForImpressionLogging
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget

class LegoPieceSectionBinder(private val dependenciesProvider: DependenciesProvider) : ModularSectionBinder<LegoSectionView>(), HorizontalScrollObserverForImpressionLogging {
    /**
     * The section must be a LegoPieceSectionVO, or the cast throws. Null data skips binding, but
     * the tag is still set.
     */
    override fun bind(modularWidget: ModularWidget, modularSectionVO: ModularSectionVO<*>, modularWidgetEntity: ModularWidgetEntity) {
        val view = sectionView as LegoSectionView
        (modularSectionVO as ModularSectionVO.LegoPieceSectionVO).data?.also { view.bindWidget(it, modularWidget, modularSectionVO, modularWidgetEntity) }
        view.tag = getSectionTag(modularSectionVO)
    }

    /**
     * The tag is tagId followed by the data's hash code. For example, tagId "lego" with hash 42
     * gives "lego42", and null data appends "null". ImageTextTabSectionBinder rebuilds this tag to
     * remove a lego section.
     */
    override fun getSectionTag(modularSectionVO: ModularSectionVO<*>): String {
        return modularSectionVO.tagId + modularSectionVO.data?.hashCode().toString()
    }

    override fun createView(modularWidget: ModularWidget, modularSectionVO: ModularSectionVO<*>, modularWidgetEntity: ModularWidgetEntity): LegoSectionView {
        modularSectionVO as ModularSectionVO.LegoPieceSectionVO
        val legoData = modularSectionVO.data
        // A missing layout stops view creation with IllegalStateException instead of producing an
        // empty view.
        val layout = legoData?.layout ?: throw IllegalStateException("Modular Widget: Lego section with no lego data")
        with(modularWidget.context) {
            val view = LegoSectionView(this, layout, dependenciesProvider, legoData)
            val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Each margin side is converted to pixels with the widget context, and is 0 when the
            // section has no margin.
            layoutParams.setMargins(
                modularSectionVO.layoutParams?.margin?.let { it.startToPx(this) } ?: 0,
                modularSectionVO.layoutParams?.margin?.let { it.topToPx(this) } ?: 0,
                modularSectionVO.layoutParams?.margin?.let { it.endToPx(this) } ?: 0,
                modularSectionVO.layoutParams?.margin?.let { it.bottomToPx(this) } ?: 0
            )
            view.layoutParams = layoutParams
            return view
        }
    }
}
