/*
 * Request sources with their wire strings, plus a lookup from a string back to its type with a
 * default fallback.
 */
package com.telvilia.mobile.domain.cart.business.wish.domain.producturi

enum class RequestSourceType(val value: String) {

    WISHLIST_IN_CART("Cart");

    companion object {
        private val map = mutableMapOf<String, RequestSourceType>()

        init {
            RequestSourceType.values().forEach {
                map.put(it.value, it)
            }
        }

        /**
         * Null or any unmatched string, such as lowercase "cart", returns defaultType.
         */
        fun fromValueOrDefault(value: String?, defaultType: RequestSourceType): RequestSourceType {
            return value?.let {
                map[it] ?: defaultType
            } ?: defaultType
        }
    }
}
