/*
 * Loads a seller store home page from the remote page source and turns it into SellerStoreHome.
 * Four request URIs from the response, the share image, scheme, mobile web and web, are grouped
 * into one SellerStoreShare. The web view URL is built from the response's webView URI plus the
 * source type, shipping place and scroll view type taken from the request rather than from the
 * response.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store

import com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase.SellerStoreHome
import com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase.SellerStoreShare
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageRequestData
import io.reactivex.rxjava3.core.Single

class SellerStoreHomeRepositoryImpl(
    private val pageDataSource: SellerStorePageRemoteDataSource,
    private val webUrlBuilder: SellerStoreWebUrlBuilder
) : SellerStoreHomeRepository {

    override fun getPage(request: SellerStorePageRequestData): Single<SellerStoreHome> {
        return pageDataSource.getPage(request).map {
            SellerStoreHome(
                vendor = it.vendor,
                filterUrl = it.requestUris.searchFilter ?: "",
                share = SellerStoreShare(
                    it.requestUris.shareImage,
                    it.requestUris.shareScheme,
                    it.requestUris.shareMobileWeb,
                    it.requestUris.shareWeb
                ),
                isApplyConsolidatedShip = !(it.extras?.isNonFilterByShippingConsolidation ?: true),
                webViewUrl = webUrlBuilder.build(
                    it.requestUris.webView,
                    request.sourceType,
                    request.outboundShippingPlaceId,
                    request.scrollViewType
                )
            )
        }
    }
}
