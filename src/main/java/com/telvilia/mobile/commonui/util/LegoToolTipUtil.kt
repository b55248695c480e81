/*
 * Shows a tooltip anchored to a tagged view inside a LegoContainerView, driven by a
 * DisplayAnchoredViewVO. showToolTipUsingManager first checks the request and stops at the first
 * problem, logging it to crashlytics. It then uses the exposure manager to decide whether the
 * tooltip may appear. If it may, it builds a TooltipNudgeDataVO and a TooltipV2 view through the
 * factory, then hands both to the tooltip manager. The manager is attached to the container found
 * by findTooltipContainer or to the lego view itself. Closed-tooltip events from the tooltip state
 * proxy hide the tooltip again by its id.
 */
package com.telvilia.mobile.commonui.util

import android.view.View
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.action.DisplayAnchoredViewVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TooltipDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.common.exposurestrategy.StringCondition
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widgetplatform.anchor.OnDismissListenerLego
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.bindTooltipWithOptions
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.parts.TooltipV2
import dagger.hilt.EntryPoints

private fun createLegoTooltip(
    tooltipVO: TooltipVO,
    legoContainerView: LegoContainerView,
): TooltipV2{
    // Uses the lego view's own service provider when it has one, and the shared instance
    // otherwise, so click and dismiss handling use the same provider.
    val serviceProvider: RdsExtensionServiceProvider = legoContainerView.dependenciesProvider.rdsExtensionServiceProvider
        ?: RdsExtensionServiceProvider.getInstance()
    val tooltip: TooltipV2 = TooltipV2.createTooltip(legoContainerView.context, TooltipV2.Style.SMALL);
    tooltip.setVisible(true)
    tooltip.bindTooltipWithOptions(tooltipVO);

    // Binds the tooltip's action and logging to taps on the whole tooltip, using the provider
    // chosen above.
    tooltip.bindClickAction(tooltipVO.action, tooltipVO.logging, null, extensionServiceProvider = serviceProvider)

    // Touches on the end icon go to OnDismissListenerLego, which gets the endImageAction and this
    // tooltip.
    val onEndIconClickListener = OnDismissListenerLego(serviceProvider, tooltipVO.endImageAction, tooltip)

    tooltip.endIconTouchListener = onEndIconClickListener;
    return tooltip
}

/**
 * Used by showToolTipUsingManager to build the tooltip view; the second parameter is the lego
 * view, not just a context.
 */
private val tooltipFactory: (tooltipVO: TooltipVO, legoContainerView: LegoContainerView) -> TooltipV2 = { tooltipVO, contextView ->
    createLegoTooltip(tooltipVO, contextView)
}

/**
 * Walks up from the lego view's parent until it finds a ViewGroup whose tag equals the
 * tooltip-container tag string, or until it reaches the root view or a non-ViewGroup parent.
 */
private fun findTooltipContainer(lego: LegoContainerView): ViewGroup {
    // 기본값은 LegoContainerView 자체
    var container: ViewGroup = lego
    val rootView: View = lego.rootView
    val tag = lego.context.getString(R.string.tag_tooltip_container_view)
    var parent: ViewGroup? = lego.parent as? ViewGroup
    while (parent != null && parent != rootView && parent.tag != tag) {
        parent = parent?.parent as? ViewGroup
    }
    // The loop can also stop at the root view or at null, so the tag is checked again here; only a
    // matching ancestor replaces the default.
    if (parent != null && parent.tag == tag) {
        container = parent
    }
    return container
}

fun showToolTipUsingManager(
    legoContainerView: LegoContainerView,
    displayAnchoredViewVO: DisplayAnchoredViewVO,
) {
    // Each check below logs an IllegalArgumentException and returns early, so a bad request shows
    // nothing and does not throw.
    val evicator = EntryPoints.get(
        legoContainerView.context.applicationContext,
        CommonModuleEntryPoint::class.java
    )
    val crashlytics = evicator.getCrashlytics()
    val anchorId = displayAnchoredViewVO.anchorId
    if (anchorId == null) {
        val exception = IllegalArgumentException("anchorId is null")
        crashlytics.logException(exception)
        return
    }
    // The anchor is looked up by tag within this lego view's subtree, using anchorId as the tag.
    val anchor = legoContainerView.findViewWithTag<View>(anchorId)
    if (anchor == null) {
        val exception = IllegalArgumentException("anchor view couldn't be found")
        crashlytics.logException(exception)
        return
    }
    // The feature control chooses between searching for a tagged ancestor and using the lego view
    // itself as the container.
    val tooltipContainer = FeatureControl.runFeature(
        "SPE-9318",
        { findTooltipContainer(legoContainerView) },
        {legoContainerView }
    )
    val dynamicViewItemVO = (displayAnchoredViewVO.data as? TooltipDynamicViewItemVO) ?: run {
        val exception = IllegalArgumentException("data is null or not type of TooltipDynamicViewItemVO")
        crashlytics.logException(exception)
        return
    }
    if (anchor.visibility != View.VISIBLE) {
        val exception = IllegalArgumentException("anchor view is not visible")
        crashlytics.logException(exception)
        return
    }
    val dynamicView = dynamicViewItemVO.data ?: run {
        val exception = IllegalArgumentException("dynamicViewItemVO.data is null")
        crashlytics.logException(exception)
        return
    }

    val legoExposureManager = EntryPoints.get(
        legoContainerView.context.applicationContext,
        CommonModuleEntryPoint::class.java
    ).legoExposureManager
    val tooltipManager = EntryPoints.get(
        legoContainerView.context.applicationContext,
        CommonUiModuleEntryPoint::class.java
    ).tooltipManager
    val exposureStrategy = dynamicViewItemVO.exposureStrategy
    // Copies the strategy into ExposureStrategyVO and parses the exposure and reset conditions
    // with StringCondition.from; with no strategy this is null.
    val exposureStrategyVO = exposureStrategy?.let { vo ->
        ExposureStrategyVO(
            id = vo.id,
            hidingOnError = vo.hidingOnError,
            exposureCondition = vo.exposureCondition?.let { StringCondition.from(it) },
            resetCondition = vo.resetCondition?.let { StringCondition.from(it) }
        )
    }

    // With no strategy the tooltip is always shown; otherwise the exposure manager's evaluation
    // decides.
    val exposed = exposureStrategy == null || legoExposureManager.evaluate(exposureStrategy)

    if (exposed) {
        // A duration of zero or less becomes -1 (0 → -1, 3000 → 3000), and a missing margin
        // becomes 0, with fractional margins truncated by toInt.
        val tooltipVo = TooltipNudgeDataVO(
            id = dynamicViewItemVO.id,
            view = dynamicView,
            scrollBehavior = TooltipNudgeDataVO.ScrollBehavior.SCROLL,
            exposureStrategy = exposureStrategyVO,
            duration = displayAnchoredViewVO.anchorDuration.takeIf { it > 0 } ?: -1,
            anchorMarginStart = displayAnchoredViewVO.layoutParams?.margin?.start?.toInt() ?: 0,
            anchorMarginTop = displayAnchoredViewVO.layoutParams?.margin?.top?.toInt() ?: 0
        )
        // Hides this tooltip whenever an emitted set of closed ids contains its id; errors are
        // logged. Nothing is subscribed when there is no proxy.
        legoContainerView.dependenciesProvider.tooltipStateProxy?.observeClosedTooltips()
            ?.map { toClose -> toClose.contains(dynamicViewItemVO.id) }
            ?.filter { it == true }?.subscribe(
                { tooltipManager.hideTooltip(dynamicViewItemVO.id) }, { crashlytics.logException(it) }, { })
        // The manager is attached to the container with MATCH_PARENT size before the tooltip is
        // created and shown, so it covers the whole container.
        tooltipContainer.let { container ->
            tooltipManager.attach(
                container, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            val tooltip = tooltipFactory(dynamicView, legoContainerView)
            tooltipManager.createTooltip(legoContainerView.context, tooltipVo, anchor, tooltip)
            tooltipManager.show()

            // The tooltip view is passed to view tracking only when the tracking A/B test is
            // enabled.
            if (CommonABTestMap.isLegoTooltipTrackingEnabled()) {
                legoContainerView.trackView(tooltip)
            }
        }
    }
}
