/*
 * Sends cart item requests by POSTing to a URL built from a template and unwraps the response into
 * an UpdateCartItemQuantityResultDTO. removeFromCart and updateQuantity follow the same pipeline:
 * substitute the cart item id, post, pass the body through extractResult, and rewrap any failure
 * as ApiErrorException.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.source

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.dto.cart.updatecart.JsonCartItemQuantityUpdateDTO
import com.telvilia.mobile.common.dto.cart.updatecart.UpdateCartItemQuantityResultDTO
import com.telvilia.mobile.common.network.CoupangNetwork
import io.reactivex.rxjava3.core.Single

class CartUpdateQuantityRemoteDataSourceImpl(
    private val network: CoupangNetwork
) : CartUpdateQuantityRemoteDataSource {

    /**
     * Returns rdata only when the code is "RET0000" and rdata is present. Otherwise it throws with
     * the message and code joined by ": ", so a success code with null rdata yields a message
     * ending in ": RET0000".
     */
    private fun extractResult(dto: JsonCartItemQuantityUpdateDTO): UpdateCartItemQuantityResultDTO {
        val result = dto.rdata
        if (dto.getrCode() == "RET0000" && result != null) {
            return result
        }
        throw ApiErrorException("${dto.getrMessage()}: ${dto.getrCode()}")
    }

    override fun removeFromCart(
        templateUrl: String,
        cartItemId: Long,
    ): Single<UpdateCartItemQuantityResultDTO> {
        // Every "{cartItemId}" occurrence becomes the decimal id, so "/cart/{cartItemId}" with 42
        // becomes "/cart/42". A template without the placeholder is posted unchanged.
        val requestUrl = templateUrl
            .replace("{cartItemId}", "$cartItemId")
        return network.post(requestUrl, JsonCartItemQuantityUpdateDTO::class.java)
            .toSingle()
            .map { extractResult(it) }
            .onErrorResumeNext {
                // Every error, including the one thrown by extractResult, is replaced by a new
                // ApiErrorException that keeps only the message text. A null message becomes an
                // empty string.
                Single.error(ApiErrorException(it.message.orEmpty()))
            }
    }

    override fun updateQuantity(
        templateUrl: String,
        cartItemId: Long
    ): Single<UpdateCartItemQuantityResultDTO> {
        val requestUrl = templateUrl
            .replace("{cartItemId}", "$cartItemId")
        return network.post(requestUrl, JsonCartItemQuantityUpdateDTO::class.java)
            .toSingle()
            .map { extractResult(it) }
            .onErrorResumeNext {
                Single.error(ApiErrorException(it.message.orEmpty()))
            }
    }

}
