/*
 * Turns a callback-driven IRequest into a suspending call and wraps it in single-value flows.
 * buildFlow and buildMappedFlow build the request from Network, and executeSuspend resumes the
 * coroutine from whichever HttpResponseCallback method fires. Failures surface as thrown
 * HttpNetworkError subclasses, or as Result.failure in the mapped path.
 */
package com.telvilia.mobile.network.core

import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.ApiCancelError
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.network.core.error.NoResponseError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal fun Network<Any>.buildFlow(): Flow<Any> = flow {
    emit(awaitRequest())
}

internal fun Network<Any>.buildMappedFlow(mapper: (Any) -> Any): Flow<Result<Any>> = flow {
    emit(awaitMappedRequest(mapper))
}

internal suspend fun Network<Any>.awaitRequest(): Any {
    val request: IRequest<Any> = build()
    return awaitResponse(request)
}

/**
 * Any throwable from building, executing or mapping becomes Result.failure instead of propagating
 * to the collector.
 */
internal suspend fun Network<Any>.awaitMappedRequest(mapper: (Any) -> Any): Result<Any> = try {
    Result.success(awaitRequest().let(mapper))
} catch (throwable: Throwable) {
    Result.failure(throwable)
}

internal suspend fun awaitResponse(request: IRequest<Any>) = request.executeSuspend { it }

internal suspend fun IRequest<Any>.executeSuspend(mapper: (Any) -> Any) = suspendCancellableCoroutine<Any> { continuation ->
    continuation.invokeOnCancellation {
        this@executeSuspend.cancel()
    }
    execute(object : HttpResponseCallback<Any>() {
        override fun onError(error: HttpNetworkError?) {
            // A null error still resumes the coroutine, as NoResponseError, so the caller is not
            // left suspended.
            error?.let { continuation.resumeWithException(it) } ?: continuation.resumeWithException(NoResponseError("onError"))
        }

        override fun onResponse(response: Any?) {
            response?.let { continuation.resume(mapper(it)) } ?: continuation.resumeWithException(NoResponseError("onResponse"))
        }

        override fun onCancel() {
            // Request-side cancellation cancels the coroutine with ApiCancelError as its cause.
            continuation.cancel(ApiCancelError())
        }
    })
}
