/*
 * Turns a repayment deep link into a launch of the repayment landing screen, always at the fixed
 * landing path. handleProxy parses the query parameters into mutable fields. handleContext then
 * copies those fields into a RepaymentLandingDTO and starts the screen through
 * RepaymentRemoteIntentBuilder. Any parameter that is missing falls back to 0 or "", so the screen
 * always receives a complete DTO.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.landing

import android.content.Context
import android.content.Intent
import com.telvilia.mobile.common.landing.scheme.SchemeActionWithUriProxy
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.common.deeplink.RepaymentRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.dto.RepaymentLandingDTO
import com.telvilia.mobile.foundation.util.NumberUtil
import javax.inject.Provider

class RepaymentSchemaHandler(private val repaymentRemoteIntentBuilderProvider: Provider<RepaymentRemoteIntentBuilder>,
                             private val resourceWrapper: ResourceWrapper) : SchemeActionWithUriProxy() {
    /**
     * Holds 0 until handleProxy runs, and keeps 0 when the link has no orderId or its value cannot
     * be parsed; checkoutId behaves the same way.
     */
    private var orderId: Long = 0
    private var referrerPage: String? = null
    private var checkoutId: Long = 0
    private var payStatus: String? = null
    private var sourcePage: String = ""
    private val landingPath = REPAYMENT_LANDING_URL

    public override fun handleContext(context: Context) {
        val builder = repaymentRemoteIntentBuilderProvider.get()
        // The title comes from a string resource, not from the link.
        builder.atTitle = resourceWrapper.getString(R.string.checkout_default_intent_title)
        builder.isSchemaUrl = true
        builder.setRepaymentLandingDTO {
            // The lambda runs with the DTO builder as its receiver, so `this` is that builder and
            // the handler has to be named explicitly.
            fillRepaymentLanding(this@RepaymentSchemaHandler, this)
        }

        // With FLAG_ACTIVITY_CLEAR_TOP, if the target screen is already in the task, the screens
        // above it are cleared instead of stacking a second copy on top.
        builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        builder.start(context)
    }

    private fun fillRepaymentLanding(handler: RepaymentSchemaHandler, builder: RepaymentLandingDTO.Builder) {
        with(builder) {
            builder.landingUrl = handler.landingPath
            builder.orderId = handler.orderId
            // The two nullable fields are turned into "" here, so the DTO never receives null,
            // even when handleProxy left payStatus null.
            builder.referrerPage = handler.referrerPage ?: ""
            builder.payStatus = handler.payStatus ?: ""
            builder.checkoutId = handler.checkoutId
            builder.sourcePage = handler.sourcePage
        }
    }

    override fun handleProxy(uri: UriProxy) {
        // An orderId of "abc" or no orderId at all gives the default 0 passed in here.
        orderId = NumberUtil.parseLongOrDefault(uri.getQueryParameter(QUERY_PARAM_ORDER_ID), 0)
        referrerPage = UriProxy.convertParameter(uri.getQueryParameter(QUERY_PARAM_REFERRER_PAGE))
        checkoutId = NumberUtil.parseLongOrDefault(uri.getQueryParameter(QUERY_PARAM_CHECKOUT_ID), 0)
        // Stored as is, possibly null; the null case is resolved in fillRepaymentLanding.
        payStatus = uri.getQueryParameter(QUERY_PARAM_PAY_STATUS)
        sourcePage = uri.getQueryParameter(QUERY_PARAM_SOURCE_PAGE).orEmpty()
    }

    override fun canHandleProxy(uri: UriProxy): Boolean {
        // Every link is accepted, even one with no parameters, and then opens the landing with the
        // defaults.
        return true
    }

    companion object {
        private val QUERY_PARAM_ORDER_ID = "orderId"
        private val QUERY_PARAM_REFERRER_PAGE = "referrerPage"
        private val QUERY_PARAM_PAY_STATUS = "payStatus"
        private val QUERY_PARAM_CHECKOUT_ID = "checkoutId"
        private val QUERY_PARAM_SOURCE_PAGE = "sourcePage"
        private val REPAYMENT_LANDING_URL = "/modular/v1/endpoints/12501/api/repayment/landing"
    }
}
