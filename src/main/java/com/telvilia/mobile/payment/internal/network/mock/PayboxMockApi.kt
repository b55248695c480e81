/*
 * Provides an IPayboxApi implementation in the mock package with the same method set as the real
 * interface, so it can be passed wherever an IPayboxApi is expected. The three URL getters return
 * String, and the list, change and delete calls are typed as Observable streams of
 * RetrofitResponse.
 */
package com.telvilia.mobile.payment.internal.network.mock

import com.telvilia.mobile.payment.internal.network.IPayboxApi
import com.telvilia.mobile.payment.internal.network.RetrofitResponse

import io.reactivex.rxjava3.core.Observable

/**
 * Turns off the IDE's spell-check warnings for the identifiers in this class.
 */
@Suppress("SpellCheckingInspection")
class PayboxMockApi : IPayboxApi {

    override fun getAddPaymentUrl(): String =
        TODO("Not yet implemented")

    override fun getPaymentManagementUrl(): String =
        TODO("Not yet implemented")

    override fun getPaymentFingerprintActivationUrl(): String =
        TODO("Not yet implemented")

    override fun getPaymentMethodList(
        sid: String?,
        providerType: Long,
        flattenInvoiceable: Int,
        mustIncludePayco: Boolean,
        payType: String,
        includeSaveCard: Boolean,
        cacheTimeStamp: Long
    ): Observable<RetrofitResponse<Any>> {
        TODO("Not yet implemented")
    }

    override fun getPaymentMethodListForMyCoupang(sid: String?): Observable<RetrofitResponse<Any>> =
        TODO("Not yet implemented")

    override fun changePaymentMethod(paymentMethodId: Long, body: String?): Observable<RetrofitResponse<Map<String, Any>>> =
        TODO("Not yet implemented")

    override fun deletePaymentMethod(paymentMethodId: Long, body: String?): Observable<RetrofitResponse<Map<String, Any>>> =
        TODO("Not yet implemented")
}
