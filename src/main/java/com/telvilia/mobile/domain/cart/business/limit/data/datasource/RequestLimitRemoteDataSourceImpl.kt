/*
 * Posts a cart limit request and maps the reply into a CartLimitVO through CartApiDataHandler. The
 * target URL decides the request body. A caller-given detail-page URL is posted to as is, while
 * otherwise a fixed path chosen by cartUrlMigrateUtil gets the selected item IDs and source type
 * as payload.
 */
package com.telvilia.mobile.domain.cart.business.limit.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.business.limit.dto.CartLimitPayLoad
import com.telvilia.mobile.domain.cart.business.limit.dto.CartLimitVO
import com.telvilia.mobile.domain.cart.business.limit.dto.JsonCartLimitDTO
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartUrlUtil

import io.reactivex.rxjava3.core.Single

class RequestLimitRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val cartUrlMigrateUtil: CartUrlMigrateUtil
) : RequestLimitRemoteDataSource {
    override fun getLimitList(reservationIds: List<String>?, sourceType: String?, insufficientDetailPageUrl: String?): Single<CartLimitVO> {
        val payload = CartLimitPayLoad().apply {
            selectedCartItemIds = reservationIds
            this.sourceType = sourceType
        }

        // Null and empty URLs both take the default branch; in this branch the payload is not
        // attached to the request.
        return if (!insufficientDetailPageUrl.isNullOrEmpty()) {
            network.post(CartUrlUtil.buildUrl(network, insufficientDetailPageUrl), JsonCartLimitDTO::class.java)
                .toObservable()
                .L0()
                .c(CartApiDataHandler(true, CartLimitVO::class, null, null))
        } else {
            val limitUrl: String = cartUrlMigrateUtil.choose("/api/cart/v3/healthDetailpage")
            network.post(CartUrlUtil.buildUrl(network, limitUrl), JsonCartLimitDTO::class.java)
                .requestBody(payload)
                .toObservable()
                .L0()
                .c(CartApiDataHandler(true, CartLimitVO::class, null, null))
        }
    }
}
