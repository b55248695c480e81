/*
 * Fetches a deal list from a URL and hands back only its payload, turning a missing payload into
 * an error.
 */
package com.telvilia.mobile.common.data.datasource

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import io.reactivex.rxjava3.core.Single

class RequestCategoryDataSourceImpl(
    private val network: CoupangNetwork
) : RequestCategoryDataSource {

    override fun requestCategoryVO(requestUrl: String): Single<DealListVO?> =
        network.get(requestUrl, JsonDealList::class.java)
            .toObservable()
            .singleOrError()
            .flatMap { rdata ->
                rdata.rdata?.let { Single.just(it) }
                    ?: Single.error(ApiErrorException())
            }
}
