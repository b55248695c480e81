/*
 * Loads the data behind the product review list screen: an advertisement template, the review list
 * page and review search results. The list and search requests take their URLs and query
 * parameters from ProductReviewListUrlProvider. They attach the device user's invalidTokenHandler
 * plus any caller interceptors and are cached. Their JSON wrappers are turned into VOs by
 * composing ReviewApiDataHandler. The review list picks its endpoint on each call from a
 * CommonABTest flag, but it always hands callers the same ReviewSummaryWithUrlVO type.
 */
package com.telvilia.mobile.domain.review.data.datasource.productreviewlist

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.advertising.dto.JsonDynamicTemplate
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewListVO
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewListWithUrlNewVO
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewListWithUrlVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryWithUrlNewVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryWithUrlVO
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.dto.ReviewListParamV2
import com.telvilia.mobile.domain.review.dto.ReviewSearchParamV2
import com.telvilia.mobile.domain.review.util.url.ProductReviewListUrlProvider
import io.reactivex.rxjava3.core.Single

class ProductReviewListRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val urlProvider: ProductReviewListUrlProvider,
    private val deviceUser: DeviceUser,
    private val apiValidator: EcommerceAbnormalApiValidationInterceptor
) : ProductReviewListRemoteDataSource {

    /**
     * Posts params as the body with no interceptors or caching. A response whose rData is null
     * becomes a plain Exception; otherwise the template itself is emitted.
     */
    override fun loadAdvertisement(url: String, params: Map<out Any?, Any?>?): Single<DynamicTemplateEntity> {
        return network.post(url, JsonDynamicTemplate::class.java)
            .setBody(params)
            .observe()
            .L0()
            .flatMap {
                it.rData?.let { dynamicTemplate ->
                    Single.just(dynamicTemplate)
                } ?: Single.error(Exception())
            }
    }

    override fun loadReviewList(params: ReviewListParamV2, interceptors: List<Any>?): Single<ReviewSummaryWithUrlVO> {
        // The flag is read on every call, so a change takes effect on the next load. Both branches
        // send the same query parameters from getReviewListUrlParam and differ only in endpoint
        // and response type.
        return if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
            // The landing response is mapped back to the legacy summary model
            network.get("/modular/v1/pages/10103/rlp/landing", JsonReviewListWithUrlNewVO::class.java)
                .interceptor(deviceUser.invalidTokenHandler)
                .interceptors(interceptors)
                .interceptor(apiValidator)
                .paramEntries(urlProvider.getReviewListUrlParam(params))
                .setCached(true)
                .observe()
                .L0()
                .compose(ReviewApiDataHandler(ReviewSummaryWithUrlNewVO::class))
                .map { ReviewSummaryWithUrlVO(it.productReviewListV2, it.rlpLanding, it.bottomButtonList, it.nextPageKey, it.filterOptionsSDUI) }
        } else {
            network.get(urlProvider.getReviewListUrl(), JsonReviewListWithUrlVO::class.java)
                .interceptor(deviceUser.invalidTokenHandler)
                .interceptors(interceptors)
                .interceptor(apiValidator)
                .paramEntries(urlProvider.getReviewListUrlParam(params))
                .setCached(true)
                .observe()
                .L0()
                .compose(ReviewApiDataHandler(ReviewSummaryWithUrlVO::class))
        }
    }

    /**
     * The search URL itself is derived from params, and unlike loadReviewList this chain does not
     * register apiValidator.
     */
    override fun loadSearchReviewList(params: ReviewSearchParamV2, interceptors: List<Any>?): Single<ReviewSummaryVO> {
        return network.get(urlProvider.getSearchReviewListUrl(params), JsonReviewListVO::class.java)
            .interceptor(deviceUser.invalidTokenHandler)
            .interceptors(interceptors)
            .paramEntries(urlProvider.getSearchReviewListUrlParam(params))
            .setCached(true)
            .observe()
            .L0()
            .compose(ReviewApiDataHandler(ReviewSummaryVO::class))
    }
}
