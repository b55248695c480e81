/*
 * Fetches an entity list from a ready request URI. The network response is parsed as JsonDealList,
 * run through ApiDataHandler for DealListVO, and reduced to its entityList. The result comes as
 * one Single per call, so each async request maps to exactly one fetch.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.seller.kotlin.domain.ApiDataHandler
import io.reactivex.rxjava3.core.Single

class AsyncEntitiesRemoteDataSourceImpl(
    private val network: CoupangNetwork
) : AsyncEntitiesRemoteDataSource {
    override fun getEntities(requestUri: String): Single<List<CommonListEntity>> {
        return network.get(requestUri, JsonDealList::class.java)
            .setFlag(true)
            .build()
            .toSingle()
            .compose(ApiDataHandler(DealListVO::class))
            .map { it.entityList }
    }
}
