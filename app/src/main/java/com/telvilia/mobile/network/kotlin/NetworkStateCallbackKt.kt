@file:JvmName("NetworkStateCallbackKt")

package com.telvilia.mobile.network.kotlin

import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.error.HttpNetworkError
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Runs the request and suspends until it reports either data or an error.
suspend fun <T : Any> awaitResult(request: IRequest<T>): NetworkResult<out T> = suspendCoroutine { continuation ->
    request.execute(object : NetworkStateCallback<T>() {
        // The continuation resumes only once; a second success or error callback throws
        // IllegalStateException.
        override fun onSuccess(data: T) = continuation.resume(NetworkResult.Success(data))
        // A null error is wrapped unchanged.
        override fun onError(e: HttpNetworkError?) = continuation.resume(NetworkResult.Error(e))
    })
}
