/*
 * Entry point the view model calls for notification-switch requests; it forwards the URL to the
 * repository unchanged and adds no caching, retry or error mapping of its own.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.domain

import com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.repository.RequestNewStoreFollowNotifyRepository
import com.telvilia.mobile.domain.sdp.dto.StoreNotificationInfo

import io.reactivex.rxjava3.core.Single

class RequestNewStoreFollowNotifyUseCaseImpl constructor(private val repository: RequestNewStoreFollowNotifyRepository) : RequestNewStoreFollowNotifyUseCase {
    override fun invoke(url: String): Single<StoreNotificationInfo> {
        return repository.requestStoreFollowNotify(url)
    }
}
