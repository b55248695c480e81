/*
 * Fetches a review summary from a URL and hands it to a callback as a Result, keeping a reference
 * to the latest request. Each call cancels the previously started request, then builds and runs a
 * new one. A response that carries no data is turned into a failure.
 */
package com.telvilia.mobile.domain.advertising.minisdp

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.advertising.dto.ReviewSummaryDTO
import com.telvilia.mobile.domain.advertising.dto.ReviewSummaryResponse
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class ReviewSummaryInteractor(private val network: CoupangNetwork) {
    private var currentRequest: IRequest? = null

    fun requestLanding(url: String, callback: (Result<ReviewSummaryDTO>) -> Unit) {
        currentRequest?.cancel()
        val request = network.get(url, ReviewSummaryResponse::class.java).build()
        currentRequest = request
        // If build() returns null, nothing runs and the callback is never invoked.
        request?.execute(object : HttpResponseCallback<ReviewSummaryResponse>() {
            override fun onResponse(response: ReviewSummaryResponse?) {
                val data = response?.rData
                if (data != null) {
                    callback(Result.success(data))
                } else {
                    // A null response or a null message falls back to the text "unknown".
                    callback(Result.failure(Exception(response?.getrMessage() ?: "unknown")))
                }
            }

            override fun onError(e: HttpNetworkError?) {
                callback(Result.failure(e ?: Exception("unknown")))
            }
        })
    }
}
