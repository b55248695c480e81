/*
 * Forwards limit-list requests unchanged to the remote data source, adding no caching or mapping
 * of its own.
 */
package com.telvilia.mobile.domain.cart.business.limit.data.repository

import com.telvilia.mobile.domain.cart.business.limit.data.datasource.RequestLimitRemoteDataSource

class RequestLimitRepositoryImpl(private val dataSource: RequestLimitRemoteDataSource) : RequestLimitRepository {
    override fun getLimitList(reservationIds: List<String>?, sourceType: String?, insufficientDetailPageUrl: String?)
            = dataSource.getLimitList(reservationIds, sourceType, insufficientDetailPageUrl)
}
