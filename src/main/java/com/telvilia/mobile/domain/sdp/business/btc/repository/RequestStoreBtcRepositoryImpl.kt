/*
 * Repository that forwards both store requests straight to the data source, so the results and
 * failures are exactly those the data source's Singles produce.
 */
package com.telvilia.mobile.domain.sdp.business.btc.repository

import com.telvilia.mobile.domain.sdp.business.btc.datasource.RequestStoreBtcDataSource
import com.telvilia.mobile.domain.sdp.dto.AddToCartRequestInfo
import com.telvilia.mobile.domain.sdp.dto.AddToCartResult
import com.telvilia.mobile.domain.sdp.dto.StoreBtcInfoVo
import io.reactivex.rxjava3.core.Single

class RequestStoreBtcRepositoryImpl(
    private val dataSource: RequestStoreBtcDataSource
) : RequestStoreBtcRepository {

    override fun requestStoreAddToCart(
        url: String,
        requestBody: AddToCartRequestInfo
    ): Single<AddToCartResult?> {
        // No caching or transformation happens here; each call starts a new request chain.
        return dataSource.requestStoreAddToCart(url, requestBody)
    }

    override fun requestStoreBtc(
        url: String,
        requestBody: Map<String, Any>
    ): Single<StoreBtcInfoVo?> {
        return dataSource.requestStoreBtc(url, requestBody)
    }
}
