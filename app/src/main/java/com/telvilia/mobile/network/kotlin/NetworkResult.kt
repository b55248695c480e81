/*
 * Models a call outcome as either a Success with non-null data or an Error.
 */
package com.telvilia.mobile.network.kotlin

import com.telvilia.mobile.network.core.error.HttpNetworkError

sealed class NetworkResult<out T> {
    class Success<out T: Any>(val data: T) : NetworkResult<T>()
    /**
     * Error's type argument is Nothing, so it fits any NetworkResult, and its error may be null.
     */
    class Error(val error: HttpNetworkError?) : NetworkResult<Nothing>()
}
