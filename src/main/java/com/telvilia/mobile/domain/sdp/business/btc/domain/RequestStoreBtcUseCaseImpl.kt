/*
 * Use case that passes both store requests to the repository unchanged, adding no mapping or error
 * handling.
 */
package com.telvilia.mobile.domain.sdp.business.btc.domain

import com.telvilia.mobile.domain.sdp.business.btc.repository.RequestStoreBtcRepository
import com.telvilia.mobile.domain.sdp.dto.AddToCartRequestInfo
import com.telvilia.mobile.domain.sdp.dto.AddToCartResult
import com.telvilia.mobile.domain.sdp.dto.StoreBtcInfoVo
import io.reactivex.rxjava3.core.Single

class RequestStoreBtcUseCaseImpl(private val repository: RequestStoreBtcRepository) :
    RequestStoreBtcUseCase {

    /**
     * As an operator, invoke lets callers run the store BTC request by calling the use case
     * instance like a function.
     */
    override operator fun invoke(url: String, requestBody: Map<String, Any>): Single<StoreBtcInfoVo?> {
        return repository.requestStoreBtc(url, requestBody)
    }

    override fun requestStoreAddToCart(
        url: String,
        requestBody: AddToCartRequestInfo
    ): Single<AddToCartResult?> {
        return repository.requestStoreAddToCart(url, requestBody)
    }
}
