/*
 * Converts a Single of JSON responses into the typed value object named by the given class, and is
 * applied with compose. A successful response whose rdata is an instance of that class passes
 * through. Every other outcome fails the Single with an ApiError, and HTTP failures from upstream
 * are rewrapped as NetworkError.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.network.core.error.HttpNetworkError
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer
import kotlin.reflect.KClass

/**
 * Api transform 처리
 */
class ApiDataHandler<DATA : VO> constructor(private val type: KClass<DATA>) : SingleTransformer<JsonResponse, DATA> {

    override fun apply(upstream: Single<JsonResponse>): Single<DATA> {
        return upstream.map {
            // isInstance is false for a null rdata, so a successful response without data falls to
            // the next branch.
            if(it.isSuccess() && type.isInstance(it.rdata)) {
                it.rdata as DATA
            } else if(it.isSuccess() && !type.isInstance(it.rdata)) {
                throw ApiError.DataNotAvailable
            }
            else {
                // Any unsuccessful response becomes a ServiceError carrying the server's code and
                // message.
                throw ApiError.ServiceError(it.rCode, it.rMessage)
            }
        }.onErrorResumeNext { error ->
            when(error) {
                is HttpNetworkError -> {
                    // ApiError values thrown in map are not HttpNetworkError, so they reach the
                    // else branch unchanged.
                    Single.error<DATA>(ApiError.NetworkError(error.statusCode, error.message))
                }
                else -> Single.error<DATA>(error)
            }
        }
    }
}
