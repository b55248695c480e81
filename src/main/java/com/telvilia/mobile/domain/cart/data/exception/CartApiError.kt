/*
 * Defines the closed set of Throwable types for cart API failures, so callers can branch on them
 * exhaustively with when.
 */
package com.telvilia.mobile.domain.cart.data.exception

import java.util.AbstractMap

internal sealed class CartApiError(
        msg: String?
) : Throwable(msg) {
    class DataNotAvailable(
            msg: String?,
            val rCode: String?,
            val rMessage: String?
    ) : CartApiError(msg)

    class ServiceError(
            val code: String?,
            msg: String?
    ) : CartApiError(msg)

    class CartInvalidateError(
            val code: String?,
            msg: String?
    ) : CartApiError(msg)

    /**
     * Unlike the String codes of the other cases, code is an Int here, and errorInfo pairs an Int
     * with a String.
     */
    class NetworkError(
            val code: Int?,
            val errorInfo: AbstractMap.SimpleEntry<Int, String>?,
            msg: String?
    ) : CartApiError(msg)
}
