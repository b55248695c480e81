/*
 * Gives the payment module its mobile API and payment base URLs. Both are read from the host URL
 * provider on every call, so current host settings always apply.
 */
package com.telvilia.mobile.business.tw.payment.config

import com.telvilia.mobile.common.network.dto.HostUrlsProvider
import com.telvilia.mobile.payment.configuration.IPaymentBaseUrl

class PaymentBaseUrl(private val hostUrlsProvider: HostUrlsProvider) : IPaymentBaseUrl {

    override fun getMobileAPIURL(): String = hostUrlsProvider.hostUrls.mobileApiHttp2Url

    override fun getPaymentURL(): String = hostUrlsProvider.hostUrls.paymentUrl
}
