/*
 * Delegates follow and subscribe requests to the data source without changing the URL; results and
 * errors reach the use case exactly as the data source emits them.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.repository

import com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.datasource.RequestNewStoreFollowDataSource
import com.telvilia.mobile.domain.sdp.dto.StoreFollowInfo

import io.reactivex.rxjava3.core.Single

class RequestNewStoreFollowRepositoryImpl constructor(private val dataSource: RequestNewStoreFollowDataSource) : RequestNewStoreFollowRepository {
    override fun requestStoreFollow(url: String): Single<StoreFollowInfo> {
        return dataSource.requestStoreFollow(url)
    }
}
