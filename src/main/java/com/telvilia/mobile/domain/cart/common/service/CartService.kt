/*
 * Adds a product to the cart over the network and updates local cart state on success. addToCart
 * builds a Network request to the product's add URL, wraps it as a Single, checks the response
 * code and unwraps the CartResponseDTO. On success it then stores the sid, asks the handler to
 * refresh counts, saves the badge count, flags the cart as changed and dispatches a "cart.refresh"
 * web event. createCartRequestParams builds the parameter list that addToCart expects, reading the
 * stored sid. The data store and handler come lazily from ModuleManager on first use.
 */
package com.telvilia.mobile.domain.cart.common.service

import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO
import com.telvilia.mobile.domain.cart.common.dto.JsonAddCartVO
import com.telvilia.mobile.domain.cart.common.module.CartDataStore
import com.telvilia.mobile.domain.cart.common.module.CartHandler
import com.telvilia.mobile.domain.cart.common.module.CartModule
import com.telvilia.mobile.domain.notification.common.badge.BadgeSharedPref
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.Single
import java.util.AbstractMap

object CartService {

    /**
     * Each of the two lazies calls ModuleManager.get on its own the first time it is read.
     */
    private val cartHandlerLazy by lazy { ModuleManager.get(CartModule.CART_MODEL_PROVIDER).getCartHandler() }
    private val cartDataStoreLazy by lazy { ModuleManager.get(CartModule.CART_MODEL_PROVIDER).getCartDataStore() }

    private fun buildAddToCartSingle(
        productId: String,
        requestParams: List<Map.Entry<String, String?>>,
        interceptors: List<Interceptor<*>>
    ): Single<JsonAddCartVO> {
        // The productId is inserted as given, so "123" becomes "/v3/cart/products/123/add".
        val url = String.format("/v3/cart/products/%s/add", productId)
        // Single.fromObservable fails if the observable completes without an item or emits more
        // than one.
        return Single.fromObservable(addToCartInternal(url, requestParams, interceptors).buildObservable())
    }

    private fun addToCartInternal(
        url: String,
        params: List<Map.Entry<String, String?>>,
        interceptors: List<Interceptor<*>>
    ): Network<JsonAddCartVO> = Network
        .create(url, JsonAddCartVO::class.java)
        .setHeaders(NetworkUtil.getCommonHeaders())
        .setParams(params)
        .setInterceptors(interceptors)

    /**
     * Only "RET0000" passes. "RET31416" becomes CartOverwriteException with the server message,
     * and any other code, including null, becomes UnknownException.
     */
    private fun ensureSuccess(resp: JsonAddCartVO): JsonAddCartVO {
        if ("RET0000" == resp.getrCode()) {
            return resp
        }

        if ("RET31416" == resp.getrCode()) {
            throw CartOverwriteException(resp.getrMessage())
        }

        throw UnknownException()
    }

    /**
     * A null or differently typed rdata makes the cast throw, which also ends the Single in error.
     */
    private fun extractCartResponse(resp: JsonAddCartVO): CartResponseDTO =
        ensureSuccess(resp).rdata as CartResponseDTO

    private fun onAddToCartSuccess(dto: CartResponseDTO) {
        val sid = dto.sid
        // When sid is null, storing it and the count request are skipped, but the badge count,
        // changed flag and refresh event still happen.
        if (sid != null) {
            getCartDataStore().setSid(sid)
            // The handler is nullable, so the count refresh is silently skipped when none is
            // provided.
            getCartHandler()?.requestCartCountAndSubscriptionCount(sid)
        }
        BadgeSharedPref.setCartCount(dto.cartItemCount)
        getCartDataStore().setCartItemChanged(true)
        dispatchRefreshEvent()
    }

    /**
     * Exceptions from ensureSuccess or the cast reach subscribers as onError and bypass
     * onAddToCartSuccess.
     */
    @JvmStatic
    fun addToCart(
        productId: String,
        requestParams: List<Map.Entry<String, String?>>,
        vararg interceptors: Interceptor<*>
    ): Single<CartResponseDTO> =
        buildAddToCartSingle(productId, requestParams, interceptors.toList())
            .map(::extractCartResponse)
            .doOnSuccess(::onAddToCartSuccess)

    private fun getCartDataStore(): CartDataStore = cartDataStoreLazy

    private fun getCartHandler(): CartHandler? = cartHandlerLazy

    private fun dispatchRefreshEvent() {
        // The event carries no payload, only its name and the current time in milliseconds.
        val event = WebEvent("cart.refresh", null, System.currentTimeMillis())
        WebEventManager.getInstance().dispatch(event)
    }

    /**
     * Overrides message so the server's rMessage is exposed to catchers.
     */
    class CartOverwriteException(override val message: String?) : Exception()

    class UnknownException : Exception()

    /**
     * With defaults, ("P1", "V9") yields type=PRODUCT, options="V9:1", coupangSrl=P1 and the
     * stored sid, with no referrer entry.
     */
    @JvmStatic
    @JvmOverloads
    fun createCartRequestParams(
        productId: String,
        vendorItemId: String,
        referrer: String? = null,
        count: Int = 1,
        type: String = "PRODUCT"
    ): List<Map.Entry<String, String?>> =
        ArrayList<Map.Entry<String, String?>>().apply {
            add(AbstractMap.SimpleEntry("type", type))
            add(AbstractMap.SimpleEntry("options", String.format("%s:%s", vendorItemId, count.toString())))
            add(AbstractMap.SimpleEntry("coupangSrl", productId))
            /**
             * This entry is added even when the stored value is null.
             */
            add(AbstractMap.SimpleEntry("sid", getCartDataStore()?.getSid()))
            /**
             * The referrer entry appears only when a referrer is given.
             */
            referrer?.let { add(AbstractMap.SimpleEntry("referrer", it)) }
        }
}
