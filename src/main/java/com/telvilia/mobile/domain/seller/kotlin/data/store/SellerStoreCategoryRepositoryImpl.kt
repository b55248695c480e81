/*
 * Loads a seller store category page from the remote page source and turns it into a
 * SellerStoreCategory. The vendor and the sub-category filter group are copied across as they are.
 * The web view URL is built from the response's webView URI together with the request's source
 * type, shipping place and scroll view type.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store

import com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase.SellerStoreCategory
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageRequestData
import io.reactivex.rxjava3.core.Single

class SellerStoreCategoryRepositoryImpl(
    private val pageDataSource: SellerStorePageRemoteDataSource,
    private val webUrlBuilder: SellerStoreWebUrlBuilder
) : SellerStoreCategoryRepository {

    override fun getPage(request: SellerStorePageRequestData): Single<SellerStoreCategory> {
        return pageDataSource.getPage(request).map {
            // Consolidated shipping defaults to off. A missing extras block gives true and is
            // negated to false; an explicit false flag gives true.
            SellerStoreCategory(
                vendor = it.vendor,
                filterUrl = it.requestUris.searchFilter ?: "",
                isApplyConsolidatedShip = !(it.extras?.isNonFilterByShippingConsolidation ?: true),
                webViewUrl = webUrlBuilder.build(
                    it.requestUris.webView,
                    request.sourceType,
                    request.outboundShippingPlaceId,
                    request.scrollViewType
                ),
                subCategoryFilterGroup = it.subCategoryFilterGroup
            )
        }
    }
}
