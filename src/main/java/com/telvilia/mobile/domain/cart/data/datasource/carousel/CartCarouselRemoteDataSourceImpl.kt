/*
 * Posts a carousel request for a list of cart items and returns the response as an untyped Single.
 * The payload holds one entry per item and is built fresh on each call. The response goes to a
 * CartApiDataHandler set up for DealListVO, with no error logger and no URL.
 */
package com.telvilia.mobile.domain.cart.data.datasource.carousel

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartUrlUtil
import io.reactivex.rxjava3.core.Single

class CartCarouselRemoteDataSourceImpl(
    private val network: CoupangNetwork
) : CartCarouselRemoteDataSource {

    /**
     * An empty list yields a payload whose productsInfo list is empty.
     */
    private fun buildPayload(list: List<CartProductItem>): CarouselRequestPayload {
        val payload = CarouselRequestPayload()
        list.forEach { payload.addRequestParam(it) }
        return payload
    }

    override fun requestCarousel(requestUrl: String, topItems: List<CartProductItem>): Single<*> {
        val url = CartUrlUtil.buildUrlWithParams(network, requestUrl, null)
        return network.post(url, JsonDealList::class.java)
            .r(buildPayload(topItems))
            .k()
            .L0()
            .c(CartApiDataHandler(true, DealListVO::class, null, null))
    }

}
