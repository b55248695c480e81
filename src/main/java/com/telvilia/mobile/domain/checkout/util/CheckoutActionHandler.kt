/*
 * Routes actions from server-driven UI into checkout-specific handling. Scheme actions become
 * CheckoutSchemaData posted on the CheckoutBizEvent bus scoped to the current activity's hash
 * code. Router actions whose data is a MoveToCheckoutWebPageRouterVO load a checkout web page.
 * Every other action, including other router actions, goes to CommonActionHandler.
 */
package com.telvilia.mobile.domain.checkout.util

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.rds.action.CheckoutSchemeActionVO
import com.telvilia.mobile.common.dto.router.MoveToCheckoutWebPageRouterVO
import com.telvilia.mobile.common.dto.router.RouterActionVO
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPref
import com.telvilia.mobile.domain.checkout.dto.CheckoutSchemaData
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.rds.extension.service.ActionHandleService

object CheckoutActionHandler : ActionHandleService {

    override fun handleAction(context: Context?, actionVO: ActionVO) {
        // Without a context no activity-scoped event can be found, so the action is dropped
        // silently.
        context ?: return

        return when (actionVO) {
            is CheckoutSchemeActionVO -> handleSchemeAction(context, actionVO)
            is RouterActionVO -> handleRouterAction(context, actionVO)
            else -> CommonActionHandler.dispatchAction(context, actionVO)
        }
    }

    private fun handleRouterAction(context: Context, vo: RouterActionVO) {
        // loadCheckoutWebPage repeats this type check itself, so it stays a no-op if called with
        // other data.
        if (vo.data is MoveToCheckoutWebPageRouterVO) {
            vo.loadCheckoutWebPage(context)
        } else {
            CommonActionHandler.dispatchAction(context, vo)
        }
    }

    private fun handleSchemeAction(context: Context, vo: CheckoutSchemeActionVO) {
        // A null data payload posts nothing and leaves the shared preference unchanged.
        vo.data?.let { data ->
            LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(context))
                .handleCheckoutSchema()
                .postValue(
                        CheckoutSchemaData(
                                data.scheme,
                                null
                        )
                )
            // This is a substring match on the scheme, so any scheme text containing payBoxSwitch
            // sets the installment tooltip exposed count to 3 after the event is posted.
            if (data.scheme?.contains("payBoxSwitch") == true) {
                CheckoutSharedPref.setInstallmentTooltipExposedCount(3)
            }
        }
    }
}
