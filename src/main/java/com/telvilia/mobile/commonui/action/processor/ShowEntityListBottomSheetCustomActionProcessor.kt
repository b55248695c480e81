/*
 * Opens a similar-product bottom sheet from a remote entity-list action by handing the action and
 * the current entity to a lazily resolved Lego action proxy.
 */
package com.telvilia.mobile.commonui.action.processor

import android.content.Context
import com.telvilia.mobile.common.dto.ShowRdsBottomSheetWithRemoteEntityListVO
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy
import kotlin.Lazy

class ShowEntityListBottomSheetCustomActionProcessor(
    private val legoActionProxy: Lazy<LegoActionProxy?>,
    private val entityProvider: () -> Any?
) : CommonActionProcessor<ShowRdsBottomSheetWithRemoteEntityListVO>() {

    override fun handleAction(context: Context?, actionVO: ShowRdsBottomSheetWithRemoteEntityListVO?) {
        // A null context or action is silently ignored, so nothing opens.
        if (context == null) return
        if (actionVO == null) return

        // With a container set, a fresh action is built from only url, anchorProduct and that
        // container; otherwise the original action passes through unchanged.
        val resolvedActionVO = actionVO.bottomSheetContainerVO?.let {
            ShowRdsBottomSheetWithRemoteEntityListVO(
                url = actionVO.url,
                anchorProduct = actionVO.anchorProduct,
                bottomSheetContainerVO = it
            )
        } ?: actionVO

        // The proxy resolves on first access, and a null proxy skips opening; the provider is
        // queried each time, and a non-LegoProductEntity result is passed as null.
        legoActionProxy.value?.openSimilarProductBottomSheet(
            resolvedActionVO,
            entityProvider() as? LegoProductEntity
        )
    }
}
