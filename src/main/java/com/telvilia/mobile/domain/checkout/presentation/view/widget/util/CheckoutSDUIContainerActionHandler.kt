/*
 * Turns two checkout-specific server-driven UI actions into events on a per-activity event bus,
 * and hands anything else to a next handler. The init block links that next handler, taken from
 * the RDS extension service registry. handleOwnAction returns true only for
 * CheckoutWowDiscountBottomSheetActionVO and CheckoutWowCardDiscountClickActionVO, and false for
 * every other action.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.util

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.rds.renderengine.event.UActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.asUActionHandler
import com.telvilia.mobile.domain.checkout.dto.WowCardNudgeType
import com.telvilia.mobile.domain.checkout.dto.action.CheckoutWowCardDiscountClickActionVO
import com.telvilia.mobile.domain.checkout.dto.action.CheckoutWowDiscountBottomSheetActionVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class CheckoutSDUIContainerActionHandler : UActionHandler() {

    init {
        // The next handler is looked up by the RDS_SERVICE_ACTION_HANDLE key, and the cast is to a
        // nullable type, so a missing entry gives null instead of throwing.
        setNext(
            (RdsExtensionServiceProvider.getServices()[RDS_SERVICE_ACTION_HANDLE] as ActionHandleService?).asUActionHandler()
        )
    }

    override fun handleOwnAction(context: Context?, actionVO: ActionVO): Boolean {
        return when (actionVO) {
            is CheckoutWowDiscountBottomSheetActionVO -> {
                // The event is keyed by class and by the hash code of the context's activity, so
                // the value reaches only observers registered under that same activity.
                val event = LiveDataBus.getInstance().getEvent(
                    CheckoutBizEvent::class.java,
                    ActivityUtil.getActivityHashCode(context)
                ) as CheckoutBizEvent
                // The action's data is passed unchanged as the bottom sheet content.
                event.showInfoBottomSheet().postValue(actionVO.data)
                true
            }
            is CheckoutWowCardDiscountClickActionVO -> {
                // If the action has no data or no type, it falls back to the issuance nudge.
                val type = actionVO.data?.type ?: WowCardNudgeType.WOW_CARD_ISSUANCE_NUDGE
                val event = LiveDataBus.getInstance().getEvent(
                    CheckoutExtBizEvent::class.java,
                    ActivityUtil.getActivityHashCode(context)
                ) as CheckoutExtBizEvent
                event.clickIssueWowCardFixedAmountWidget().postValue(type)
                true
            }
            else -> false
        }
    }
}
