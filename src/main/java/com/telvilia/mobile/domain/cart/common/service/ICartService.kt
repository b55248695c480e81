/*
 * Declares the cart service contract: building add-to-cart parameters as key/value entries,
 * posting them to a URL as a Single of the cart response, and refreshing the cart count. The
 * entries that initRequestParams returns have the same type that addToCart takes, so one can be
 * passed straight to the other.
 */
package com.telvilia.mobile.domain.cart.common.service

import com.telvilia.mobile.common.dto.cart.JsonCartItemVO
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Single

interface ICartService {

    /**
     * These are the validation kinds that the first initRequestParams overload accepts.
     */
    enum class CartValidation {
        OOS,
        MAXIMUM_BUY_FOR_PERSON
    }

    fun getSid(): String

    fun initRequestParams(
        productId: String,
        vendorItemId: String,
        itemId: String? = null,
        count: Int = 1,
        addItemSource: String = "PRODUCT",
        referrer: String? = null,
        cartValidations: List<CartValidation>?
    ): List<Map.Entry<String, String>>

    /**
     * The two overloads differ only in their last parameter. cartValidations has no default, so a
     * call that names neither, such as initRequestParams(id, vendorId), resolves to this overload
     * with source set to null.
     */
    fun initRequestParams(
        productId: String,
        vendorItemId: String,
        itemId: String? = null,
        count: Int = 1,
        addItemSource: String = "PRODUCT",
        referrer: String? = null,
        source: String? = null
    ): List<Map.Entry<String, String>>

    /**
     * Because interceptors is a vararg placed after refresh, a Kotlin caller has to pass refresh
     * by position or by name before adding any interceptor.
     */
    fun addToCart(
        url: String,
        entries: List<Map.Entry<String, String>>,
        refresh: Boolean = true,
        vararg interceptors: Interceptor<*>
    ): Single<CartResponseDTO>

    @Deprecated("Use addToCart instead")
    fun addToCartNoRefresh(
        url: String,
        entries: List<Map.Entry<String, String>>,
        vararg interceptors: Interceptor<*>
    ): Single<CartResponseDTO>

    fun dispatchRefreshEvent()

    fun requestCartCountAndSubscriptionCount()

    fun refreshCartCount(): Single<JsonCartItemVO>

    // Java callers cannot use default arguments, so this fills in the defaults.
    fun initRequestParamsJava(
        productId: String,
        vendorItemId: String
    ): List<Map.Entry<String, String>> = initRequestParams(productId, vendorItemId)

    /**
     * The message is passed through the overridden property, while UnknownException carries none.
     */
    class CartOverwriteException(override val message: String?) : Exception()
    class UnknownException : Exception()

}
