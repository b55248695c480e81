/*
 * Fetches a store-follow response from the given URL and unwraps its rData: the Single emits rData
 * when present and fails with a bare Throwable, carrying no message, when rData is null.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.sdp.dto.StoreFollowDTO
import com.telvilia.mobile.domain.sdp.dto.StoreFollowInfo

import io.reactivex.rxjava3.core.Single

class RequestNewStoreFollowDataSourceImpl constructor(private val network: CoupangNetwork) : RequestNewStoreFollowDataSource {
    override fun requestStoreFollow(url: String): Single<StoreFollowInfo> {
        return network.get(url, StoreFollowDTO::class.java).k().L0().flatMap {
            it.rData?.let { rData ->
                Single.just(rData)
            } ?: Single.error(Throwable())
        }
    }
}
