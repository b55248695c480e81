/*
 * Fetches the similar-products button data as a JsonDealList and emits only its rdata.
 */
package com.telvilia.mobile.domain.sdp.data.datasource

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import io.reactivex.rxjava3.core.Single

class SimilarButtonDataSourceImpl(private val network: CoupangNetwork) : SimilarButtonDataSource {

    override fun requestSimilarButtonData(requestUrl: String): Single<*> {
        return network.get(requestUrl, JsonDealList::class.java)
            .k().singleOrError()
            .flatMap {
                val rdata = it.rdata
                // A success needs both the isSuccess flag and a non-null rdata, and otherwise the
                // Single fails with an ApiErrorException carrying the message from getrMessage().
                if (it.isSuccess && rdata != null)
                    Single.just(rdata)
                else
                    Single.error(ApiErrorException(it.getrMessage()))
            }
    }
}
