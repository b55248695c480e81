/*
 * Posts a one-touch payment request to the given URL with the optional parameter map as its body
 * and enables the network option. It returns the decoded JsonOneTouchPurchasePaymentResponseDTO
 * through CheckoutApiDataHandler as a Single.
 */
package com.telvilia.mobile.domain.checkout.data.datasource.onetouch

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.checkout.data.CheckoutApiDataHandler
import com.telvilia.mobile.domain.checkout.dto.JsonOneTouchPurchasePaymentResponseDTO
import io.reactivex.rxjava3.core.Single

class OneTouchOrderRemoteDataSourceImpl(
    private val network: CoupangNetwork
) : OneTouchOrderRemoteDataSource {

    override fun requestOneClickPurchasePayment(
            requestUrl: String,
            parameterMap: Map<*, *>?
    ): Single<JsonOneTouchPurchasePaymentResponseDTO> {
        val request = network.post(requestUrl, JsonOneTouchPurchasePaymentResponseDTO::class.java)
            .setRequestBody(parameterMap)
            .enableOption(true)
            .toObservable()
        // The handler gets false, as in the other one-touch sources, and singleOrError fails the
        // Single if the stream ends empty.
        return request.singleOrError().compose(CheckoutApiDataHandler(false, JsonOneTouchPurchasePaymentResponseDTO::class))
    }

}
