/*
 * Shows a tooltip next to a view inside a ModularWidget, finding that view by a tag equal to
 * anchorId. Business tooltips go through a new BusinessTooltipManager attached to the widget's
 * parent ViewGroup. Plain TooltipV2 tooltips are added straight to the parent FrameLayout and
 * placed after a post on the anchor. Both paths return quietly when the anchor id, anchor view,
 * parent or tooltip data is missing, and show nothing unless the anchor is VISIBLE. Placement uses
 * the anchor's window position relative to the container, plus dp margins converted to pixels.
 */
package com.telvilia.mobile.commonui.widgetplatform.anchor

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.front.datamodel.common.definition.action.CloseTooltipActionVO
import com.telvilia.front.datamodel.common.definition.action.CompositeActionVO
import com.telvilia.front.datamodel.common.definition.action.DisplayAnchoredViewVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TooltipDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO
import com.telvilia.front.datamodel.common.definition.lego.LegoRectVO
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessTooltipDynamicViewItemVO
import com.telvilia.mobile.commonui.business.tooltip.BusinessTooltip
import com.telvilia.mobile.commonui.business.tooltip.BusinessTooltipManager
import com.telvilia.mobile.commonui.business.tooltip.BusinessTooltipUtil.bindTooltip
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.setBackgroundStyle
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget
import com.telvilia.mobile.foundation.util.view.Dp.toPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.TooltipUtil.bindTooltipWithOptions
import com.telvilia.mobile.rds.parts.TooltipV2

/**
 * A new manager is made on each call and must be attached to the container before registerTooltip
 * and show are called.
 */
fun showAnchoredBusinessTooltip(modularWidget: ModularWidget, displayAnchoredViewVO: DisplayAnchoredViewVO) {
    val anchorId = displayAnchoredViewVO.anchorId ?: return
    val anchorView =  modularWidget.findViewWithTag<View>(anchorId) ?: return
    // The data must be a BusinessTooltipDynamicViewItemVO that wraps a TooltipVO; anything else
    // returns early.
    val tooltip = (displayAnchoredViewVO.data as? BusinessTooltipDynamicViewItemVO)?.data as? TooltipVO ?: return

    if (anchorView.visibility == View.VISIBLE) {
        val tooltipManager = BusinessTooltipManager()

        (modularWidget.parent as? ViewGroup)?.let { parentView ->
            val businessTooltipItem = (displayAnchoredViewVO.data as? BusinessTooltipDynamicViewItemVO)
            val businessTooltipId = businessTooltipItem?.id
            val businessTooltipBackgroundVO = businessTooltipItem?.style?.background
            val backgroundColor = businessTooltipBackgroundVO?.backgroundColor
            val scrollBehavior = TooltipNudgeDataVO.ScrollBehavior.HIDE
            // A missing or non-positive duration becomes -1, e.g. 0 gives -1 and 3000 stays 3000.
            val anchorDuration = displayAnchoredViewVO.anchorDuration?.takeIf { it > 0 } ?: -1L

            val margin = displayAnchoredViewVO.layoutParams?.margin
            // These margins are truncated to Int and passed to the manager without dp conversion;
            // a missing value gives 0.
            val marginStart = margin?.start?.toInt() ?: 0
            val marginTop = margin?.top?.toInt() ?: 0

            val tooltipNudgeDataVO = TooltipNudgeDataVO(
                id = businessTooltipId,
                tooltip = tooltip,
                backgroundColor = backgroundColor,
                scrollBehavior = scrollBehavior,
                anchorDuration = anchorDuration.toLong(),
                marginStart = marginStart,
                marginTop = marginTop
            )

            // The manager's container fills the parent so it can place the tooltip anywhere over
            // the widget.
            tooltipManager.attachToContainer(
                parentView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            tooltipManager.registerTooltip(
                context = modularWidget.context,
                tooltipInfo = tooltipNudgeDataVO,
                anchorView = anchorView,
                tooltipBinder = businessTooltipFactory(tooltip, tooltipManager, modularWidget, businessTooltipBackgroundVO),
                null
            )

            tooltipManager.show()
        }
    }
}

fun showAnchoredTooltip(modularWidget: ModularWidget, anchoredViewVO: DisplayAnchoredViewVO) {
    val anchorId = anchoredViewVO.anchorId ?: return
    val anchorView = modularWidget.findViewWithTag<View>(anchorId) ?: return
    // This path requires the widget's parent to be a FrameLayout, because placement relies on
    // FrameLayout gravity and margins.
    val anchorParentContainer = modularWidget.parent as? FrameLayout ?: return
    val tooltipData = (anchoredViewVO.data as? TooltipDynamicViewItemVO)?.data as? TooltipVO ?: return
    val isAnchorViewVisible: Boolean = anchorView.visibility == View.VISIBLE

    if (isAnchorViewVisible) {
        val tooltipV2 = tooltipFactory(tooltipData, anchorParentContainer.context)
        addTooltipToLayout(tooltipV2, anchorView, anchorParentContainer, anchoredViewVO.layoutParams?.margin)
    }
}

private fun addTooltipToLayout(
    tooltip: TooltipV2,
    anchorView: View,
    anchorParentContainer: FrameLayout,
    margin: LegoRectVO?
) {
    // The tooltip is added with wrap-content size and default placement, so it can be measured
    // before its real margins are set.
    val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    anchorParentContainer.addView(tooltip, params)

    // Adjust the tooltip position after it is drawn on the screen.
    anchorView.post {
        // computeTooltipLayoutParams reads the tooltip's width and height, which are zero until
        // the tooltip has been laid out.
        positionTooltip(tooltip, params, anchorView, anchorParentContainer, margin)
    }
}

private fun positionTooltip(
    tooltip: TooltipV2,
    params: FrameLayout.LayoutParams,
    anchorView: View,
    anchorParentContainer: FrameLayout,
    margin: LegoRectVO?
) {
    // Reassigning layoutParams requests a new layout, so the gravity and margins set on params
    // take effect.
    tooltip.layoutParams = computeTooltipLayoutParams(
        tooltip,
        params,
        anchorView,
        anchorParentContainer,
        margin)
}

private val tooltipFactory: (TooltipVO, Context) -> TooltipV2 = { it, context -> it.createTooltipV2(context)}

private val businessTooltipFactory: (TooltipVO, BusinessTooltipManager, ModularWidget, BackgroundVO?) -> BusinessTooltip = { it, tooltipManager, modularWidget, backgroundVo -> it.createBusinessTooltip(tooltipManager, modularWidget, backgroundVo)}

private fun TooltipVO.createBusinessTooltip(tooltipManager: BusinessTooltipManager, modularWidget: ModularWidget, backgroundVo: BackgroundVO?): BusinessTooltip {
    val tooltip = BusinessTooltip.create(modularWidget.context, BusinessTooltip.Style.LARGE_MULTI_LINE)
    tooltip.bindTooltip(this, backgroundVo)
    tooltip.setBackgroundStyle(backgroundVo)
    // Tapping the end icon closes the tooltip through the same manager that showed it.
    tooltip.setEndIconTouchListener { closeTooltipOnEndIconClick(this, tooltipManager, it) }

    return tooltip
}

private fun computeTooltipLayoutParams(
    tooltip: TooltipV2,
    params: FrameLayout.LayoutParams,
    anchorView: View,
    anchorParentContainer: FrameLayout,
    margin: LegoRectVO?
): FrameLayout.LayoutParams {
    // Margins are given in dp and converted to pixels; a missing side gives 0.
    val focusMarginStart =
        margin?.start?.toPixels(anchorParentContainer.context) ?: 0
    val focusMarginEnd =
        margin?.end?.toPixels(anchorParentContainer.context) ?: 0
    val focusMarginTop = margin?.top?.toPixels(anchorParentContainer.context) ?: 0
    val focusMarginBottom =
        margin?.bottom?.toPixels(anchorParentContainer.context) ?: 0

    // Get the window coordinates of the anchor view and its parent container.
    val anchorLocation = anchorView.getWindowLocation()
    val focusLayoutLocation = anchorParentContainer.getWindowLocation()
    // With a TOP arrow, the tooltip sits below the anchor, aligned to the container's end. For
    // example, anchor y 500, container y 100, anchor height 40 and top margin 8 give a top margin
    // of 448.
    if (tooltip.arrowPosition.name == TOP) {
        params.gravity = Gravity.END
        params.setMargins(
            0,
            anchorLocation[1] - focusLayoutLocation[1] + anchorView.height + focusMarginTop,
            focusMarginEnd,
            0
        )
        // The arrow offset is computed from the now-measured widths so the arrow lines up with the
        // anchor.
        tooltip.setArrowOffset(calculateArrowOffset(tooltip, anchorView))
    } else if (tooltip.arrowPosition.name == RIGHT) {
        // With a RIGHT arrow, the tooltip is centered vertically on the anchor: a tooltip 60 high
        // and an anchor 40 high give heightDiff 10, so it starts 10 above the anchor.
        val heightDiff = (tooltip.height - anchorView.height) / 2
        params.gravity = Gravity.END
        // The end margin is the container width minus the anchor's window x, plus the end margin.
        // For example, 1080 - 700 gives 380 before the margin is added.
        params.setMargins(
            0,
            anchorLocation[1] - focusLayoutLocation[1] - heightDiff,
            anchorParentContainer.width - anchorLocation[0] + focusMarginEnd,
            0
        )
    }
    // For any other arrow position, params keep the default wrap-content placement.
    return params
}

/**
 * Calculate the arrow offset based on tooltip and anchor attributes.
 */
private fun calculateArrowOffset(tooltip: TooltipV2, anchorView: View): Int {
    // Horizontal offset to shift the arrow to the middle of the anchor view.
    val start = (tooltip.width - anchorView.width) / 2
    // For example, a tooltip 200 wide over an anchor 40 wide gives an offset of 80; the offset is
    // negative when the anchor is wider than the tooltip.
    return start
}

private fun TooltipVO.createTooltipV2(context: Context): TooltipV2 {
    val tooltip = TooltipV2.createTooltip(context, TooltipV2.Style.SMALL).apply {
        setVisible(true)
    }

    tooltip.bindTooltipWithOptions(this)
    // If the end action is not a CompositeActionVO, the dismiss listener gets null as its action.
    val action = this.endImageAction as? CompositeActionVO
    tooltip.setEndIconTouchListener(
        OnDismissListener(
            action,
            tooltip
        )
    )

    return tooltip
}

/**
 * Only a CloseTooltipActionVO end action removes anything; other action types ignore the tap.
 */
private fun closeTooltipOnEndIconClick(
    tooltipVO: TooltipVO,
    tooltipManager: BusinessTooltipManager,
    view: View
) {
    (tooltipVO.endImageAction as? CloseTooltipActionVO)?.let { closeTooltipActionVO ->
        closeTooltipActionVO.data?.tooltipId.let { tooltipId ->
           tooltipManager.removeTooltip(tooltipId)
        }
    }
}

const val START = "START"
/**
 * These names are compared with the tooltip's arrowPosition enum name when choosing a placement.
 */
const val TOP = "TOP"
const val RIGHT = "RIGHT"
const val BOTTOM = "BOTTOM"
