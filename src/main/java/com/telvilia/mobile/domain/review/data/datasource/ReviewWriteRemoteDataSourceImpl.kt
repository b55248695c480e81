/*
 * Sends the requests behind review writing: the writable-item filter, the write template, saving a
 * review, updating a video's status and deleting a review. Each method gets its URL, and for POSTs
 * its form entries, from ReviewUrlProvider. It then builds a GET or POST on the network client
 * with the invalid-token handler, the validation interceptor and the caller's interceptors in that
 * order, and composes ReviewApiDataHandler for the target type. Every method except the
 * video-status one turns a null or empty URL into an EmptyUrlError Single before any request. The
 * class keeps no state beyond its constructor dependencies.
 */
package com.telvilia.mobile.domain.review.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.data.datasource.exception.EmptyUrlError
import com.telvilia.mobile.domain.review.dto.JsonReviewDeleteVO
import com.telvilia.mobile.domain.review.dto.JsonReviewFindVO
import com.telvilia.mobile.domain.review.dto.JsonReviewSaveVO
import com.telvilia.mobile.domain.review.dto.JsonReviewWritableVO
import com.telvilia.mobile.domain.review.dto.JsonReviewWriteTemplateVO
import com.telvilia.mobile.domain.review.dto.ReviewSaveResultVO
import com.telvilia.mobile.domain.review.dto.ReviewWritableVO
import com.telvilia.mobile.domain.review.dto.ReviewWriteVO
import com.telvilia.mobile.domain.review.dto.WriteTemplateBodyVO
import com.telvilia.mobile.domain.review.util.url.ReviewUrlProvider
import com.telvilia.mobile.network.Interceptor
import com.telvilia.mobile.network.Response
import io.reactivex.rxjava3.core.Single

class ReviewWriteRemoteDataSourceImpl constructor(
        private val network: CoupangNetwork,
        private val reviewUrlProvider: ReviewUrlProvider,
        private val deviceUser: DeviceUser,
        private val validationInterceptor: EcommerceAbnormalApiValidationInterceptor
) : ReviewWriteRemoteDataSource {

    companion object

    /**
     * filter may be null; the provider decides the URL for it, and an empty result becomes
     * EmptyUrlError rather than a request.
     */
    override fun requestReviewWriteFilter(filter: String?, interceptors: MutableList<Interceptor<Response>>): Single<ReviewWritableVO> {
        val url = reviewUrlProvider.getWritableFilterUrl(filter).takeIf { !it.isNullOrEmpty() }
                ?: return Single.error(EmptyUrlError())

        return network.get(url, JsonReviewWritableVO::class.java)
                .interceptor(deviceUser.invalidTokenHandler)
                .interceptor(validationInterceptor)
                .interceptors(interceptors)
                .observe()
                .L0()
                .compose(ReviewApiDataHandler(ReviewWritableVO::class))
    }

    /**
     * writeMode, productId and vendorItemId only select the URL through the provider; they are not
     * sent as separate parameters here.
     */
    override fun requestReviewTemplate(writeMode: ReviewConstants.ReviewWriteMode, productId: String?, vendorItemId: String?, interceptors: MutableList<Interceptor<Response>>): Single<WriteTemplateBodyVO> {
        val url = reviewUrlProvider.getWriteTemplateUrl(writeMode, productId, vendorItemId).takeIf { !it.isNullOrEmpty() }
                ?: return Single.error(EmptyUrlError())

        return network.get(url, JsonReviewWriteTemplateVO::class.java)
                .interceptor(deviceUser.invalidTokenHandler)
                .interceptor(validationInterceptor)
                .interceptors(interceptors)
                .observe()
                .L0()
                .compose(ReviewApiDataHandler(WriteTemplateBodyVO::class))
    }

    /**
     * The whole ReviewWriteVO is turned into POST entries by getReviewSaveUrlParam, and the reply
     * is handed on as ReviewSaveResultVO.
     */
    override fun requestSaveReview(reviewWriteVO: ReviewWriteVO, interceptors: MutableList<Interceptor<Response>>): Single<ReviewSaveResultVO> {
        val url = reviewUrlProvider.getReviewSaveUrl().takeIf { !it.isNullOrEmpty() }
                ?: return Single.error(EmptyUrlError())

        return network.post(url, JsonReviewSaveVO::class.java)
                .paramEntries(reviewUrlProvider.getReviewSaveUrlParam(reviewWriteVO))
                .interceptor(deviceUser.invalidTokenHandler)
                .interceptor(validationInterceptor)
                .interceptors(interceptors)
                .observe()
                .L0()
                .compose(ReviewApiDataHandler(ReviewSaveResultVO::class))
    }

    /**
     * The URL is taken without an empty check: with the A/B flag on a fixed endpoint path is used,
     * otherwise the provider's URL is passed on as returned.
     */
    override fun requestUpdateVideoStatus(reviewId: String?, videoKey: String?, videoState: String?, interceptors: MutableList<Interceptor<Response>>): Single<ReviewContentVO> {
        val url = if (CommonABTest.isReviewMemberSrlMigrationEnabled())
                    "/modular/v1/endpoints/12965/v3/review/video"
                else reviewUrlProvider.getUpdateVideoStatusUrl()
        // The reply is parsed as JsonReviewFindVO and handed on as ReviewContentVO; reviewId,
        // videoKey and videoState may each be null and go to the provider, which builds the
        // entries.
        return network.post(url, JsonReviewFindVO::class.java)
                .paramEntries(reviewUrlProvider.getUpdateVideoStatusUrlParam(reviewId, videoKey, videoState))
                .interceptor(deviceUser.invalidTokenHandler)
                .interceptor(validationInterceptor)
                .interceptors(interceptors)
                .observe()
                .L0()
                .compose(ReviewApiDataHandler(ReviewContentVO::class))
    }

    /**
     * Yields the nested DeleteBodyVO of JsonReviewDeleteVO rather than the outer response type.
     */
    override fun requestDeleteReview(reviewId: String?, interceptors: MutableList<Interceptor<Response>>): Single<JsonReviewDeleteVO.DeleteBodyVO> {
        val url = reviewUrlProvider.getReviewDeleteUrl().takeIf { !it.isNullOrEmpty() }
                ?: return Single.error(EmptyUrlError())

        return network.post(url, JsonReviewDeleteVO::class.java)
                .paramEntries(reviewUrlProvider.getReviewDeleteUrlParam(reviewId))
                .interceptor(deviceUser.invalidTokenHandler)
                .interceptor(validationInterceptor)
                .interceptors(interceptors)
                .observe()
                .L0()
                .compose(ReviewApiDataHandler(JsonReviewDeleteVO.DeleteBodyVO::class))
    }
}
