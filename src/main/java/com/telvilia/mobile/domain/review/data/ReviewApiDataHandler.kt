/*
 * Rx transformer that turns a JSON response into its typed payload. It fails on an unsuccessful
 * response or a payload of another type, and it maps HTTP network errors into the API error types.
 */
package com.telvilia.mobile.domain.review.data

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.domain.review.data.datasource.exception.ApiError
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.network.core.error.HttpNetworkError

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer

import kotlin.reflect.KClass

internal class ReviewApiDataHandler<Downstream : VO>(private val type: KClass<*>) : SingleTransformer<JsonResponse, Downstream> {
    override fun apply(upstream: Single<JsonResponse>): Single<Downstream> {
        return upstream.map { rData: JsonResponse ->
            if (!rData.isSuccess) throw ApiError.ServiceError(rData.getrCode(), rData.getrMessage())
            // The payload is checked against the KClass given at construction because the generic
            // type is erased at runtime; a null payload fails this test and ends in
            // DataNotAvailable.
            if (type.isInstance(rData.rdata)) {
                return@map rData.rdata as Downstream
            }
            throw ApiError.DataNotAvailable
        }.onErrorResumeNext { error ->
            Single.error(
                if (error is HttpNetworkError) {
                    ApiError.NetworkError(error.statusCode, error.message)
                } else {
                    error
                }
            )
        }
    }
}
