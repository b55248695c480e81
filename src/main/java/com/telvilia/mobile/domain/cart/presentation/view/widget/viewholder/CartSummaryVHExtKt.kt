/*
 * Draws the carrot banner in a cart section and wires up its click and logs. bindCarrotBanner
 * hides the container unless an exposure presenter exists, its strategy passes and the banner's
 * configured place matches the container's tag. It then paints a gradient background, lays out the
 * flexbox model, installs the click handler and shows the view. The container tag also decides the
 * location written into each exposure and click log schema.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.injectLazy
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.cart.dto.vo.CartCarrotBannerVO
import com.telvilia.mobile.domain.cart.presentation.view.util.CartSummaryPopOutManager
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartCarrotBannerNudgeView
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder
import com.telvilia.mobile.domain.cart.util.addCartIdFromSharedPref
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

internal fun CartSectionViewHolder<*>.bindCarrotBanner(
    vo: CartCarrotBannerVO?,
    carrotBannerContainer: View,
    carrotBannerFlexbox: FlexboxLayout
) {
    // Read at once through value; a null presenter hides the banner.
    val exposurePresenter: ExposurePresenter? = injectLazy(ExposurePresenter::class.java).value

    if (vo == null || exposurePresenter == null || !exposurePresenter.evaluateVo(vo.exposureStrategy)) {
        carrotBannerContainer.setGone()
        return
    }

    // For example, place "bottomSheet" bound into a container not tagged with
    // CartSummaryPopOutManager is hidden, while a null or unknown place passes.
    if (!isCarrotBannerPlaceVisible(vo, carrotBannerContainer.tag)) {
        carrotBannerContainer.setGone()
        return
    }

    // With either part missing, the function returns before setting the background, click handler
    // or logs, and leaves visibility as it stood.
    if (vo.flexBox == null || vo.background == null) {
        return
    }

    val colors = intArrayOf(WidgetUtil.parseColor(vo.background.startColor),
                            WidgetUtil.parseColor(vo.background.endColor))
    // The gradient runs from the start color at bottom-right to the end color at top-left; a null
    // radius gives square corners.
    carrotBannerContainer.background = GradientDrawable(GradientDrawable.Orientation.BR_TL, colors).apply {
        cornerRadius = getItemContext().dpToPxRounded(vo.background.radius ?: 0).toFloat()
        shape = GradientDrawable.RECTANGLE
    }
    carrotBannerFlexbox.applyDataModel(vo.flexBox)

    // On each click, a missing action stops before the action handling, the click log and the
    // visit record.
    ClickHookDispatcher.setOnClickListener(carrotBannerContainer) {
        val action = vo.action ?: return@setOnClickListener
        RdsExtensionServiceProvider.services().get<ActionHandleService>(RDS_SERVICE_ACTION_HANDLE)
            .handleAction(carrotBannerContainer.context, action)
        ComponentLogFacade.sendClickLogs(vo.logging?.applyLoggingLocation(carrotBannerContainer.tag))
        exposurePresenter.recordVisitRetainingEvaluatedResult(vo.exposureStrategy)
    }

    carrotBannerContainer.setVisible()

    // Sent on every bind that gets this far, so rebinding the same banner logs exposure again.
    ComponentLogFacade.sendExposureLogs(vo.logging?.applyLoggingLocation(carrotBannerContainer.tag))
    if (carrotBannerContainer.tag == CartSummaryPopOutManager::class.java) {
        CartCarrotBannerNudgeView.markBottomSheetDismissed(true)
    }
}

/**
 * Changes this LoggingVO in place and returns it. It adds the cart id, then sets "location" on
 * every exposure and click schema: a pop-out tag gives SUMMARY_POPUP, and a null tag gives
 * UNDER_SUBTOTAL.
 */
private fun LoggingVO.applyLoggingLocation(tag: Any?) = apply {
    addCartIdFromSharedPref()

    (loggingBypass?.exposureSchemas.orEmpty() + loggingBypass?.clickSchemas.orEmpty()).forEach {
        it.mandatory["location"] = when (tag) {
            CartSummaryPopOutManager::class.java -> "SUMMARY_POPUP"
            else -> "UNDER_SUBTOTAL"
        }
    }
}

// A container tagged with CartSummaryPopOutManager sits in the summary pop-out; any other tag means under the subtotal.
private fun isCarrotBannerPlaceVisible(
    vo: CartCarrotBannerVO?,
    tag: Any?
) = when (vo?.carrotBannerPlace) {
    "bottomSheet" -> tag == CartSummaryPopOutManager::class.java
    "subTotal" -> tag != CartSummaryPopOutManager::class.java
    "all" -> true
    else -> true
}
