/*
 * Requests products similar to wish-list items by POSTing the WishSimilarPayload as the body to
 * one fixed modular endpoint. The response is parsed as JsonCartReminderPageDTO and run through
 * CartApiDataHandler to emit a CartFreshRecoVO as a Single.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.JsonCartReminderPageDTO
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.wish.common.dto.WishSimilarPayload
import io.reactivex.rxjava3.core.Single

class CartWishSimilarRemoteDataSourceImpl(
    private val network: CoupangNetwork
) : CartWishSimilarRemoteDataSource {

    /**
     * Unlike the count and delete sources, no A/B flag or member id affects this path.
     */
    override fun getWishSimilarItems(payload: WishSimilarPayload): Single<CartFreshRecoVO> {
        return network.post(PATH_MD_V3_PRODUCTS_WISH_YOU_MAY_LIKE, JsonCartReminderPageDTO::class.java)
            .body(payload)
            .toObservable()
            .L0()
            .compose(CartApiDataHandler<CartFreshRecoVO>(true, CartFreshRecoVO::class, null, null))
    }

    companion object {
        private const val PATH_MD_V3_PRODUCTS_WISH_YOU_MAY_LIKE = "/modular/v1/endpoints/125722/v3/products/wish-list/you-may-like"
    }
}
