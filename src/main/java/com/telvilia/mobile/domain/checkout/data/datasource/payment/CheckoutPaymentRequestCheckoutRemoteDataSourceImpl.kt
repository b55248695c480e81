/*
 * Creates a checkout by POSTing to the given URL with the query parameter list added and no body.
 * It returns the decoded JsonCheckoutDTO through CheckoutApiDataHandler, with the flag false, as a
 * Single.
 */
package com.telvilia.mobile.domain.checkout.data.datasource.payment

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.checkout.data.CheckoutApiDataHandler
import com.telvilia.mobile.domain.checkout.dto.purchase.JsonCheckoutDTO
import io.reactivex.rxjava3.core.Single

class CheckoutPaymentRequestCheckoutRemoteDataSourceImpl(
    private val network: CoupangNetwork
) : CheckoutPaymentRequestCheckoutRemoteDataSource {

    override fun requestCreateCheckout(
            url: String,
            queryParameters: List<*>,
            timeout: Long
    ): Single<JsonCheckoutDTO> {
        val request = network.post(url, JsonCheckoutDTO::class.java)
                .addQueryParameters(queryParameters)
                .toObservable()
        // singleOrError errors if the network stream completes without emitting a value.
        return request.singleOrError().compose(CheckoutApiDataHandler(false, JsonCheckoutDTO::class))
    }

}
