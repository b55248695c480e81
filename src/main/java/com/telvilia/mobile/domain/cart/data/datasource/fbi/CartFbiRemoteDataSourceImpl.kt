/*
 * Handles three cart requests. addFbiToCart delegates to the cart service, building add-to-cart
 * params in which the product id fills the vendor inventory id, the vendor item id fills the item
 * id, and the version is null. The two widget methods build the URL the same way and post the
 * optional payload. They differ only in response type: a deal list mapped to DealListVO, or an
 * SDUI async widget mapped to SingleUWidgetVO.
 */
package com.telvilia.mobile.domain.cart.data.datasource.fbi

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.product.JsonSduiAsyncWidgetVO
import com.telvilia.mobile.common.dto.product.SingleUWidgetVO
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.cart.dto.vo.CartFbiWidgetRequestPayload
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartUrlUtil
import io.reactivex.rxjava3.core.Single

class CartFbiRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val cartService: ICartService
) : CartFbiRemoteDataSource {

    override fun addFbiToCart(productId: String, vendorItemId: String): Single<*> {
        return cartService.addToCart(
            productId,
            cartService.createAddToCartParams(
                vendorInventoryId = productId,
                itemId = vendorItemId,
                version = null
            ),
            false
        )
    }

    override fun getFbiWidget(requestUrl: String, payload: CartFbiWidgetRequestPayload?): Single<*> {
        // Unlike the coupon sources, these widget calls add no helper headers, and their handler
        // gets no error logger or URL.
        val url = CartUrlUtil.buildUrlWithParams(network, requestUrl, null)
        return network.post(url, JsonDealList::class.java)
            .r(payload)
            .k()
            .L0()
            .c(CartApiDataHandler(true, DealListVO::class, null, null))
    }

    override fun getSduiFbiWidget(requestUrl: String, payload: CartFbiWidgetRequestPayload?): Single<*> {
        val url = CartUrlUtil.buildUrlWithParams(network, requestUrl, null)
        return network.post(url, JsonSduiAsyncWidgetVO::class.java)
            .r(payload)
            .k()
            .L0()
            .c(CartApiDataHandler(true, SingleUWidgetVO::class, null, null))
    }

}
