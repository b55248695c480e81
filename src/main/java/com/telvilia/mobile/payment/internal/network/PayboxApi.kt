/*
 * Builds payment page URLs by joining a base URL from IPaymentBaseUrl with a path from
 * IPaymentUrl, and sends payment-method requests through a Retrofit service that receives the full
 * endpoint URL on each call. The three page URLs use getPaymentURL, while the four network calls
 * use getMobileAPIURL. The Retrofit service is created on the first network call through
 * PaymentNetwork.createService, so PaymentNetwork.configure must already have run by then.
 */
package com.telvilia.mobile.payment.internal.network

import com.telvilia.mobile.payment.CoupangPayment
import com.telvilia.mobile.payment.configuration.IPaymentBaseUrl
import com.telvilia.mobile.payment.configuration.IPaymentUrl
import com.telvilia.mobile.payment.internal.network.mock.PayboxMockApi
import io.reactivex.rxjava3.core.Observable

class PayboxApi internal constructor(
    private val paymentBaseUrl: IPaymentBaseUrl,
    private val paymentUrl: IPaymentUrl,
) : IPayboxApi {
    /**
     * Kotlin's default lazy is synchronized, so createInternalApi runs at most once per PayboxApi,
     * on the first network call rather than at construction.
     */
    private val internalApi: InternalPayboxApi by lazy { createInternalApi() }

    override fun getAddPaymentUrl(): String {
        // Plain string concatenation adds no separator, so the configured strings must supply it;
        // for example, base "B/" plus path "p" gives "B/p".
        return paymentBaseUrl.getPaymentURL() + paymentUrl.getPaymentAPIUrlAddPayment()
    }

    override fun getPaymentFingerprintActivationUrl(): String {
        return paymentBaseUrl.getPaymentURL() + paymentUrl.getPaymentFingerprintActivation()
    }

    override fun getPaymentManagementUrl(): String {
        return paymentBaseUrl.getPaymentURL() + paymentUrl.getPaymentManagement()
    }

    override fun getPaymentMethodList(
        accessToken: String?,
        memberNo: Long,
        page: Int,
        needMaskingCardNo: Boolean,
        payType: String,
        optionEnabled: Boolean,
        abTest: Long,
    ): Observable<RetrofitResponse<Any>> {
        // The endpoint uses the mobile API host rather than getPaymentURL, and every argument,
        // including a null accessToken, is passed through unchanged.
        return internalApi.getPaymentMethodList(
            paymentBaseUrl.getMobileAPIURL() + paymentUrl.getPayboxUrlGetPaymentMethods(),
            accessToken,
            memberNo,
            page,
            needMaskingCardNo,
            payType,
            optionEnabled,
            abTest,
        )
    }

    override fun getPaymentMethodListForMyCoupang(accessToken: String?): Observable<RetrofitResponse<Any>> {
        return internalApi.getPaymentMethodListForMyCoupang(
            paymentBaseUrl.getMobileAPIURL() + paymentUrl.getPayboxUrlGetPaymentMethodsForMyPage(),
            accessToken,
        )
    }

    override fun changePaymentMethod(userId: Long, serviceToken: String?): Observable<RetrofitResponse<Map<String, Any>>> {
        // The internal call takes serviceToken before userId, the reverse of this method's
        // parameter order.
        return internalApi.changePaymentMethod(
            paymentBaseUrl.getMobileAPIURL() + paymentUrl.getPayboxUrlSetDefaultPaymentMethod(),
            serviceToken,
            userId,
        )
    }

    override fun deletePaymentMethod(userId: Long, serviceToken: String?): Observable<RetrofitResponse<Map<String, Any>>> {
        return internalApi.deletePaymentMethod(
            paymentBaseUrl.getMobileAPIURL() + paymentUrl.getPayboxUrlDeletePymentMethod(),
            serviceToken,
            userId,
        )
    }

    private fun createInternalApi(): InternalPayboxApi {
        // The cast holds because Retrofit.create returns a proxy implementing the class passed in.
        return PaymentNetwork.createService(InternalPayboxApi::class.java) as InternalPayboxApi
    }

    companion object {
        /**
         * Every read returns the same liveApi object.
         */
        val instance: IPayboxApi
            get() = liveApi

        /**
         * Resolved when the companion is first used, so CoupangPayment.instance must already
         * be ready then.
         */
        private val liveApi: IPayboxApi = CoupangPayment.instance.payboxApi

        private val mockApi: IPayboxApi = PayboxMockApi()
    }
}
