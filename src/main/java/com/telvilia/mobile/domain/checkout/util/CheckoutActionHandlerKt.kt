/*
 * Builds an extension service provider with CheckoutActionHandler registered as its action-handle
 * service. It also supplies the extension that posts a checkout web page URL to the
 * activity-scoped CheckoutWebviewEvent bus.
 */
@file:JvmName("CheckoutActionHandlerKt")

package com.telvilia.mobile.domain.checkout.util

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.router.MoveToCheckoutWebPageRouterVO
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider

/**
 * Created once, when this file's top-level properties are first initialized.
 */
val provider = RdsCustomExtensionServiceProvider()
        .also { it.putService(RDS_SERVICE_ACTION_HANDLE, CheckoutActionHandler) }

fun ActionVO.loadCheckoutWebPage(context: Context) {
    if (data is MoveToCheckoutWebPageRouterVO) {
        LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent::class.java, ActivityUtil.getActivityHashCode(context))
                .loadWebPage()
                .postValue(((data as MoveToCheckoutWebPageRouterVO).data)?.url ?: "")
    }
}
