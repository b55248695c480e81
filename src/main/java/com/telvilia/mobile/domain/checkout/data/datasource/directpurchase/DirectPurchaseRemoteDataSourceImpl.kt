/*
 * Sends a direct-purchase POST to the URL the caller supplies, with the optional parameter map as
 * its body, and returns a single response.
 */
package com.telvilia.mobile.domain.checkout.data.datasource.directpurchase

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.checkout.data.CheckoutApiDataHandler
import com.telvilia.mobile.domain.checkout.dto.directpurchase.DirectPurchaseVO
import com.telvilia.mobile.domain.checkout.dto.directpurchase.JsonDirectPurchaseVO
import io.reactivex.rxjava3.core.Single

class DirectPurchaseRemoteDataSourceImpl(
    private val network: CoupangNetwork
) : DirectPurchaseRemoteDataSource {

    override fun requestDirectPurchase(requestUrl: String, param: Map<*, *>?): Single<*> {
        val request = network.post(requestUrl, JsonDirectPurchaseVO::class.java)
            .setRequestBody(param)
            .toObservable()

        // singleOrError fails the Single if the stream ends empty. Unlike this package's other
        // sources, the handler gets true and DirectPurchaseVO, not the JSON type the post decodes
        // into.
        return request.singleOrError()
            .compose(CheckoutApiDataHandler(true, DirectPurchaseVO::class))
    }

}
