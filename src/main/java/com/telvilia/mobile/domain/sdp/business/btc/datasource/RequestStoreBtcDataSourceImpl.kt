/*
 * Posts a request body to the given URL and parses the reply into a response DTO. Each method then
 * unwraps the DTO's rData. A present rData becomes the single emitted value; a missing one makes
 * the Single fail. Both methods follow the same chain and differ only in body and result types.
 */
package com.telvilia.mobile.domain.sdp.business.btc.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.sdp.dto.AddToCartRequestInfo
import com.telvilia.mobile.domain.sdp.dto.AddToCartResult
import com.telvilia.mobile.domain.sdp.dto.AddToCartResultDTO
import com.telvilia.mobile.domain.sdp.dto.StoreBtcDTO
import com.telvilia.mobile.domain.sdp.dto.StoreBtcInfoVo
import io.reactivex.rxjava3.core.Single

class RequestStoreBtcDataSourceImpl(private val network: CoupangNetwork) : RequestStoreBtcDataSource {

    override fun requestStoreAddToCart(
        url: String,
        requestBody: AddToCartRequestInfo
    ): Single<AddToCartResult?> {
        return network.post(url, AddToCartResultDTO::class.java)
            .body(requestBody)
            .toObservable()
            .L0()
            .flatMap { data ->
                data.rData?.let {
                    return@flatMap Single.just(it)
                }
                // A null rData ends in a bare Throwable with no message, so subscribers see only a
                // failure and no detail.
                return@flatMap Single.error(Throwable())
            }
    }

    override fun requestStoreBtc(
        url: String,
        requestBody: Map<String, Any>
    ): Single<StoreBtcInfoVo?> {
        return network.post(url, StoreBtcDTO::class.java)
            .body(requestBody)
            .toObservable()
            .L0()
            .flatMap { data ->
                data.rData?.let {
                    return@flatMap Single.just(it)
                }
                return@flatMap Single.error(Throwable())
            }
    }
}
