/*
 * Fetches a seller store page over the network. The URL builder turns the request into a request
 * URL, the response is parsed as JsonDealList and passed through ApiDataHandler for DealListVO.
 * Each mapped value is then checked for a web view URL before it is passed on.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.seller.kotlin.domain.ApiDataHandler
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageRequestData

class SellerStorePageRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val urlBuilder: SellerStorePageUrlBuilder
) : SellerStorePageRemoteDataSource {

    override fun getPage(request: SellerStorePageRequestData) =
        network.get(urlBuilder.build(request), JsonDealList::class.java).setFlag(true)
            .build()
            .L0()
            .c(ApiDataHandler(DealListVO::class))
            .map {
                // A page without a web view URL cannot be shown
                if (it.requestUris.webView.isNullOrBlank()) {
                    // The error text carries vendorId and sourceType, so the failing request can
                    // be identified.
                    throw SellerStorePageRemoteDataSource.WebUrlNotAvailable("WebViewUrl is empty ${request.vendorId} ${request.sourceType}~!!")
                }
                it
            }
}
