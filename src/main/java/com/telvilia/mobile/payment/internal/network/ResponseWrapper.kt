/*
 * The base observer for RetrofitResponse streams. Each onNext becomes either successCallback with
 * the raw payload or errorCallback with an ApiError whose code and message are always filled in.
 * The callbacks are open properties so subclasses can supply their own. onError reports any
 * Throwable as ERROR_UNKNOWN with the configured default message, and onComplete does nothing.
 */
package com.telvilia.mobile.payment.internal.network

import com.telvilia.mobile.payment.CoupangPayment
import io.reactivex.rxjava3.observers.DisposableObserver

open class ResponseWrapper<T>(
    successCallback: (T?) -> Unit,
    errorCallback: ((ApiError?) -> Unit)?,
) : DisposableObserver<RetrofitResponse<T>>() {
    open val successCallback: (T?) -> Unit
    open val errorCallback: ((ApiError?) -> Unit)?

    init {
        this.successCallback = successCallback
        this.errorCallback = errorCallback
    }

    private fun normalizeError(e: ApiError?): ApiError {
        val code: String = e?.code ?: ApiError.ERROR_UNKNOWN
        val msg: String = e?.message ?: getDefaultErrorMessage()
        return ApiError(code, msg)
    }

    private fun getDefaultErrorMessage(): String {
        return CoupangPayment.getInstance().etcConfigProvider.getDefaultNetworkErrorMessage()
    }

    private fun dispatchError(e: ApiError?, errorCallback: ((ApiError?) -> Unit)?) {
        errorCallback?.invoke(normalizeError(e))
    }

    override fun onNext(response: RetrofitResponse<T>) {
        // Success needs a non-null payload and an empty, null or RESULT_OK code; for example, a
        // null rData with "RET0000" still counts as an error.
        if (response.rData != null && (response.rCode.isNullOrEmpty() || ApiError.RESULT_OK == response.rCode)) {
            successCallback.invoke(response.rData)
        } else {
            // The response's error is preferred; otherwise a non-empty rCode is paired with
            // rMessage; otherwise null becomes ERROR_UNKNOWN in normalizeError.
            val e = response.error ?: if (!response.rCode.isNullOrEmpty()) ApiError(
                response.rCode,
                response.rMessage,
            ) else null
            dispatchError(e, errorCallback)
        }
    }

    override fun onError(e: Throwable) {
        // The Throwable itself is dropped. errorCallback is the open property, so a subclass's
        // override is the one invoked.
        errorCallback?.invoke(ApiError(ApiError.ERROR_UNKNOWN, getDefaultErrorMessage()))
    }

    override fun onComplete() {
    }
}
