/*
 * Exposes the mobile API and mobile web base URLs, reading both from the payment wrapper at each
 * call. A changed wrapper value is therefore returned without rebuilding this object.
 */
package com.telvilia.mobile.business.ecommerce.payment.config

import com.telvilia.mobile.payment.common.module.RocketPayModelProvider
import com.telvilia.mobile.payment.configuration.IPaymentBaseUrl

internal class PaymentBaseUrl(private val rocketPayModelProvider: RocketPayModelProvider) : IPaymentBaseUrl {
    override fun getMobileAPIURL(): String {
        return rocketPayModelProvider.rocketpayWrapper.rocketpayMobileApiSslUrl;
    }

    override fun getPaymentURL(): String {
        return rocketPayModelProvider.rocketpayWrapper.rocketpayMobileWebUrl;
    }
}
