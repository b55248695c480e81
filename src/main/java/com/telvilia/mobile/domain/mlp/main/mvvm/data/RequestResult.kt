/*
 * Sealed result type that holds either untyped success data or a failure message.
 */
package com.telvilia.mobile.domain.mlp.main.mvvm.data

sealed class RequestResult<T> {
    data class Success<T>(private val data: Any?) : RequestResult<T>()
    data class Failed<T>(private val errorMessage: String) : RequestResult<T>()
}
