/*
 * Loads a seller store page through the remote data source and maps it to a SellerStoreSearch. The
 * result holds a shipping consolidation flag and the final web view URL built by
 * SellerStoreWebUrlBuilder.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store

import com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase.SellerStoreSearch
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageRequestData

class SellerStoreSearchRepositoryImpl(
    private val pageDataSource: SellerStorePageRemoteDataSource,
    private val webUrlBuilder: SellerStoreWebUrlBuilder
) : SellerStoreSearchRepository {

    override fun getPage(request: SellerStorePageRequestData) =
        pageDataSource.getPage(request).map {
            // True only when extras is present and its isNonFilterByShippingConsolidation is
            // exactly false; a null extras or a null flag gives false.
            val shippingConsolidation = it.requestUris.let { requestUris ->
                it.extras?.let { extras ->
                    extras.isNonFilterByShippingConsolidation == false
                } ?: false
            }
            SellerStoreSearch(
                shippingConsolidation,
                webUrlBuilder.build(
                    it.requestUris.webView,
                    request.sourceType,
                    request.outboundShippingPlaceId,
                    request.scrollViewType
                )
            )
        }
}
