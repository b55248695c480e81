/*
 * Exchanges a checkout token by POSTing the given request as the body to a fixed endpoint and
 * returning the parsed JsonCheckoutTokenVO.
 */
package com.telvilia.mobile.domain.checkout.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.checkout.dto.CheckoutTokenRequest
import com.telvilia.mobile.domain.checkout.dto.JsonCheckoutTokenVO
import io.reactivex.rxjava3.core.Single

class CheckoutTokenRemoteDataSourceImpl(
    private val network: CoupangNetwork
) : CheckoutTokenRemoteDataSource {

    companion object

    override fun requestCheckoutToken(request: CheckoutTokenRequest): Single<JsonCheckoutTokenVO> {
        // singleOrError makes the Single fail if the network stream ends without a value or emits
        // more than one.
        return network.post("/modular/v1/endpoints/12959/api/v1/token/exchange", JsonCheckoutTokenVO::class.java)
            .body(request)
            .toObservable()
            .singleOrError()
    }
}
