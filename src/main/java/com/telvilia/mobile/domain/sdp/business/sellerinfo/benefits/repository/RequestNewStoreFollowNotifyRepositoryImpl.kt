/*
 * Forwards notification-switch requests to the data source unchanged, so the returned Single fails
 * whenever the data source finds no rData in the response it receives.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.repository

import com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.datasource.RequestNewStoreFollowNotifyDataSource
import com.telvilia.mobile.domain.sdp.dto.StoreNotificationInfo

import io.reactivex.rxjava3.core.Single

class RequestNewStoreFollowNotifyRepositoryImpl constructor(private val dataSource: RequestNewStoreFollowNotifyDataSource) : RequestNewStoreFollowNotifyRepository {
    override fun requestStoreFollowNotify(url: String): Single<StoreNotificationInfo> {
        return dataSource.requestStoreFollowNotify(url)
    }
}
