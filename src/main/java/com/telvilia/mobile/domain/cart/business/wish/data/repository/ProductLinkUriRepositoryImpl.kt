/*
 * Forwards a product link URI request, made of a list entity and its request source type, to the
 * remote data source and returns that call's result.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.repository

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.cart.business.wish.data.datasource.ProductLinkUriRemoteDataSource

class ProductLinkUriRepositoryImpl(
    private val remoteDataSource: ProductLinkUriRemoteDataSource
) : ProductLinkUriRepository {
    override fun requestProductLinkUri(
        entity: CommonListEntity,
        requestSourceType: String
    ) = remoteDataSource.requestProductLinkUri(entity, requestSourceType)
}
