/*
 * Validates the checkout order response. extraData must not be null or empty. When it holds
 * "orderFinishResult", that entry must be a map containing paymentToken, successReturnUrl and
 * failReturnUrl, plus paymentUrl when needPayment is true. A non-map entry throws
 * AbnormalResponseException directly; other gaps go through the root and widget checkers.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.malfunction

import com.telvilia.mobile.common.malfunction.AbnormalResponseException
import com.telvilia.mobile.domain.checkout.dto.CheckoutPageVO

class CheckoutOrderRule : CheckoutAPIRule<CheckoutPageVO> {
    override fun check(data: CheckoutPageVO) {
        val rootChecker = NullOrEmptyRootChecker()
        rootChecker.checkNullOrEmpty(data.extraData, "extraData")

        data.extraData?.let {
            // A missing orderFinishResult is allowed: the elvis return leaves check without
            // reporting anything further.
            val orderFinishResult = it["orderFinishResult"] ?: return

            if (orderFinishResult !is Map<*, *>) {
                throw AbnormalResponseException("root", mapOf("errorType" to "notDict"), mapOf("orderFinishResult" to null))
            }
            val widgetChecker = NullOrEmptyWidgetChecker()
            // These casts require a String or null. A value of another type throws
            // ClassCastException here instead of reaching the checker.
            widgetChecker.checkNullOrEmpty(orderFinishResult["paymentToken"] as String?, "paymentToken")
            widgetChecker.checkNullOrEmpty(orderFinishResult["successReturnUrl"] as String?, "successReturnUrl")
            widgetChecker.checkNullOrEmpty(orderFinishResult["failReturnUrl"] as String?, "failReturnUrl")

            // Only an explicit true requires paymentUrl; false or a missing needPayment skips that
            // check.
            if (orderFinishResult["needPayment"] as Boolean? == true) {
                widgetChecker.checkNullOrEmpty(orderFinishResult["paymentUrl"], "paymentUrl")
            }
        }
    }
}
