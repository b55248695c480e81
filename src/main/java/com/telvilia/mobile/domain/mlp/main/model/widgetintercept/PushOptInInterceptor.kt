/*
 * Decides whether the push opt-in widget is intercepted, based on whether an opt-in reminder is
 * still due and on the marketing and notification settings.
 */
package com.telvilia.mobile.domain.mlp.main.model.widgetintercept

import com.telvilia.mobile.domain.mlp.common.MlpContext
import com.telvilia.mobile.domain.mlp.entity.MlpPushOptInEntity
import com.telvilia.mobile.domain.mlp.model.OptInManager

/**
 * 设置消息推送框拦截器
 */
open class PushOptInInterceptor : DefaultSpecialWidgetInterceptor<MlpPushOptInEntity?>() {

    override fun shouldIntercept(widget: MlpPushOptInEntity?): Boolean {
        // 如果已设置过选项，则无需弹框
        if (!OptInManager.shouldRemindOptIn()) return true
        // The opt-in is recorded before the widget is checked, so even a null widget sets it,
        // which then returns false.
        OptInManager.setOptIn(true)
        if (widget?.marketingOptIn != "on" || MlpContext.entryPoint?.pushBehavior?.isNotificationEnabled() != true) {
            return false
        }
        return true
    }
}
