/*
 * Checks checkout and order page responses against injected rules and logs any violation. validate
 * picks a rule by pageType, the rule's check throws AbnormalResponseException on an abnormal
 * response, and reportException passes that exception, the request URL and, for POST requests, the
 * JSON body to the ValidationLogger under the "checkout" category.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.malfunction

import com.telvilia.mobile.common.malfunction.AbnormalResponseException
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidator
import com.telvilia.mobile.common.malfunction.EcommerceValidationEntry
import com.telvilia.mobile.common.malfunction.ValidationLogger
import com.telvilia.mobile.domain.checkout.dto.CheckoutPageVO
import com.telvilia.mobile.network.HttpMethod
import com.telvilia.mobile.network.HttpRequestVO
import com.google.gson.Gson

class CheckoutValidationEntry(
    private val validationLogger: ValidationLogger,
    private val checkoutPageRule: CheckoutPageRule,
    private val orderPageRule: CheckoutOrderRule
) : EcommerceValidationEntry {
    override fun validate(
        validator: EcommerceAbnormalApiValidator,
        domain: String,
        response: Any?,
        request: HttpRequestVO,
        isSearchPage: Boolean,
        pageType: String?
    ) {
        // Requests without a URL are skipped entirely, so no rule runs and nothing is logged.
        request.url ?: return
        // Any other pageType, or a response that is not a CheckoutPageVO, passes with no check.
        // Both page types take the same response type and differ only in the rule applied.
        when (pageType) {
            "checkout" -> if (response is CheckoutPageVO)
                validateCheckout(request, response)
            "order" -> if (response is CheckoutPageVO)
                validateOrder(request, response)
        }
    }

    /**
     * The Gson instance is built on first use, so none is created until a failure is reported.
     */
    val gson: Gson by lazy { createGson() }
    private fun createGson() = Gson()

    private fun validateCheckout(request: HttpRequestVO, response: CheckoutPageVO) {
        try {
            // Only AbnormalResponseException is caught, so any other exception from the rule
            // reaches the caller.
            checkoutPageRule.check(response)
        } catch (e: AbnormalResponseException) {
            reportException(request, e)
        }
    }

    private fun validateOrder(request: HttpRequestVO, response: CheckoutPageVO) {
        try {
            orderPageRule.check(response)
        } catch (e: AbnormalResponseException) {
            reportException(request, e)
        }
    }

    private fun reportException(
        request: HttpRequestVO,
        exception: AbnormalResponseException
    ) {
        // Only a POST with a body carries request data. Other requests are logged with null
        // requestData.
        val requestData = if (request.method == HttpMethod.POST && request.body != null) {
            gson.toJson(request.body)
        } else {
            null
        }

        validationLogger.logException(
            category = "checkout",
            requestUrl = request.url,
            requestData = requestData,
            exception = exception
        )
    }
}
