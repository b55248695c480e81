/*
 * Sends cart item quantity changes as POST requests to a caller-supplied URL template with its
 * cartItemId placeholder filled in. Both methods build the same request from whichever template
 * they are given.
 */
package com.telvilia.mobile.domain.search.data.datasource.cart

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.common.dto.updatecart.JsonCartItemQuantityUpdateDTO
import io.reactivex.rxjava3.core.Single

class UpdateCartQuantityDataSourceImpl(
    coupangNetwork: CoupangNetwork
) : UpdateCartQuantityDataSource {

    private val network = coupangNetwork

    override fun removeFromCart(templateUrl: String, cartItemId: String): Single<*> {
        // replace substitutes every occurrence of the literal {cartItemId}; a template without it
        // is sent unchanged.
        val url = templateUrl.replace("{cartItemId}", cartItemId)

        // The response is parsed as JsonCartItemQuantityUpdateDTO, and singleOrError fails unless
        // exactly one item arrives.
        return network.post(url, JsonCartItemQuantityUpdateDTO::class.java)
            .observe()
            .singleOrError()
    }

    override fun subtractFromCart(templateUrl: String, cartItemId: String): Single<*> {
        val url = templateUrl.replace("{cartItemId}", cartItemId)

        return network.post(url, JsonCartItemQuantityUpdateDTO::class.java)
            .observe()
            .singleOrError()
    }
}
