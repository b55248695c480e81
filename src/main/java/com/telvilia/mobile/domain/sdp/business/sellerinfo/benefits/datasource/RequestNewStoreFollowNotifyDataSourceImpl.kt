/*
 * Fetches a store-notification response from the given URL and unwraps its rData; a null rData
 * becomes an error with a bare Throwable that has no message, which the view model's empty error
 * handler then drops.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.sdp.dto.StoreNotificationDTO
import com.telvilia.mobile.domain.sdp.dto.StoreNotificationInfo

import io.reactivex.rxjava3.core.Single

class RequestNewStoreFollowNotifyDataSourceImpl constructor(private val network: CoupangNetwork) : RequestNewStoreFollowNotifyDataSource {
    override fun requestStoreFollowNotify(url: String): Single<StoreNotificationInfo> {
        return network.get(url, StoreNotificationDTO::class.java).k().L0().flatMap {
            it.rData?.let { rData ->
                Single.just(rData)
            } ?: Single.error(Throwable())
        }
    }
}
