/*
 * Deletes one cart item by POSTing to an item-specific deletion endpoint and returns the single
 * response without CartApiDataHandler. The path template passes through chooseMigrateUrl and then
 * buildFormattedUrl, with the item id as an extra argument. The caller's interceptor and a
 * CartValidateInterceptor keyed by that id are both attached.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.data.legacy.CartRequestValidator
import com.telvilia.mobile.domain.cart.data.legacy.CartValidateInterceptor
import com.telvilia.mobile.domain.cart.dto.JsonCartDeleteItemDTO
import com.telvilia.mobile.domain.cart.dto.vo.RequestDeleteCartItemParamsVO
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

class DeleteItemRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val requestValidator: CartRequestValidator,
    private val cartNetworkHelper: CartNetworkHelper
) : DeleteItemRemoteDataSource {

    override fun invoke(
        cartItemId: Long,
        interceptor: Interceptor?,
        requestDeleteCartItemVO: RequestDeleteCartItemParamsVO?
    ): Single<*> {
        // For example, id 42 is passed as the string "42", and the validator key becomes
        // "delete_42".
        val formattedUrl = cartNetworkHelper.buildFormattedUrl(
            network,
            cartNetworkHelper.chooseMigrateUrl(GATEWAY_API_DELETE_ITEM),
            cartItemId.toString()
        )

        return network.post(formattedUrl, JsonCartDeleteItemDTO::class.java)
            .setBody(requestDeleteCartItemVO)
            .interceptor(interceptor)
            .interceptor(CartValidateInterceptor("delete_$cartItemId", requestValidator))
            .observe()
            .singleOrError()
    }

    companion object {
        /**
         * Holds a {cartItemId:long} placeholder; the id is supplied separately as a string when
         * the URL is built.
         */
        private const val GATEWAY_API_DELETE_ITEM = "/api/cart/v2/items/{cartItemId:long}/deletions"
    }
}
