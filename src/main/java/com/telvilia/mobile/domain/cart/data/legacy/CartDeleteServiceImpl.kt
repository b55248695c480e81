/*
 * Deletes a single cart item by posting to a cart-item deletion URL and returns the result as an
 * RxJava Single. The request carries any non-null interceptors, and the response is checked by its
 * result code. Only an accepted response triggers a refresh of the cart and subscription counts.
 */
package com.telvilia.mobile.domain.cart.data.legacy

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.common.service.CartDeleteService
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.cart.util.CartUrlUtil
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Single

class CartDeleteServiceImpl(
    private val cartUrlMigrateUtil: CartUrlMigrateUtil,
    private val network: CoupangNetwork,
    private val cartService: ICartService
) : CartDeleteService {

    /**
     * Wraps the network call's observable stream in a Single, so the stream must emit exactly one
     * response for the Single to succeed.
     */
    private fun createDeleteSingle(cartItemId: Long, interceptors: List<Interceptor>): Single<CartDeleteService.JsonDeleteCartVO> =
        Single.fromObservable(postWithInterceptors(buildDeleteUrl(cartItemId), interceptors).observe())

    /**
     * The path template goes through the migration chooser before the item id is formatted into
     * it.
     */
    private fun buildDeleteUrl(cartItemId: Long): String =
        CartUrlUtil.buildFormattedUrl(
            network,
            cartUrlMigrateUtil.choose("/api/cart/v2/items/{cartItemId:long}/deletions"),
            cartItemId.toString()
        )

    private fun postWithInterceptors(url: String, interceptors: List<Interceptor>): Network<CartDeleteService.JsonDeleteCartVO> =
        network.post(url, CartDeleteService.JsonDeleteCartVO::class.java).addInterceptors(interceptors)

    private fun validateResponse(vo: CartDeleteService.JsonDeleteCartVO): CartDeleteService.JsonDeleteCartVO {
        // Any code other than the two listed ones becomes an UnknownException, and throwing inside
        // map turns the Single into an error.
        return when (vo.getrCode()) {
            "RET0000" -> vo
            "RET31416" -> throw ICartService.CartOverwriteException(vo.getrMessage())
            else -> throw ICartService.UnknownException()
        }
    }

    /**
     * Null interceptors from the vararg are dropped. The count refresh in doOnSuccess runs only
     * after validateResponse accepts the response, so rejected codes skip it.
     */
    override fun deleteFromCart(cartItemId: Long, vararg interceptors: Interceptor?): Single<CartDeleteService.JsonDeleteCartVO> =
        createDeleteSingle(cartItemId, interceptors.filterNotNull())
            .map(::validateResponse)
            .doOnSuccess { cartService.requestCartCountAndSubscriptionCount() }
}
