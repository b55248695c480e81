/*
 * Fetches similar products with a GET carrying the given body and emits the response's rData,
 * failing with a bare Throwable when rData is null.
 */
package com.telvilia.mobile.domain.sdp.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SimilarProductResponse
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SimilarProductResponseDTO

import io.reactivex.rxjava3.core.Single

class GetSimilarProductDataSourceImpl(
    private val network: CoupangNetwork
) : GetSimilarProductDataSource{

    override fun getSimilarProduct(url : String, body : Map<String, Any>?) : Single<SimilarProductResponse> {
        return network.get(url, SimilarProductResponseDTO::class.java)
            .setBody(body)
            .observe().L0().flatMap { response->
                response.rData?.let{
                    // A null rData gives an error with no message or cause, so callers cannot
                    // distinguish it by its text.
                    Single.just(it)
                } ?: Single.error(Throwable())
            }
    }

}
