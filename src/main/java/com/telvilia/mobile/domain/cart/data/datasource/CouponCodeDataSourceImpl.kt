/*
 * POSTs a coupon code redemption to the given URL and exposes the single response, passed through
 * CartApiDataHandler without an error logger or URL.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.dto.CartRedeemCouponDTO
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler

import io.reactivex.rxjava3.core.Single

class CouponCodeDataSourceImpl(
    private val network: CoupangNetwork
) : CouponCodeDataSource {

    override fun addCouponCode(
        url: String,
        payload: RequestPaginationParams.RedeemCouponCodePayload?
    ): Single<*> {
        // The payload may be null and goes to setBody as is; the URL is used unformatted.
        return network.post(url, CartRedeemCouponDTO::class.java)
            .setBody(payload)
            .observe().singleOrError()
            .compose(CartApiDataHandler(false, CartRedeemCouponDTO::class, null, null))
    }
}
