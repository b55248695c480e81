/*
 * Posts two cart recommendation requests through the network client. addFeedItemToCart sends a
 * feed add-cart payload to a formatted URL and maps the response to CartReminderAddCartResp.
 * getAsyncWidget posts an untyped payload to a URL built with no extra params and maps the deal
 * list to DealListVO.
 */
package com.telvilia.mobile.domain.cart.data.datasource.fbi

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.business.interstitial.dto.response.CartReminderAddCartResp
import com.telvilia.mobile.domain.cart.dto.FeedAddCartPayload
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartUrlUtil
import io.reactivex.rxjava3.core.Single

class CartThresholdRecommendationRemoteDataSourceImpl(
    private val network: CoupangNetwork
) : CartThresholdRecommendationRemoteDataSource {

    override fun addFeedItemToCart(
        url: String,
        cartAddPayLoad: FeedAddCartPayload
    ): Single<*> {
        return network.post(CartUrlUtil.formatUrl(network, url), CartReminderAddCartResp::class.java)
            .r(cartAddPayLoad)
            .k()
            .L0()
            .c(CartApiDataHandler(false, CartReminderAddCartResp::class, null, null))
    }

    override fun getAsyncWidget(
        requestUrl: String,
        cartThresholdRecommendationPayload: Any?
    ): Single<*> {
        val url = CartUrlUtil.buildUrlWithParams(network, requestUrl, null)
        return network.post(url, JsonDealList::class.java)
            .r(cartThresholdRecommendationPayload)
            .k()
            .L0()
            .c(CartApiDataHandler(true, DealListVO::class, null, null))
    }
}
