/*
 * Posts the given parameters, with the given interceptors applied, to a marketing link URL and
 * emits only the unwrapped rdata from the response.
 */
package com.telvilia.mobile.domain.wish.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.share.common.dto.JsonAffiliateMarketingVO
import io.reactivex.rxjava3.core.Single

class MarketingShareDataSourceImpl(private val network: CoupangNetwork) :
    MarketingShareDataSource {

    override fun requestMarketingLink(
        url: String,
        parameters: Map<*, *>?,
        interceptors: List<*>?
    ): Single<*> {
        return network.post(url, JsonAffiliateMarketingVO::class.java)
            .setBody(parameters)
            .interceptors(interceptors)
            .buildSingle()
            .flatMap {
                // A value is emitted only when the response code matches the expected constant and
                // rdata is non-null; any other response becomes RequestMarketingLinkException.
                if (it.getrCode() == "RET0000" && it.rdata != null) {
                    Single.just(it.rdata)
                } else {
                    Single.error(RequestMarketingLinkException())
                }
            }.onErrorResumeNext {
                Single.error(RequestMarketingLinkException())
            }
    }
}
