/*
 * Sends checkout success and failure counters to one standard-metric endpoint as GET requests. The
 * metricType is the action's actionGroup plus Success or Failure. Callers pass either a
 * CheckoutAction, or an action name that is resolved case-insensitively against the enum. Callers
 * may also pass extra parameters, which are sent along with the metricType.
 */
package com.telvilia.mobile.domain.checkout.util

import com.telvilia.mobile.common.module.ComponentHolder
import java.util.AbstractMap

object CheckoutMalfunctionReporter {

        const val KEY_PAY_TYPE = "payType"
        const val PAGE_PAY_BOX = "paybox"

        /**
         * Matches against the action field, not actionGroup, ignoring case, so payresult resolves
         * to PAY_RESULT. A null or unmatched name gives null.
         */
        private fun findCheckoutAction(actionName: String?): CheckoutAction? {
                if (actionName == null) return null
                return CheckoutAction.values().find {
                        it.action.equals(
                                actionName,
                                ignoreCase = true
                        )
                }
        }

        @JvmStatic
        fun reportSuccessWithParams(
                checkoutAction: CheckoutAction,
                pathParameters: MutableList<MutableMap.MutableEntry<String, Any>>
        ) {
                // For PAY_CHECK this sends metricType paySuccess along with the caller's
                // parameters.
                sendMetricWithParams(
                        "${checkoutAction.actionGroup}Success",
                        pathParameters
                )
        }

        private fun sendMetric(metricType: String) {
                // The request is built and executed on the calling thread, and its response is not
                // read.
                ComponentHolder.getCoupangNetwork().get(
                                "/modular/v1/endpoints/651/api/count/standardMetric",
                                Any::class.java
                        ).addParameter("metricType", metricType)
                        .build().execute()
        }

        private fun sendMetricWithParams(
                metricType: String,
                list: MutableList<MutableMap.MutableEntry<String, Any>>
        ) {
                // Inserts metricType as the first entry of the caller's own list, so the list is
                // changed after the call, and reusing it adds a second metricType entry.
                list.add(
                        0,
                        AbstractMap.SimpleEntry(
                                "metricType",
                                metricType
                        )
                )

                ComponentHolder.getCoupangNetwork()
                        .get(
                                "/modular/v1/endpoints/651/api/count/standardMetric",
                                Any::class.java
                        ).addParameters(list)
                        .build().execute()
        }

        @JvmStatic
        fun reportFailureWithParams(
                checkoutAction: CheckoutAction,
                pathParameters: MutableList<MutableMap.MutableEntry<String, Any>>
        ) {
                sendFailureMetricWithParams(
                        checkoutAction,
                        pathParameters
                )
        }

        fun sendFailureMetric(checkoutAction: CheckoutAction) {
                sendMetric("${checkoutAction.actionGroup}Failure")
        }

        fun sendFailureMetricWithParams(
                checkoutAction: CheckoutAction,
                pathParameters: MutableList<MutableMap.MutableEntry<String, Any>>
        ) {
                sendMetricWithParams(
                        "${checkoutAction.actionGroup}Failure",
                        pathParameters
                )
        }

        fun sendSuccessMetric(checkoutAction: CheckoutAction) {
                sendMetric("${checkoutAction.actionGroup}Success")
        }

        /**
         * An unknown or null name returns early through the elvis, so nothing is sent and no error
         * is raised.
         */
        fun reportSuccessByName(actionName: String?) {
                sendSuccessMetric(
                        findCheckoutAction(actionName) ?: return
                )
        }

        fun reportFailure(checkoutAction: CheckoutAction) {
                sendFailureMetric(checkoutAction)
        }

        /**
         * Same lookup as reportSuccessByName, sending the Failure metric when a name matches.
         */
        fun reportFailureByName(actionName: String?) {
                reportFailure(
                        findCheckoutAction(actionName) ?: return
                )
        }

        /**
         * Several actions share a group, so PAY_PAGE, PAY_CHECK and PAY_RESULT all report to the
         * same pay counters. PAYMENT_METHOD_CHANGE_PAGE and PAYMENT_METHOD_CHANGE_RESULT also
         * share one group.
         */
        enum class CheckoutAction(val action: String, val actionGroup: String) {
                DIRECT_CHECKOUT("directCheckout", "directCheckout"),
                DIRECT_CHECKOUT_REDIRECT("directCheckoutRedirect", "directCheckout"),
                NORMAL_CHECKOUT("checkout", "checkout"),
                ADDRESS_CHANGE_PAGE("addressChangePage", "addressChange"),
                PAYMENT_METHOD_CHANGE_PAGE("paymentMethodChangePage", "paymentMethodChange"),
                PAY_PAGE("payPage", "pay"),
                PAY_CHECK("payCheck", "pay"),
                PAY_RESULT("payResult", "pay"),
                PAYMENT_METHOD_CHANGE_RESULT("paymentMethodChangeResult", "paymentMethodChange")
        }

}
