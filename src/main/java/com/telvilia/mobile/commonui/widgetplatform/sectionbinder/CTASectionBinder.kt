/*
 * Shows a call-to-action section of a modular widget as a large filled blue ContainerButton.
 * attachSection looks for a button already in the widget with the section's tag. It reuses that
 * button, or creates one and inserts it with margins, and in both cases calls bind. bind fills the
 * button from the section data, sets the tag and sends clicks to the action handler service.
 */
package com.telvilia.mobile.commonui.widgetplatform.sectionbinder

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.template.bottomToPx
import com.telvilia.mobile.commonui.template.endToPx
import com.telvilia.mobile.commonui.template.startToPx
import com.telvilia.mobile.commonui.template.topToPx
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.units.gnbbar.base.Components

class CTASectionBinder(
    private val dependenciesProvider: DependenciesProvider
) : ModularSectionBinder<ContainerButton>() {

    override fun createView(
        modularWidget: ModularWidget,
        modularSectionVO: ModularSectionVO<*>,
        modularWidgetEntity: ModularWidgetEntity
    ): ContainerButton {
        val context = modularWidget.context
        // No layout params are set here; attachSection supplies them when it adds the view.
        return ContainerButton.create(context, ContainerButton.Style.FILL_BLUE_LARGE)
    }

    override fun bind(
        modularWidget: ModularWidget,
        modularSectionVO: ModularSectionVO<*>,
        modularWidgetEntity: ModularWidgetEntity
    ) {
        bindContainerButton(
            sectionView!!,
            (modularSectionVO as ModularSectionVO.ModularCTASectionVO).data,
            onClickListener = clickListener
        )
        sectionView!!.tag = getSectionTag(modularSectionVO)
    }

    override fun attachSection(
        modularWidget: ModularWidget,
        modularWidgetEntity: ModularWidgetEntity,
        modularSectionVO: ModularSectionVO<*>,
        index: Int?
    ): String {
        // bind sets this same tag, so a second attachSection for the same section finds the
        // existing button and rebinds it instead of adding a duplicate.
        val sectionTag = getSectionTag(modularSectionVO)
        val ctaButton = modularWidget.findViewWithTag<ContainerButton>(sectionTag)
        if (ctaButton == null) {
            sectionView = createView(modularWidget, modularSectionVO, modularWidgetEntity)
            // A null index appends the button after the widget's last child.
            modularWidget.addView(
                sectionView!!,
                index ?: modularWidget.childCount,
                ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    val context = modularWidget.context
                    val margin = modularSectionVO.layoutParams?.margin
                    // Missing sides default to 16dp start, 8dp top, 16dp end and 16dp bottom. The
                    // defaults are converted with Components.context, while explicit margins use
                    // the widget's context.
                    val start = margin?.startToPx(context) ?: 16.dpToPixels(Components.context)
                    val top = margin?.topToPx(context) ?: 8.dpToPixels(Components.context)
                    val end = margin?.endToPx(context) ?: 16.dpToPixels(Components.context)
                    val bottom = margin?.bottomToPx(context) ?: 16.dpToPixels(Components.context)
                    setMargins(start, top, end, bottom)
                }
            )
        } else {
            sectionView = ctaButton
        }

        // Runs on both paths, so a reused button also gets fresh data and its tag.
        bind(modularWidget, modularSectionVO, modularWidgetEntity)
        return sectionTag
    }

    /**
     * Returns false when the clicked item carries no action. Otherwise it returns true, even when
     * actionHandlerService is null and no action is run.
     */
    private val clickListener: OnClickListener = OnClickListener { view: View, action: ActionVO<*>? ->
        if (action == null) {
            return@OnClickListener false
        } else {
            dependenciesProvider.actionHandlerService?.handleAction(view.context, action)
        }
        return@OnClickListener true
    }
}
