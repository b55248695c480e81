/*
 * Converts a single JSON response into a typed value object as an RxJava SingleTransformer.
 * mapResponse() takes either the response's rdata or the whole response, then checks it against
 * the given KClass. If the check fails, it emits an ApiDataError; apply() then casts the result to
 * Downstream.
 */
package com.telvilia.mobile.domain.checkout.data

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer

import kotlin.reflect.KClass

 class CheckoutApiDataHandler<Downstream: VO>(private val extractRdata: Boolean, private val type: KClass<*>)
    : SingleTransformer<JsonResponse, Downstream> {
    companion object {
        const val ERROR_PARSE_RDATA = "error when parse rdata"
        const val ERROR_PARSE_RESPONSE_DATA = "error when parse response data"
    }

    private fun mapResponse(upstream: Single<JsonResponse>, type: KClass<*>): Single<VO> = upstream
            .map {
                // When extractRdata is set, a null rdata or one of the wrong type fails with
                // ERROR_PARSE_RDATA and does not fall back to the whole response.
                if (extractRdata) {
                    val data = it.rdata
                    if (data != null && type.isInstance(data)) {
                        data as VO
                    } else {
                        throw ApiDataError(ERROR_PARSE_RDATA)
                    }
                } else if (type.isInstance(it)) {
                    it as VO
                } else {
                    throw ApiDataError(ERROR_PARSE_RESPONSE_DATA)
                }
            }

    /**
     * The cast to Downstream is unchecked; only the isInstance test against type supports it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(upstream: Single<JsonResponse>): SingleSource<Downstream> = mapResponse(upstream, type)
            .onErrorResumeNext {
                Single.error<VO>(it)
            } as SingleSource<Downstream>
}
