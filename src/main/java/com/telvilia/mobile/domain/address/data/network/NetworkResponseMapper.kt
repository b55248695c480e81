/*
 * Unwraps RetrofitResponse envelopes in an RxJava Single chain. map() returns a transformer that
 * turns a successful response into its rData and any other outcome into a NetworkError, so
 * downstream code sees only the payload or an error.
 */
package com.telvilia.mobile.domain.address.data.network

import com.telvilia.mobile.domain.address.common.dto.network.NetworkError
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.functions.Function

class NetworkResponseMapper : INetworkResponseMapper {
    private fun mapResponse(mapper: NetworkResponseMapper, it: Single<Any>): SingleSource<Any> {
        return  it.r(object : Function<Any, SingleSource<out Any>> {
            override fun apply(value: Any): SingleSource<out Any> {
                // The upstream value must be a RetrofitResponse; anything else fails this cast.
                val res = value as RetrofitResponse<*>
                return if (res.isSuccess) {
                    // A successful response with null rData still becomes an error, with code
                    // 9999.
                    res.rData?.let { data ->
                        Single.just(data)
                    }?: Single.error(NetworkError("9999", "rData is null", null))
                } else {
                    Single.error(NetworkError(
                        res.getrCode(),
                        res.getrMessage(),
                        res.getrErrorData())
                    )
                }
            }
        })
    }

    override fun map() : SingleTransformer<Any, Any> = SingleTransformer {single -> mapResponse(this@NetworkResponseMapper, single) }
}
