/*
 * A ResponseWrapper variant that accepts responses with no payload. A null rData still reaches
 * successCallback when the code is empty, null or RESULT_OK, and only any other code goes to
 * errorCallback. The callbacks are overridden with the same values and the error normalization is
 * repeated. onError is inherited, and it reads the overridden errorCallback.
 */
package com.telvilia.mobile.payment.internal.network

import com.telvilia.mobile.payment.CoupangPayment

class NullableResponseWrapper<T>(
    successCallback: (T?) -> Unit,
    errorCallback: ((ApiError?) -> Unit)?,
) : ResponseWrapper<T>(successCallback, errorCallback) {
    /**
     * These overrides have their own backing fields, set in the init block below after the
     * superclass constructor has run.
     */
    override val successCallback: (T?) -> Unit
    override val errorCallback: ((ApiError?) -> Unit)?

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
        // Examples: rData null with rCode null passes the inner check and succeeds with null;
        // rData present with "41002" goes to error; rData present with an empty code skips this
        // block and succeeds at the end.
        if (response.rData == null || !response.rCode.isNullOrEmpty()) {
            if (response.rCode.isNullOrEmpty() || ApiError.RESULT_OK == response.rCode) {
                successCallback.invoke(response.rData)
                return
            }
            // This is reached only with a non-empty code other than RESULT_OK; the response's own
            // error is preferred over one built from rCode and rMessage.
            dispatchError(
                if (response.error != null) response.error else if (!response.rCode.isNullOrEmpty()) ApiError(
                    response.rCode,
                    response.rMessage,
                ) else null,
                errorCallback,
            )
            return
        }
        successCallback.invoke(response.rData)
    }
}
