package com.telvilia.mobile.commonui.widgetplatform.anchor

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.telvilia.front.datamodel.common.definition.action.DisplayAnchoredViewVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TooltipDynamicViewItemVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessTooltipDynamicViewItemVO
import com.telvilia.mobile.commonui.ViewContextWrapper
import com.telvilia.mobile.commonui.util.showBusinessTooltip
import com.telvilia.mobile.commonui.util.showToolTipUsingManager
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget
import com.telvilia.mobile.rds.parts.TooltipV2
import dagger.hilt.android.EntryPointAccessors

/**
 * Any exception in the block is caught and returned as a failed Result. It is logged to
 * crashlytics only when the wrapper's view yields an application context; otherwise it goes
 * unlogged.
 */
fun showAnchoredView(
    wrapper: ViewContextWrapper?,
    displayAnchoredViewVO: DisplayAnchoredViewVO
): Result<Unit> = runCatching {
    // Only TooltipDynamicViewItemVO data goes further. A null wrapper or any other data type
    // returns success without showing anything.
    if (wrapper != null && displayAnchoredViewVO.data is TooltipDynamicViewItemVO) {
        val rootView = wrapper.view.rootView
        // Walk up the parents to the nearest LegoContainerView, stopping at the root view
        var currentView: View? = wrapper.view
        // The walk ends at the root view, or at null when a parent is not a View, so it always
        // terminates even with no LegoContainerView above.
        while (currentView != null && currentView != rootView && currentView !is LegoContainerView) {
            currentView = currentView.parent as? View
        }
        // If the walk stopped at the root or at null, no tooltip is shown.
        if (currentView is LegoContainerView) {
            attachLegoTooltip(currentView, displayAnchoredViewVO)
        }
    }
}.onFailure { throwable ->
    wrapper?.view?.context?.applicationContext?.let { applicationContext ->
        EntryPointAccessors.fromApplication(
            applicationContext,
            CommonModuleEntryPoint::class.java
        ).crashlytics?.logException(throwable)
    }
}

/**
 * Data types other than the two tooltip types are ignored, and a null container does nothing.
 */
fun attachLegoTooltip(
    legoContainerView: LegoContainerView?,
    displayAnchoredViewVO: DisplayAnchoredViewVO
) {
    when (displayAnchoredViewVO.data) {
        is TooltipDynamicViewItemVO -> {
            legoContainerView?.let { showToolTipUsingManager(it, displayAnchoredViewVO) }
        }
        is BusinessTooltipDynamicViewItemVO -> {
            legoContainerView?.let { showBusinessTooltip(it, displayAnchoredViewVO) }
        }
    }
}

fun attachWidgetTooltip(
    modularWidget: ModularWidget?,
    displayAnchoredViewVO: DisplayAnchoredViewVO
) {
    when (displayAnchoredViewVO.data) {
        is TooltipDynamicViewItemVO -> {
            modularWidget?.showAnchoredTooltip(displayAnchoredViewVO)
        }
        is BusinessTooltipDynamicViewItemVO -> {
            modularWidget?.showAnchoredBusinessTooltip(displayAnchoredViewVO)
        }
    }
}

/**
 * 대상 뷰의 윈도우 위치 가져오는 함수
 *
 * @param targetView 위치를 알고자 하는 뷰
 *
 * @return IntArray(x, y). 뷰의 윈도우 위치 시작 정수 쌍(포인트) 좌표
 */
fun getWindowLocation(targetView: View): IntArray {
    val locationInWindow = intArrayOf(0, 0)
    targetView.getLocationInWindow(locationInWindow)
    return locationInWindow
}

fun removeTooltipViews(containerView: FrameLayout) {
    // toList() copies the matches first, so removing views does not change the children sequence
    // while it is being iterated.
    containerView.children.filterIsInstance<TooltipV2>().toList()
        .forEach { tooltip ->
            containerView.removeView(tooltip)
        }
}
