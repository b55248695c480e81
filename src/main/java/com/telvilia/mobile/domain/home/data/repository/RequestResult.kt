/*
 * Request outcome: Success holds untyped data that callers must cast, and Failed holds an error
 * message.
 */
package com.telvilia.mobile.domain.home.data.repository

sealed class RequestResult<T> {
    data class Success<T>(val data: Any?) : RequestResult<T>()

    data class Failed<T>(val errorMessage: String) : RequestResult<T>()
}
