/*
 * Routes RDS actions for the cart. The two cart promotion banner action types go to the screen's
 * Action callback, and every other action is passed to the shared action-handle service from
 * RdsExtensionServiceProvider. The Action interface also declares add-to-cart hooks that the host
 * implements.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util

import android.content.Context

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.cart.ShowBottemSheetOnCartPromotionBannerActionVO
import com.telvilia.mobile.common.dto.cart.ShowBottemSheetOnCartPromotionBannerActionDataVO
import com.telvilia.mobile.common.dto.cart.ViewProductOnCartPromotionBannerActionDataVO
import com.telvilia.mobile.common.dto.cart.ViewProductOnCartPromotionBannerActionVO
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowAddCartErrorMsgViewState
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class CartCommonActionHandler(private val action: Action) : ActionHandleService {
    override fun handleAction(context: Context?, actionVO: ActionVO) {
        if (actionVO is ViewProductOnCartPromotionBannerActionVO) {
            val data = actionVO.getData()
            // If the action carries null data, it is dropped without reaching either the callback
            // or the shared service.
            data?.let { action.onViewProductOnCartPromotionBanner(it) }
        } else if (actionVO is ShowBottemSheetOnCartPromotionBannerActionVO) {
            val data = actionVO.getData()
            data?.let { action.onShowBottomSheetOnCartPromotionBanner(it) }
        } else {
            // The service is looked up on each call, and the cast assumes that whatever is
            // registered under RDS_SERVICE_ACTION_HANDLE implements ActionHandleService.
            val service = RdsExtensionServiceProvider.getInstance().get(RDS_SERVICE_ACTION_HANDLE)
            (service as ActionHandleService).handleAction(context, actionVO)
        }
    }

    interface Action {
        fun handleFbiAddToCartSuccessResult(success: Boolean)

        fun showAddCartSuccessMsg(inProgress: Boolean)

        fun showAddCartErrorMsg(viewState: ShowAddCartErrorMsgViewState)

        fun onViewProductOnCartPromotionBanner(data: ViewProductOnCartPromotionBannerActionDataVO)

        fun onShowBottomSheetOnCartPromotionBanner(data: ShowBottemSheetOnCartPromotionBannerActionDataVO)
    }
}
