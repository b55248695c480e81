/*
 * Observes a stream of RetrofitResponse values and turns each one into a single callback. A
 * successful payload passes through responseMapper before it reaches successCallback. A failure
 * reaches errorCallback as an ApiError whose code and message are both filled in. The callbacks
 * are fixed at construction. A stream Throwable carries no detail to the caller and becomes
 * ERROR_UNKNOWN with the configured default message.
 */
package com.telvilia.mobile.payment.internal.network

import com.telvilia.mobile.payment.CoupangPayment
import io.reactivex.rxjava3.observers.DisposableObserver

open class CustomResponseWrapper<T, R> constructor(
    successCallback: (R?) -> Unit,
    responseMapper: (T?) -> R?,
    errorCallback: ((ApiError?) -> Unit)?,
) : DisposableObserver<RetrofitResponse<T>>() {
    open val successCallback: (R?) -> Unit
    open val responseMapper: (T?) -> R?
    open val errorCallback: ((ApiError?) -> Unit)?

    init {
        this.successCallback = successCallback
        this.responseMapper = responseMapper
        this.errorCallback = errorCallback
    }

    private fun normalizeError(e: ApiError?): ApiError {
        // A missing error or code falls back to ERROR_UNKNOWN, and a missing message falls back to
        // the default, so callbacks never get null fields.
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
        // Success needs both a payload and an empty, null or RESULT_OK code; for example, rData
        // with rCode "63001" goes to the error branch.
        if (response.rData != null && (response.rCode.isNullOrEmpty() || ApiError.RESULT_OK == response.rCode)) {
            val data: R? = responseMapper.invoke(response.rData)
            successCallback.invoke(data)
        } else {
            // The response's own error wins; otherwise a non-empty rCode builds one; otherwise
            // null is passed, which normalizeError turns into ERROR_UNKNOWN.
            val e = response.error ?: if (!response.rCode.isNullOrEmpty())
                ApiError(
                    response.rCode,
                    response.rMessage,
                ) else null
            dispatchError(e, errorCallback)
        }
    }

    override fun onError(e: Throwable) {
        errorCallback?.invoke(ApiError(ApiError.ERROR_UNKNOWN, getDefaultErrorMessage()))
    }

    override fun onComplete() {
    }
}
