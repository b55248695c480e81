/*
 * Turns a Single of a parsed JSON response into a Single of typed data. extractData takes the
 * response's rdata and casts it to DATA. apply then rewrites any HttpNetworkError as
 * ApiError.NetworkError, carrying its status code and message, and passes other errors on
 * unchanged.
 */
package com.telvilia.mobile.domain.search.data.datasource.searchhome.model

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.network.core.error.HttpNetworkError

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer

import kotlin.reflect.KClass

/**
 * type is checked at runtime before the unchecked cast, because DATA itself is erased.
 */
class ApiDataHandler<DATA : VO>(
    private val checkJsonSuccess: Boolean,
    private val type: KClass<*>,
): SingleTransformer<JsonResponse, DATA> {

    override fun apply(upstream: Single<JsonResponse>): Single<DATA> {
        return upstream.extractData(type)
            .onErrorResumeNext {
                when (it) {
                    is HttpNetworkError -> Single.error(
                        ApiError.NetworkError(
                            it.statusCode,
                            it.message
                        )
                    )
                    else -> Single.error(it)
                }
            }
    }

    @Suppress("UNCHECKED_CAST")
    private fun Single<JsonResponse>.extractData(type: KClass<*>): Single<DATA> {
        return this.map { response ->
            when (checkJsonSuccess && !response.isSuccess) {
                // When checkJsonSuccess is true, a failed response throws ServiceError. Otherwise,
                // rdata that is null or is not an instance of type throws DataNotAvailable. Both
                // errors pass through onErrorResumeNext unchanged.
                true -> throw ApiError.ServiceError(response.getrCode(), response.getrMessage())
                else -> response.rdata
                    ?.run { this.takeIf { type.isInstance(this) } }
                    ?.let { return@map it as DATA }
                    ?: throw ApiError.DataNotAvailable
            }
        }
    }
}
