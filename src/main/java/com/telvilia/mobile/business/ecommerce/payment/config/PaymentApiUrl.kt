/*
 * Resolves payment endpoint URLs by reading the payment wrapper held by the model provider on
 * every call. Three getters cast the wrapper's urls to PaymentUrl and read one field each; the
 * management URL comes directly from the wrapper, and the remaining getters return empty strings.
 */
package com.telvilia.mobile.business.ecommerce.payment.config

import com.telvilia.mobile.business.ecommerce.payment.url.PaymentUrl
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider
import com.telvilia.mobile.payment.configuration.IPaymentUrl

internal class PaymentApiUrl(private val rocketPayModelProvider: RocketPayModelProvider) : IPaymentUrl {
    override fun getTheNefariousUnderworldCoven(): String {
        // This throws ClassCastException if urls holds a type other than PaymentUrl; the same
        // applies to the two cast getters below.
        return (rocketPayModelProvider.rocketpayWrapper.urls as PaymentUrl).tnucUrl
    }

    override fun getPaymentManagement(): String {
        return rocketPayModelProvider.rocketpayWrapper.rocketpayManagementLoginUrl
    }

    override fun getLoggingForFailureCheck(): String {
        return (rocketPayModelProvider.rocketpayWrapper.urls as PaymentUrl).loggingFailureCheckUrl
    }

    override fun getPaymentFingerprintActivation(): String {
        return (rocketPayModelProvider.rocketpayWrapper.urls as PaymentUrl).fingerprintActivationUrl
    }

    /**
     * This returns an empty string rather than null, even though the type allows null, and the
     * four getters below do the same.
     */
    override fun getPaymentAPIUrlAddPayment(): String? {
        return ""
    }

    override fun getPayboxUrlDeletePymentMethod(): String? {
        return ""
    }

    override fun getPayboxUrlSetDefaultPaymentMethod(): String? {
        return ""
    }

    override fun getPayboxUrlGetPaymentMethods(): String? {
        return ""
    }

    override fun getPayboxUrlGetPaymentMethodsForMyPage(): String? {
        return ""
    }
}
