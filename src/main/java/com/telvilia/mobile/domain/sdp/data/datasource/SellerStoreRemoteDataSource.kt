/*
 * Fetches store-follow and store-notification data with a GET and emits only the response's rData,
 * so callers never receive the wrapper object.
 */
package com.telvilia.mobile.domain.sdp.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.sdp.dto.StoreFollowDTO
import com.telvilia.mobile.domain.sdp.dto.StoreNotificationDTO
import io.reactivex.rxjava3.core.Single

class SellerStoreRemoteDataSource(private val network: CoupangNetwork) : SellerStoreDataSource {
    override fun requestStoreFollow(url: String): Single<*> {
        return network.get(url, StoreFollowDTO::class.java)
            .k().singleOrError()
            .flatMap {
                // A missing rData fails the Single with a plain Throwable instead of emitting
                // null, which a Single cannot carry.
                if (it.rData == null)
                    Single.error(Throwable())
                else
                    Single.just(it.rData)
            }
    }

    override fun requestStoreFollowNotify(url: String): Single<*> {
        return network.get(url, StoreNotificationDTO::class.java)
            .k().singleOrError()
            .flatMap {
                // The same null rule applies to the notification response.
                if (it.rData == null)
                    Single.error(Throwable())
                else
                    Single.just(it.rData)
            }
    }
}
