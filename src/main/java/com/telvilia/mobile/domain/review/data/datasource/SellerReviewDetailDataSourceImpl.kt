/*
 * Loads seller review pages filtered by sticky filter groups, both the first page and later pages.
 * SellerReviewUrlProvider builds each URL from the filter groups and, for later pages, the
 * next-page key. Both requests parse with SellerReviewJsonParser, set a timeout of 10000 and end
 * in SellerReviewDetailVO.
 */
package com.telvilia.mobile.domain.review.data.datasource

import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.data.extractor.SellerReviewJsonParser
import com.telvilia.mobile.domain.review.dto.EcommerceStickyFilterGroupVO
import com.telvilia.mobile.domain.review.dto.JsonSellerReviewDetailVO
import com.telvilia.mobile.domain.review.dto.SellerReviewDetailVO
import com.telvilia.mobile.domain.review.util.url.SellerReviewUrlProvider
import com.telvilia.mobile.network.Interceptor
import com.telvilia.mobile.network.Response
import io.reactivex.rxjava3.core.Single

class SellerReviewDetailDataSourceImpl constructor(
        private val urlProvider: SellerReviewUrlProvider,
        private val network: CoupangNetwork,
        private val customParser :SellerReviewJsonParser,
        private val apiValidator: EcommerceAbnormalApiValidationInterceptor
) : SellerReviewDetailDataSource {

    override fun loadSellerReviewList(filterGroups: List<EcommerceStickyFilterGroupVO>, interceptors: MutableList<Interceptor<Response>>): Single<SellerReviewDetailVO> {
        // The named argument leaves out the page key, so the provider builds the first-page URL
        // from the filters alone.
        val url = urlProvider.provide(filterGroups = filterGroups)
        // The custom parser replaces the default JSON parsing for this type, and the caller's
        // interceptors come before the validator.
        return network.get(url, JsonSellerReviewDetailVO::class.java)
                    .setParser(customParser)
                .interceptors(interceptors)
                .interceptor(apiValidator)
                .setTimeout(10000)
                .observe()
                .L0()
                .compose(ReviewApiDataHandler(SellerReviewDetailVO::class))
    }

    /**
     * No caller interceptors are taken here, so later pages get only the validation interceptor,
     * while parser and timeout match the first page.
     */
    override fun loadNextSellerReviewList(nextPageKey: String, filterGroups: List<EcommerceStickyFilterGroupVO>): Single<SellerReviewDetailVO> {
        val url = urlProvider.provide(nextPageKey, filterGroups)
        return network.get(url, JsonSellerReviewDetailVO::class.java)
                .setParser(customParser)
                .interceptor(apiValidator)
                .setTimeout(10000)
                .observe()
                .L0()
                .compose(ReviewApiDataHandler(SellerReviewDetailVO::class))
    }
}
