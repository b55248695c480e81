/*
 * Serves buy-later data from the cart page state held in the pagination local data source: badge
 * images, activity badge order and selected cart item ids. getLanding packs the selected ids and
 * the page context into a landing payload and sends it to the remote data source with the URL.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.data.datasource.buylater.CartBuyLaterRemoteDataSource
import com.telvilia.mobile.domain.cart.dto.vo.CartBuyLaterDTO
import com.telvilia.mobile.domain.cart.dto.vo.RequestParams

import io.reactivex.rxjava3.core.Single

class CartBuyLaterRepositoryImpl(
    private val buyLaterRemoteDataSource: CartBuyLaterRemoteDataSource,
    private val localDataSource: CartPaginationLocalDataSource
) : CartBuyLaterRepository {

    override val badgeInfo: Map<String, ImageVO>?
        get() = localDataSource.badgeImages

    override val badgeOrder: Array<String>?
        get() = localDataSource.cartPageVO?.activityBadgeOrder

    override fun getLanding(url: String): Single<CartBuyLaterDTO> {
        // Both values are read when the payload is built, so the request carries the selection at
        // call time.
        val payload = RequestParams.BuyLaterPopupLandingPayload(
            localDataSource.selectedCartItemIdList,
            localDataSource.cartPageVO?.pageContext
        )
        return buyLaterRemoteDataSource.getLanding(url, payload)
    }

    override fun getSelectItemsId(): Set<String>? = localDataSource.selectedCartItemIdList
}
