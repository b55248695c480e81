/*
 * Sends the given params as a POST through CoupangNetwork and turns the first response into an
 * AffiliateMarketingVO. A non-success result code, empty data, an empty stream or any request
 * error all reach callers as a RequestMarketingLinkException.
 */
package com.telvilia.mobile.domain.plp.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.plp.data.datasource.exception.RequestMarketingLinkException
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO
import com.telvilia.mobile.domain.share.common.dto.JsonAffiliateMarketingVO
import io.reactivex.rxjava3.core.Single
import okhttp3.Interceptor

class AffiliateMarketingRemoteSourceImpl(
        private val network: CoupangNetwork
) : AffiliateMarketingRemoteSource {

    override fun requestMarketingLink(url: String, params: Map<String, String>,
            interceptors: List<Interceptor>,
            timeoutInSeconds: Int): Single<AffiliateMarketingVO> {
        return network
                .post(url, JsonAffiliateMarketingVO::class.java)
                .setParamMap(params)
                .setInterceptors(interceptors)
                .observe()
                .firstOrError()
                .flatMap {
                    // Success needs both the "RET0000" code and non-null rdata; otherwise this
                    // fails, and the resume step below replaces every error with one fresh
                    // exception.
                    when {
                        "RET0000".equals(it.getrCode()).and(it.rdata != null) -> Single.just(it.rdata as AffiliateMarketingVO)
                        else -> Single.error(RequestMarketingLinkException())
                    }
                }
                .onErrorResumeNext { Single.error(RequestMarketingLinkException()) }
    }
}
