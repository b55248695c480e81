/*
 * Shows a business tooltip beside a tagged anchor view inside a LegoContainerView, driven by a
 * DisplayAnchoredViewVO. showBusinessTooltip checks the payload step by step, logs each missing
 * piece to crashlytics and returns, then builds nudge data. It attaches a BusinessTooltipManager
 * to the nearest ModularWidget ancestor or the root view, creates the tooltip through
 * tooltipFactory, registers it against the anchor and shows it. createBusinessTooltip keeps one
 * tooltip per container under the R.id.tag_tooltip tag, replacing an earlier one and removing it
 * when the container leaves the window. When exposure ends, an optional follow-up action runs if
 * an A/B flag allows it.
 */
@file:JvmName("BusinessTooltipUtilKt")

package com.telvilia.mobile.commonui.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.action.DisplayAnchoredViewVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessTooltipDynamicViewItemVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.business.tooltip.BusinessTooltip
import com.telvilia.mobile.commonui.business.tooltip.BusinessTooltipManager
import com.telvilia.mobile.commonui.business.tooltip.bindTooltip
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.setBackgroundStyle
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.setGone
import dagger.hilt.EntryPoints

/**
 * Lambda form of createBusinessTooltip, called once per showBusinessTooltip run with the tooltip
 * content, the container and the optional background.
 */
private val tooltipFactory =
    { tooltipVO: TooltipVO, legoContainerView: LegoContainerView, background: BackgroundVO? ->
        createBusinessTooltip(tooltipVO, legoContainerView, background)
    }

private fun createBusinessTooltip(
    tooltipVO: TooltipVO,
    legoContainerView: LegoContainerView,
    background: BackgroundVO?
): BusinessTooltip {
    // A tooltip left from an earlier call on this container is hidden and detached from its parent
    // before the new one replaces it under the same tag.
    var existingTooltip = legoContainerView.getTag(R.id.tag_tooltip) as? BusinessTooltip
    if (existingTooltip != null) {
        existingTooltip.setGone()
        (existingTooltip.parent as? ViewGroup)?.removeView(existingTooltip)
    }

    // When the container's dependencies supply no provider, the shared instance is used;
    // showBusinessTooltip applies the same fallback.
    val rdsExtensionServiceProvider =
        legoContainerView.dependenciesProvider.rdsExtensionServiceProvider
            ?: RdsExtensionServiceProvider.getInstance()
    val tooltip = BusinessTooltip.create(legoContainerView.context, BusinessTooltip.Style.LARGE_MULTI_LINE).apply {
        bindTooltip(this, tooltipVO, background)
        setBackgroundStyle(background)
        // The end icon listener gets the provider, the content's endImageAction and this tooltip
        // itself.
        endIconTouchListener = OnBusinessTooltipDismissListener(
                rdsExtensionServiceProvider,
                tooltipVO.endImageAction,
                this
            )
    }

    // The tag lets the next call find and remove this tooltip. The detach listener hides and
    // detaches the tooltip, clears the tag and then unregisters itself, so it runs at most once
    // per tooltip.
    legoContainerView.setTag(R.id.tag_tooltip, tooltip)
    legoContainerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            tooltip.setGone()
            (tooltip.parent as? ViewGroup)?.removeView(tooltip)
            legoContainerView.setTag(R.id.tag_tooltip, null)
            legoContainerView.removeOnAttachStateChangeListener(this)
        }
    })

    return tooltip
}

// Nearest ModularWidget ancestor, or the root view when there is none.
private fun findModularParent(view: LegoContainerView): ViewGroup {
    val fallbackViewGroup = view.rootView
    var viewGroup: ViewGroup? = view.parent as? ViewGroup
    // The walk stops on reaching the root view, so the root is returned as the fallback when no
    // ModularWidget lies between the container and it.
    while (viewGroup != null && viewGroup != fallbackViewGroup) {
        if (viewGroup is ModularWidget) {
            return viewGroup
        }

        viewGroup = viewGroup.parent as? ViewGroup
    }

    return fallbackViewGroup as ViewGroup
}

fun showBusinessTooltip(legoContainerView: LegoContainerView, anchoredViewVO: DisplayAnchoredViewVO) {
    // crashlytics comes from the Hilt entry point on the application context, because this
    // top-level function has no injected fields.
    val crashlytics = EntryPoints.get(
        legoContainerView.context.applicationContext,
        CommonModuleEntryPoint::class.java
    ).crashlytics
    // The guards run in order: data type, tooltip content, anchor id, then lookup of the anchor
    // view by that tag inside the container. Each failure logs an IllegalArgumentException and
    // shows nothing.
    val itemVO = anchoredViewVO.data as? BusinessTooltipDynamicViewItemVO ?: run {
        crashlytics.logException(IllegalArgumentException("data is null or not type of BusinessTooltipDynamicViewItemVO"))
        return
    }
    val tooltipVO = itemVO.data ?: run {
        crashlytics.logException(IllegalArgumentException("dynamicViewItemVO.data is null"))
        return
    }
    val anchorTag = anchoredViewVO.anchorId ?: run {
        crashlytics.logException(IllegalArgumentException("anchorId is null"))
        return
    }
    val anchorView = legoContainerView.findViewWithTag<View>(anchorTag) ?: run {
        crashlytics.logException(IllegalArgumentException("anchor view couldn't be found"))
        return
    }
    // Only a VISIBLE anchor gets a tooltip; INVISIBLE or GONE anchors reach the log in the else
    // branch.
    if (anchorView.visibility == View.VISIBLE) {
        val modularParent = findModularParent(legoContainerView)
        val rdsExtensionServiceProvider =
            legoContainerView.dependenciesProvider.rdsExtensionServiceProvider
                ?: RdsExtensionServiceProvider.getInstance()
        // A fresh manager per call; the closed-tooltip subscription and the final show both act on
        // this instance.
        val businessTooltipManager = BusinessTooltipManager()
        // exposeDuration keeps a positive anchorDuration (3000 stays 3000) and turns 0 or a
        // negative value into -1. Offsets come from margin start and top truncated to Int, 0 when
        // absent.
        val nudgeData = TooltipNudgeDataVO(
            id = itemVO.id,
            content = tooltipVO,
            tooltipColor = itemVO.style?.background?.backgroundColor,
            scrollBehavior = TooltipNudgeDataVO.ScrollBehavior.HIDE,
            exposeDuration = anchoredViewVO.anchorDuration.takeIf { it > 0 } ?: -1,
            onActionAfterExposureListener = { context: Context ->
                handleActionAfterAnchorDuration(anchoredViewVO, rdsExtensionServiceProvider, context)
            },
            offsetX = anchoredViewVO.layoutParams?.margin?.start?.toInt() ?: 0,
            offsetY = anchoredViewVO.layoutParams?.margin?.top?.toInt() ?: 0
        )

        // Remove the tooltip once it has been closed elsewhere.
        legoContainerView.dependenciesProvider.tooltipStateProxy
            ?.observeClosedTooltips()
            ?.map { closedIds -> closedIds.contains(itemVO.id) }
            ?.filter { it }
            ?.subscribe(
                { businessTooltipManager.removeTooltip(itemVO.id) },
                { crashlytics.logException(it) },
                {}
            )

        // The manager is attached to the chosen parent, filling it in both dimensions, before the
        // tooltip is registered against the anchor.
        businessTooltipManager.attachToContainer(
            modularParent,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        val tooltip = tooltipFactory(tooltipVO, legoContainerView, itemVO.style?.background)
        businessTooltipManager.registerTooltip(
            legoContainerView.context,
            nudgeData,
            anchorView,
            tooltip,
            null
        )
        // View tracking of the tooltip happens only under its A/B flag, before the tooltip is
        // shown.
        if (CommonABTestMap.isTooltipViewTrackingEnabled()) {
            legoContainerView.trackView(tooltip)
        }
        businessTooltipManager.show()
    } else {
        crashlytics.logException(IllegalArgumentException("anchor view is not visible"))
    }
}

/**
 * Called when exposure ends; does nothing unless the A/B flag is on and actionAfterAnchorDuration
 * is set, otherwise it passes the action to the RDS action-handle service.
 */
private fun handleActionAfterAnchorDuration(
    vo: DisplayAnchoredViewVO,
    rdsExtensionServiceProvider: RdsExtensionServiceProvider,
    context: Context
) {
    if (CommonABTestMap.isActionAfterAnchorDurationEnabled()) {
        vo.actionAfterAnchorDuration?.let { action ->
            rdsExtensionServiceProvider
                .get(RDS_SERVICE_ACTION_HANDLE)
                .handleAction(context, action)
        }
    }
}
