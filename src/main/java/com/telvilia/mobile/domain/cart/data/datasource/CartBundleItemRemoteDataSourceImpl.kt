/*
 * Removes an item from a bundle by posting the item's cart item id, vendor item id and bundle id
 * to the formatted delete URL. It maps the response itself rather than through CartApiDataHandler,
 * emitting rdata on success and an error otherwise.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.JsonCartRemoveBundleItemDTO
import com.telvilia.mobile.domain.cart.util.CartUrlUtil
import io.reactivex.rxjava3.core.Single

class CartBundleItemRemoteDataSourceImpl(
    private val network: CoupangNetwork
) : CartBundleItemRemoteDataSource {
    override fun deleteBundleItem(
        cartItem: CartProductItem,
        deleteBundleItemUrl: String
    ): Single<*> {
        // An empty URL fails at once, without making a request.
        if (deleteBundleItemUrl.isEmpty())
            return Single.error<Any>(Exception("deleteBundleItemUrl is empty"))

        val formattedUrl = CartUrlUtil.buildApiUrl(network, deleteBundleItemUrl, null)
        val payLoad = mutableMapOf(
            "cartItemId" to cartItem.cartItemId,
            "vendorItemId" to cartItem.vendorItemId,
            "bundleId" to cartItem.bundleId
        )

        return network.post(formattedUrl, JsonCartRemoveBundleItemDTO::class.java)
            .setBody(payLoad)
            .observe()
            .L0()
            .flatMap { dto: JsonCartRemoveBundleItemDTO ->
                val data = dto.rdata

                // Both the success flag and a non-null rdata are needed; if either is missing, the
                // server message becomes an ApiErrorException.
                if (dto.isSuccess && data != null) {
                    Single.just(data)
                } else {
                    val message = dto.getrMessage()
                    Single.error(ApiErrorException(message))
                }
            }
    }
}
