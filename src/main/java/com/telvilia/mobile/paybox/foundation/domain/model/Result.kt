/*
 * The type is covariant, so the Nothing-typed Init and Error fit any Result<T>, while Success
 * carries the data.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

sealed interface Result<out T> {

    data class Success<T>(val data: T): Result<T>

    data object Init: Result<Nothing>

    data class Error(val exception: Exception): Result<Nothing>
}
