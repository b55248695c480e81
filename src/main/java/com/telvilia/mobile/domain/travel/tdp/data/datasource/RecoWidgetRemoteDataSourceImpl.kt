/*
 * Fetches a recommendation widget deal list over the network and unwraps it. The response is
 * accepted only when its result code is RET0000 and its data is non-null. Every failure reaches
 * subscribers as an ApiErrorException.
 */
package com.telvilia.mobile.domain.travel.tdp.data.datasource

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import io.reactivex.rxjava3.core.Single

class RecoWidgetRemoteDataSourceImpl(private val network: CoupangNetwork) : RecoWidgetRemoteDataSource {

    override fun loadRecoWidget(url: String): Single<DealListVO> {
        return network.get(
            url,
            JsonDealList::class.java
        )
        .enableSuperToken(true)
        .enableProgress()
        .map(this::extractDealList)
        .onErrorResumeNext { Single.error(
            ApiErrorException(it.message ?: "")
        ) }
    }

    private fun extractDealList(list: JsonDealList): DealListVO {
        val rdata = list.rdata
        return if (list.getrCode() != "RET0000" || rdata == null) {
            // The message joins the response message and code; for example, message X with code E1
            // gives "X: E1".
            throw ApiErrorException(list.getrMessage() + ": " + list.getrCode())
        } else {
            rdata
        }
    }
}
