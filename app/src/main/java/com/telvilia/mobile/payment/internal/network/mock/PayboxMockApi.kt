package com.telvilia.mobile.payment.internal.network.mock

import com.telvilia.mobile.payment.internal.network.IPayboxApi
import com.telvilia.mobile.payment.internal.network.RetrofitResponse
import com.telvilia.mobile.payment.vo.response.PaymentMethodListResVo
import com.telvilia.mobile.payment.vo.response.PaymentMethodWrapperResVo

import io.reactivex.rxjava3.core.Observable

/**
 * Every member throws NotImplementedError, including the three URL getters when they are read.
 */
@Suppress("SpellCheckingInspection")
class PayboxMockApi : IPayboxApi {

    override val addPaymentUrl: String
        get() = TODO("Not yet implemented")

    override val paymentManagementUrl: String
        get() = TODO("Not yet implemented")

    override val paymentFingerprintActivationUrl: String
        get() = TODO("Not yet implemented")

    override fun getPaymentMethodList(
        sid: String?,
        providerType: Long,
        flattenInvoiceable: Int,
        mustIncludePayco: Boolean,
        payType: String,
        includeSaveCard: Boolean,
        cacheTimeStamp: Long
    ): Observable<RetrofitResponse<PaymentMethodListResVo>> {
        TODO("Not yet implemented")
    }

    override fun getPaymentMethodListForMyCoupang(sid: String?): Observable<RetrofitResponse<List<PaymentMethodWrapperResVo>>> =
        TODO("Not yet implemented")

    override fun changePaymentMethod(paymentMethodId: Long, body: String?): Observable<RetrofitResponse<Unit>> =
        TODO("Not yet implemented")

    override fun deletePaymentMethod(paymentMethodId: Long, body: String?): Observable<RetrofitResponse<Unit>> =
        TODO("Not yet implemented")
}
