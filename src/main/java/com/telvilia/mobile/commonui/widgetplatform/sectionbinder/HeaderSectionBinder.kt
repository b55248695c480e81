/*
 * Turns a header section of a modular widget into a HeaderUnit view. createView sizes the view to
 * match its parent and sets margins from the section's layout params. bind casts the section to
 * its header type and fills the view through bindHeader. It also attaches the section's own click
 * action and logging, lets the title wrap under large font scales, and picks a background color,
 * then tags the view.
 */
package com.telvilia.mobile.commonui.widgetplatform.sectionbinder

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.ViewContextWrapper
import com.telvilia.mobile.commonui.template.bottomToPx
import com.telvilia.mobile.commonui.template.endToPx
import com.telvilia.mobile.commonui.template.startToPx
import com.telvilia.mobile.commonui.template.topToPx
import com.telvilia.mobile.commonui.util.ThrottleClickListener
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget
import com.telvilia.mobile.rds.extension.bindHeader
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.units.HeaderUnit

class HeaderSectionBinder(
    private val dependencies: DependenciesProvider
) : ModularSectionBinder<HeaderUnit>() {

    override fun createView(
        modularWidget: ModularWidget,
        modularSectionVO: ModularSectionVO<*>,
        modularWidgetEntity: ModularWidgetEntity
    ): HeaderUnit {
        val sectionView = HeaderUnit(modularWidget.context)

        // A null layoutParams or margin leaves that side at 0; the start and end values are passed
        // into the left and right slots of setMargins.
        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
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
        // Unchecked cast: any section that is not a ModularHeaderSectionVO throws
        // ClassCastException here.
        val vo = modularSectionVO as ModularSectionVO.ModularHeaderSectionVO
        val data = vo.data

        // The throttled listener reports a click as handled (true) whenever an action is present,
        // even if actionHandlerService is null and nothing runs; with no action it returns false.
        bindHeader(
            view,
            vo = data,
            listener = ThrottleClickListener(doClick = { _, actionVO ->

                if (actionVO != null) {
                    dependencies.actionHandlerService?.handleAction(ViewContextWrapper(modularWidget), actionVO)
                    return@ThrottleClickListener true
                }
                return@ThrottleClickListener false
            })
        )

        // This click action belongs to the whole header view, separate from the item clicks passed
        // to bindHeader; a null data yields null action and logging.
        view.bindClickAction(
            data?.action,
            data?.logging,
            null,
            extensionServiceProvider = RdsExtensionServiceProvider.getInstance()
        )
        // Large font scales let the title wrap over several lines
        if (FontScaleInfoProvider.isLargeFontScale(view.context)) {
            // The height must become WRAP_CONTENT as well, or a multi-line title would be clipped
            // to the fixed height.
            view.titleView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.titleView.setSingleLine(false)
        }
        val backgroundColor = modularWidgetEntity.backgroundColor
        // Colors resolve in three steps: the section style background wins over the entity's
        // backgroundColor, which wins over rds_white; e.g. entity "#000000" with a style
        // background "#FFFFFF" ends up white.
        var defaultColor = if (backgroundColor != null) {
            WidgetUtil.parseColor(backgroundColor)
        } else {
            ContextCompat.getColor(view.context, R.color.rds_white)
        }
        vo.resource?.style?.background?.let {
            defaultColor = WidgetUtil.parseColor(it)
        }
        view.setBackgroundColor(
            defaultColor
        )
        // The tag is set last and comes from the inherited getSectionTag for this section.
        view.tag = getSectionTag(modularSectionVO)
    }
}
