/*
 * An Rx transformer that turns a Single of JsonResponse into the caller's type, or fails it with
 * an MlpApiError. Inside map, a result code other than RET0000 fails first, then a null rdata
 * fails, and otherwise either the rdata or the whole response is emitted, depending on
 * returnRData. In onErrorResumeNext, an HttpNetworkError from upstream is rewrapped as
 * NetworkError with its status code, and any other error, including the MlpApiErrors thrown in
 * map, passes through unchanged.
 */
package com.telvilia.mobile.domain.mlp.utils

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.network.core.error.HttpNetworkError
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer

class MlpApiResponseHandler<Downstream>(private val returnRData: Boolean) :
    SingleTransformer<JsonResponse, Downstream> {

    override fun apply(upstream: Single<JsonResponse>): Single<Downstream> =
        upstream.map {
            when {
                it.getrCode() != "RET0000" -> throw MlpApiError.ServiceError(
                    it.getrCode(),
                    it.getrMessage()
                )
                // The generic type is erased at runtime, so here the as? only turns a null rdata
                // into DataNotAvailable.
                returnRData -> it.rdata as? Downstream ?: throw MlpApiError.DataNotAvailable(
                    "rData is null", it.getrCode(), it.getrMessage()
                )
                // rdata must still be non-null, but the whole JsonResponse is emitted so callers
                // can read its other fields.
                !returnRData -> {
                    it.rdata ?: throw MlpApiError.DataNotAvailable(
                        "rData is null", it.getrCode(), it.getrMessage()
                    )
                    it as Downstream
                }
                else -> throw MlpApiError.ServiceError(it.getrCode(), it.getrMessage())
            }
        }.onErrorResumeNext {
            if (it is HttpNetworkError) {
                Single.error(
                    MlpApiError.NetworkError(
                        it.message,
                        it.statusCode,
                        it.toString()
                    )
                )
            } else {
                Single.error(it)
            }
        } as Single<Downstream>

    companion object
}
