/*
 * Fetches product info from a URL through the network given at construction and reports it as a
 * Result. Each call first cancels the request this instance started before.
 */
package com.telvilia.mobile.domain.advertising.minisdp

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.advertising.dto.ProductInfoResponse
import com.telvilia.mobile.domain.advertising.dto.ProductInfoVO
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

internal class ProductInfoInteractor(
    private val network: CoupangNetwork,
) {
    private var request: IRequest? = null

    fun requestLanding(
        url: String,
        callback: (Result<ProductInfoVO>) -> Unit
    ) {
        request?.cancel()

        request = network.get(url, ProductInfoResponse::class.java).j()
        request?.execute(object : HttpResponseCallback<ProductInfoResponse>() {
            override fun onResponse(res: ProductInfoResponse?) {
                // A null response or a null rData is a failure. Its message is the server's
                // rMessage, or "unknown" when that is absent.
                res?.rData
                    ?.let { callback.invoke(Result.success(it)) }
                    ?: callback.invoke(Result.failure(Exception(res?.getrMessage() ?: "unknown")))
            }

            override fun onError(error: HttpNetworkError?) {
                // A null error is replaced by a generic exception, so the callback always receives
                // a non-null failure.
                callback.invoke(Result.failure(error ?: Exception("unknown")))
            }
        })

    }
}
