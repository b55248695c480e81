/*
 * Posts the given payload as a request body to a URL, expecting a JSON response type, and reduces
 * the reply to a Completable that completes once any response arrives or errors if the request
 * fails.
 */
package com.telvilia.mobile.common.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import io.reactivex.rxjava3.core.Completable

class ProductSummaryFeedbackDataSourceImpl(
    private val network: CoupangNetwork
) : ProductSummaryFeedbackDataSource {

    override fun submitProductSummaryFeedback(url: String, payload: Any): Completable =
        network.post(url, JsonResponse::class.java)
            .setBody(payload)
            .setOption(true)
            .toSingle()
            .ignoreElement()
}
